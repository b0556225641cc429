/*
 * Turns the JSON array held on the shared Constant.confusedWord into rows for a list. Each element
 * is an object whose "m" value becomes the model's confusedWord and whose "w" value becomes its
 * word. Items are built in array order, and the adapter is created only after parsing ends.
 * Nothing is shown when Constant.confusedWord is null.
 */
package com.ralnefen.englishdictionary.activities.commonwords

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.adapters.ConfusedDetailAdapter
import com.ralnefen.englishdictionary.helper.Constant
import com.ralnefen.englishdictionary.models.ConfusedWordModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CommonlyConfusedwordDetailActivity : BaseActivitywihtou_layout() {
    private var adapter: ConfusedDetailAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var activity: CommonlyConfusedwordDetailActivity? = null
    private val items: ArrayList<ConfusedWordModel> = ArrayList()
    fun OnbackClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_confused_detail)
        activity = this
        recyclerView = findViewById(R.id.recycleView)
        if (Constant.confusedWord != null) {
            items.clear()
            // A JSONException stops parsing at the bad element, and the rows added before it are
            // kept and still shown.
            try {
                val confusedWord =
                    JSONArray(Constant.confusedWord.confusedWord)
                if (confusedWord.length() > 0) {
                    for (i in 0 until confusedWord.length()) {
                        // Each element is parsed again from its string form, so an element that is
                        // not an object, or that lacks "m" or "w", throws and ends the loop.
                        val objjson = JSONObject(confusedWord[i].toString())
                        val confusedWordModel = ConfusedWordModel()
                        confusedWordModel.confusedWord = objjson.getString("m")
                        confusedWordModel.word = objjson.getString("w")
                        items.add(confusedWordModel)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The click callback is empty, so item taps on this screen do nothing.
            adapter = ConfusedDetailAdapter(activity,items){

            }
            recyclerView!!.adapter = adapter
        }
    }
}
