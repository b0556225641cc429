/*
 * Adapts one target object to several callback interfaces: RxJava Consumer, list-item clicks, Play
 * services Task completion and Activity Result callbacks. kind decides how target is cast and
 * used, so the two must match; a mismatched target fails its cast only when the callback fires.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import android.content.Intent

import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ralnefen.englishdictionary.activities.commonwords.CommonEnglishActivity
import com.ralnefen.englishdictionary.activities.commonwords.CommonTenEnglishActivity
import com.ralnefen.englishdictionary.activities.commonwords.CommonTenWordDetailActivity
import com.ralnefen.englishdictionary.activities.commonwords.CommonWordDetailActivity
import com.ralnefen.englishdictionary.adapters.LatestWordsAdapter
import com.ralnefen.englishdictionary.helper.Constant
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper
import com.ralnefen.englishdictionary.interfaces.ItemClickListener

import io.reactivex.functions.Consumer

import java.util.Locale

@Suppress("UNCHECKED_CAST")
class ListenerDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any>, LatestWordsAdapter.OnListItemClickListener,
    OnCompleteListener<Any>, ActivityResultCallback<Any>, ItemClickListener {
    /**
     * Every kind ends the same way: target is treated as a one-argument function and receives the
     * emitted value.
     */
    override fun accept(value: Any) {
        when(kind){
            0-> {
                val callback = target as (Any?) -> Any?
                callback.invoke(value)
            }
            1->{
                val callback = target as (Any?) -> Any?
                callback.invoke(value)
            }
            else -> {
                val callback = target as (Any?) -> Any?
                callback.invoke(value)
            }
        }
    }

    /**
     * Only english is read. For kinds 16 and 17 it reaches the detail screen through the shared
     * Constant.lastMessage, set before startActivity. For 18 or any other kind, current speech is
     * stopped and the word is spoken in US English, which needs english to be non-null.
     */
    override fun onItemClick(position: Int, english: String?, hindi: String?, isSpeaker: Boolean) {
        when(kind){
            16 -> {
                val commonEnglishActivity = target as CommonEnglishActivity
                val intent: Intent = Intent(
                    commonEnglishActivity,
                    CommonWordDetailActivity::class.java
                )
                Constant.lastMessage = english
                commonEnglishActivity.startActivity(intent)
            }
            17 -> {
                val activity = target as CommonTenEnglishActivity
                val intent: Intent = Intent(
                    activity,
                    CommonTenWordDetailActivity::class.java
                )
                Constant.lastMessage = english
                activity.startActivity(intent)
            }
            18 -> {
                val tenWordDetailActivity = target as CommonTenWordDetailActivity
                TextToSpeechHelper.stop()
                tenWordDetailActivity.speakText(english!!, Locale("en", "US"))
            }
            else -> {
                val wordDetailActivity = target as CommonWordDetailActivity
                TextToSpeechHelper.stop()
                wordDetailActivity.speakText(english!!, Locale("en", "US"))
            }
        }
    }

    override fun onActivityResult(result: Any) {
        // result must be an Int; target, a no-argument function, runs only when result equals
        // 1347566, and any other result is ignored.
        val callback = target as () -> Any?
        if ((result as Int) == 1347566) {
            callback.invoke()
        }
    }

    override fun onComplete(task: Task<Any>) {
        // Forwards only whether the task succeeded, not its result or exception.
        val callback = target as (Boolean) -> Any?
        callback.invoke(task.isSuccessful)
    }
}
