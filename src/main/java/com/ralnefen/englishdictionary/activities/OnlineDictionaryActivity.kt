/*
 * Shows trending words read from a bundled JSON asset and, when started with a "keyword" extra,
 * looks that word up and splits the result into definitions, synonyms and antonyms. onCreate loads
 * the trending list, wires the adapters and, if a keyword is present, clears the old results,
 * shows a blocking progress dialog and launches a lookup coroutine. Each lookup outcome updates
 * the shared lists and section visibility, then calls refreshAdapters to hand the lists to the
 * adapters. Tapping a synonym or antonym restarts this activity with that word.
 */
package com.ralnefen.englishdictionary.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralnefen.englishdictionary.adapters.Alternative_translationsModel
import com.ralnefen.englishdictionary.adapters.ItemModelDataAdapter
import com.ralnefen.englishdictionary.adapters.OnlineDicDetailAdapter
import com.ralnefen.englishdictionary.adapters.SynonymDetailAdapter
import com.ralnefen.englishdictionary.databinding.ActivityOnlineSearchBinding
import com.ralnefen.englishdictionary.dictionary.DatamuseRelatedRepository
import com.ralnefen.englishdictionary.dictionary.DictionaryLookup
import com.ralnefen.englishdictionary.dictionary.DictionaryLookupResult
import com.ralnefen.englishdictionary.dictionary.DictionaryRepositoryProvider
import com.ralnefen.englishdictionary.dictionary.fillResults
import com.ralnefen.englishdictionary.helper.Constants
import com.ralnefen.englishdictionary.models.ItemModel
import com.ralnefen.englishdictionary.models.OnlineDictionaryModel
import com.ralnefen.englishdictionary.models.SynsetsModel
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The list fields are owned here and handed to the adapters by reference, so every update clears
 * or fills a list and then calls refreshAdapters.
 */
class OnlineDictionaryActivity : BaseActivitywihtou_layout() {

    lateinit var binding: ActivityOnlineSearchBinding
    lateinit var context: OnlineDictionaryActivity

    lateinit var onlineDicDetailAdapter: OnlineDicDetailAdapter
    lateinit var itemModelDataAdapter: ItemModelDataAdapter
    lateinit var synonymDetailAdapter: SynonymDetailAdapter
    lateinit var antonymDetailAdapter: SynonymDetailAdapter

    /**
     * Created on the first keyword search and reused after that, then dismissed by each lookup
     * outcome.
     */
    var progressDialog: ProgressDialog? = null
    var lastRequestTime: Long = 0
    private val trendingItems = ArrayList<ItemModel>()
    private val dictionaryResults = ArrayList<OnlineDictionaryModel>()
    private val alternativeTranslations = ArrayList<Alternative_translationsModel>()
    private val antonyms = ArrayList<SynsetsModel>()
    private val synonyms = ArrayList<SynsetsModel>()

    companion object {
        // Used both as the argument to the back icon's listener and as the empty-length test in
        // the text watcher.
        const val defaultZero = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityOnlineSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this@OnlineDictionaryActivity
        binding.backIcon.setOnClickListener(BackOrSearchClickListener(this, defaultZero))
        binding.emptyText.visibility = View.GONE

        // Stays null when there is no "keyword" extra, and then only the trending list is set up.
        var keyword: String? = null
        val intentextras = intent
        if (intentextras != null) {
            if (intentextras.hasExtra("keyword")) {
                keyword = intentextras.getStringExtra("keyword")
            }
        }
        itemModelDataAdapter = ItemModelDataAdapter(context)
        var json: String? = null
        // A failed asset read is printed and leaves json null, so the trending list stays empty
        // instead of the activity stopping.
        try {
            json = assets.open("data.json")
                .bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }
        if (json != null) {
            // Expects trending.array.item to be an array of objects, each with "w" (stored as
            // word) and "m" (stored as partOfSpeech).
            val dataObj = JSONObject(json)
            val arrayobj = dataObj.getJSONObject("trending").getJSONObject("array")
            val jsonArray = arrayobj.getJSONArray("item")
            // An empty array leaves the adapter untouched.
            if (jsonArray.length() > 0) {
                val size = jsonArray.length()
                for (i in 0 until size) {
                    val  objectItem = jsonArray.getJSONObject(i)
                    val word = objectItem.getString("w")
                    val partOfSpeech = objectItem.getString("m")

                    val itemModel = ItemModel()
                    itemModel.word = word
                    itemModel.partOfSpeech = partOfSpeech

                    trendingItems.add(itemModel)
                }
                // The adapter receives the trendingItems list itself, not a copy made here.
                itemModelDataAdapter.items = (trendingItems)
                itemModelDataAdapter.notifyItemRangeChanged(0, trendingItems.size)
            }
        }
        // Shown even if the asset could not be read.
        binding.recentList.visibility = View.VISIBLE
        binding.recentList.adapter = (itemModelDataAdapter)
        binding.clearIcon.setOnClickListener(BackOrSearchClickListener(this, 1))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(binding,this))

        onlineDicDetailAdapter = OnlineDicDetailAdapter()

        // One listener serves both the synonym and antonym adapters and expects a non-null model.
        // It relaunches this activity for the tapped word with no transition and finishes the
        // current one, so the screen appears to refresh in place and the back stack does not grow.
        val listItemClickListener: SynonymDetailAdapter.ListItemClickListener =
            object : SynonymDetailAdapter.ListItemClickListener {
                override fun onItemClick(synsetsModel: SynsetsModel?) {
                    startActivity(
                        Intent(
                            this@OnlineDictionaryActivity,
                            OnlineDictionaryActivity::class.java
                        )
                            .putExtra("keyword", synsetsModel!!.word)
                    )
                    this@OnlineDictionaryActivity.overridePendingTransition(0, 0)
                    this@OnlineDictionaryActivity.finish()
                }
            }
        synonymDetailAdapter = SynonymDetailAdapter(context, listItemClickListener)
        antonymDetailAdapter = SynonymDetailAdapter(context, listItemClickListener)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            // Emptying the field returns to the trending view and hides every result section.
            // Typing text only hides the trending list, so results hidden here reappear only after
            // a new lookup.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence.toString().length == defaultZero) {
                    binding.resultList.visibility = View.GONE
                    binding.recentList.visibility = View.VISIBLE
                    binding.favoriteList.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                    binding.suggestionList.visibility = View.GONE
                    binding.noResultText.visibility = View.GONE
                } else {
                    binding.recentList.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })


        /**
         *  get keyword from intent and proceed for search
         */

        binding.favoriteList.adapter = (synonymDetailAdapter)
        // favoriteList shows synonyms and suggestionList shows antonyms. subtitleText and
        // titleText act as their headers in applyDictionarySuccess.
        binding.suggestionList.adapter = (antonymDetailAdapter)
        binding.resultList.adapter = (onlineDicDetailAdapter)

        if (keyword != null) {
            // setText fires the watcher above, so a non-empty keyword already hides the trending
            // list.
            binding.searchInput.setText(keyword)
            synonyms.clear()
            dictionaryResults.clear()
            antonyms.clear()
            alternativeTranslations.clear()
            binding.resultList.invalidate()
            binding.subtitleText.invalidate()
            binding.favoriteList.invalidate()
            binding.suggestionList.invalidate()
            binding.titleText.invalidate()
            binding.resultList.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.favoriteList.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.suggestionList.visibility = View.GONE
            // Pushes the just-cleared lists so no earlier results stay visible while the lookup
            // runs.
            refreshAdapters()
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context)
            }
            // Not cancelable, so the user waits until one of the three outcomes dismisses it.
            progressDialog!!.setCancelable(false)
            val pleaseText = SpannableString("Please wait...")

            // Both spans cover the whole message: black text at 1.2 times the normal size.
            pleaseText.setSpan(ForegroundColorSpan(Color.BLACK), 0, pleaseText.length, 0)
            pleaseText.setSpan(RelativeSizeSpan(1.2f), 0, pleaseText.length, 0)
            progressDialog!!.setMessage(pleaseText)
            progressDialog!!.show()
            // Surrounding spaces are dropped, so " run " is looked up as "run".
            val searchText = keyword.trim()
            // lifecycleScope cancels this coroutine when the activity is destroyed, for example
            // after finish() from the synonym listener.
            lifecycleScope.launch {
                // The lookup has exactly three outcomes: success, word not found, or failure with
                // an error.
                when (val result = DictionaryRepositoryProvider.repository.value.lookup(searchText)) {
                    is DictionaryLookupResult.Success ->
                        applyDictionarySuccess(result.lookup, searchText)

                    is DictionaryLookupResult.NotFound -> {
                        // Not found shows noResultText and hides the trending list, leaving an
                        // empty page apart from that message.
                        progressDialog?.dismiss()
                        synonyms.clear()
                        antonyms.clear()
                        dictionaryResults.clear()
                        binding.resultList.visibility = View.GONE
                        binding.subtitleText.visibility = View.GONE
                        binding.favoriteList.visibility = View.GONE
                        binding.titleText.visibility = View.GONE
                        binding.suggestionList.visibility = View.GONE
                        binding.emptyText.visibility = View.GONE
                        binding.noResultText.visibility = View.VISIBLE
                        binding.recentList.visibility = View.GONE
                        binding.footerText.text = ""
                        refreshAdapters()
                    }

                    is DictionaryLookupResult.Failure -> {
                        // On failure the error is logged and shown as a toast. The trending list
                        // returns instead of noResultText, so the screen stays usable offline.
                        progressDialog?.dismiss()
                        Log.e("OnlineDictionary", "dictionary lookup failed", result.error)
                        Constants.showToast(
                            context,
                            "Couldn't reach dictionary. Check your internet connection."
                        )
                        synonyms.clear()
                        antonyms.clear()
                        dictionaryResults.clear()
                        binding.resultList.visibility = View.GONE
                        binding.subtitleText.visibility = View.GONE
                        binding.favoriteList.visibility = View.GONE
                        binding.titleText.visibility = View.GONE
                        binding.suggestionList.visibility = View.GONE
                        binding.recentList.visibility = View.VISIBLE
                        binding.footerText.text = ""
                        refreshAdapters()
                    }
                }
            }
        }
    }

    /**
     * Runs inside the coroutine started in onCreate, after the lists were cleared there. It
     * dismisses the dialog, fills the three lists from the lookup, adds related words to the
     * synonyms, then shows each section only if its list is non-empty.
     */
    private suspend fun applyDictionarySuccess(lookup: DictionaryLookup, word: String) {
        progressDialog?.dismiss()
        binding.recentList.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        // The result lists are passed in to be filled, which relies on the clearing done before
        // the launch.
        lookup.fillResults(word, dictionaryResults, synonyms, antonyms)
        // adds related words to the synonym list
        DatamuseRelatedRepository.enrichSynonyms(word, lookup.headword, synonyms)
        // A missing pronunciation clears any earlier footer text.
        binding.footerText.text = lookup.pronunciation ?: ""
        // With two definitions, no synonyms and one antonym, resultList and suggestionList are
        // shown, favoriteList and its subtitle are hidden, and noResultText is hidden.
        if (dictionaryResults.isNotEmpty()) {
            binding.noResultText.visibility = View.GONE
            binding.resultList.visibility = View.VISIBLE
        } else {
            binding.noResultText.visibility = View.VISIBLE
            binding.resultList.visibility = View.GONE
        }
        if (synonyms.isNotEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.favoriteList.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.favoriteList.visibility = View.GONE
        }
        if (antonyms.isNotEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.suggestionList.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
            binding.suggestionList.visibility = View.GONE
        }
        refreshAdapters()
    }

    /**
     * Can run before the adapters exist. synonymDetailAdapter is assigned after
     * onlineDicDetailAdapter and right before antonymDetailAdapter, so checking it stands in for
     * all three, and earlier calls return with nothing changed.
     */
    fun refreshAdapters() {
        if (!::synonymDetailAdapter.isInitialized) {
            return
        }
        // Each adapter gets the activity's own list, and notifyDataSetChanged rebinds every row
        // because the contents may have changed completely.
        synonymDetailAdapter.items = (synonyms)
        synonymDetailAdapter.notifyDataSetChanged()
        onlineDicDetailAdapter.items = (dictionaryResults)
        onlineDicDetailAdapter.notifyDataSetChanged()
        antonymDetailAdapter.items = (antonyms)
        antonymDetailAdapter.notifyDataSetChanged()
    }

}
