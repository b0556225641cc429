/*
 * Runs a dictionary lookup screen for one keyword. onCreate loads trending words from the bundled
 * data.json and wires the listeners and adapters. If a "keyword" extra arrived, it calls
 * parseData. parseData clears the shared result lists, hides every result section and shows a
 * modal progress dialog. It then starts a lifecycleScope coroutine that asks the repository for
 * the word. Each result branch fills or empties the lists, sets section visibility and calls
 * refreshAdapters to push the lists into the three adapters. Tapping a synonym or antonym
 * relaunches this activity with that word and finishes the current one.
 */
package com.ralnefen.englishdictionary.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.lifecycleScope

import com.ralnefen.englishdictionary.adapters.Alternative_translationsModel
import com.ralnefen.englishdictionary.adapters.ItemModelDataAdapter
import com.ralnefen.englishdictionary.adapters.OnlineDicDetailAdapterNew
import com.ralnefen.englishdictionary.adapters.SynonymDetailAdapter
import com.ralnefen.englishdictionary.databinding.ActivityOnlineSearchnewBinding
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

import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

class OnlineChatDictionaryActivity : BaseActivitywihtou_layout() {

    companion object {
        /**
         * Position in the speech recognizer's result list that is used: the first entry.
         */
        private const val DEFAULT_INDEX = 0

        /**
         * Returns the text before the first space, trimmed; the whole text if it has no space.
         */
        @JvmStatic
        fun firstWord(text: String): String {
            // For "run fast" spaceIndex is 3, giving "run". A leading space gives index 0 and so
            // an empty string. Without a space the text comes back untrimmed.
            val spaceIndex = text.indexOf(' ')
            if (spaceIndex > -1) {
                return text.substring(0, spaceIndex).trim { it <= ' ' }
            }
            return text
        }
    }

    /**
     * Request code that onActivityResult compares against to recognize a speech recognition reply.
     */
    val speechRequestCode = 100
    /**
     * Set to this in onCreate; used as the Context for toasts, the progress dialog, the adapters
     * and relaunch intents.
     */
    lateinit var mContext: OnlineChatDictionaryActivity

    lateinit var binding: ActivityOnlineSearchnewBinding

    lateinit var mOnlineDicDetailAdapter: OnlineDicDetailAdapterNew
    lateinit var itemModelDataAdapter: ItemModelDataAdapter
    lateinit var mSynonymDetailAdapter: SynonymDetailAdapter
    lateinit var mAntonymDetailAdapter: SynonymDetailAdapter

    /**
     * These lists are the activity's result state. They are filled in place by the parsing and
     * lookup code and handed to the adapters only through refreshAdapters.
     */
    private val trendingItems = ArrayList<ItemModel>()
    private val dictionaryResults = ArrayList<OnlineDictionaryModel>()
    private val alternativeTranslations = ArrayList<Alternative_translationsModel>()
    private val antonyms = ArrayList<SynsetsModel>()
    private val synonyms = ArrayList<SynsetsModel>()

    /**
     * Created on the first parseData call and reused by later searches; each lookup branch
     * dismisses it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Handles only a reply with request code 100 and RESULT_OK. The recognized text replaces the
     * search field but no lookup is started here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
            data?.let {
                val speechResult = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                binding.searchInput.setText(speechResult!![DEFAULT_INDEX])
                // An empty or blank first result leaves the field blank and shows a toast; the
                // return exits onActivityResult, not just the let block.
                if (binding.searchInput.text.toString().trim().isEmpty()) {
                    Constants.showToast(mContext, "please write something")
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineSearchnewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this

        binding.clearIcon.setOnClickListener {
            binding.searchInput.setText("")
        }
        binding.emptyText.visibility = View.GONE

        // prefill search bar
        var s: String? = null
        // The synonym and antonym click listener below supplies this extra. A null word there
        // still sets the key, so hasExtra is true but s stays null and no search runs.
        if (intent != null && intent.hasExtra("keyword")) {
            s = intent.getStringExtra("keyword")
        }

        binding.backIcon.setOnClickListener(OnlineChatClickListener(this, 0))
        binding.micIcon.setOnClickListener(OnlineChatClickListener(this, 2))
        // Returns true only for the search and done actions, so only those are consumed here.
        // Other editor actions fall through to default handling.
        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
            if (search) OnlineChatClickListener(this, 1).onClick(v)
            search
        }

        itemModelDataAdapter = ItemModelDataAdapter(mContext)

        // An IOException leaves jsonString null, so the trending list stays empty and the rest of
        // onCreate continues.
        val jsonString = try {
            assets.open("data.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        if (jsonString != null) {
            // Expects the shape trending → array → item[], where each entry has "w" for the word
            // and "m", which is stored as partOfSpeech.
            val o = JSONObject(jsonString)
            val mainObject = o.getJSONObject("trending")
            val mainArray = mainObject.getJSONObject("array")
            val jArray = mainArray.getJSONArray("item")
            if (jArray.length() > 0) {
                for (i in 0 until jArray.length()) {
                    val objwords = jArray.getJSONObject(i)
                    val word = objwords.getString("w")
                    val meaning = objwords.getString("m")
                    val allDataModel = ItemModel()
                    allDataModel.word = word
                    allDataModel.partOfSpeech = meaning
                    trendingItems.add(allDataModel)
                }
                itemModelDataAdapter.items = trendingItems
                itemModelDataAdapter.notifyItemRangeChanged(0, trendingItems.size)
            }
        }

        mOnlineDicDetailAdapter = OnlineDicDetailAdapterNew()
        // Starts with an empty list so the result adapter has items before the first lookup
        // completes.
        mOnlineDicDetailAdapter.items = ArrayList()

        // Shared by both the synonym and antonym adapters. It opens a fresh instance for the
        // tapped word with no transition animation and finishes this one, so repeated taps do not
        // grow the back stack.
        val synonymListener = object : SynonymDetailAdapter.ListItemClickListener {
            override fun onItemClick(item: SynsetsModel?) {
                startActivity(
                    Intent(mContext, OnlineChatDictionaryActivity::class.java)
                        .putExtra("keyword", item?.word)
                )
                overridePendingTransition(0, 0)
                finish()
            }
        }

        mSynonymDetailAdapter = SynonymDetailAdapter(mContext, synonymListener)
        mAntonymDetailAdapter = SynonymDetailAdapter(mContext, synonymListener)

        // recentList shows synonyms and suggestionList shows antonyms. Their visibility is paired
        // with footerText and subtitleText respectively.
        binding.recentList.adapter = mSynonymDetailAdapter
        binding.suggestionList.adapter = mAntonymDetailAdapter
        binding.resultList.adapter = mOnlineDicDetailAdapter

        // The title uses the untrimmed extra with its first character upper-cased, while parseData
        // searches the trimmed text.
        if (s != null) {
            binding.titleText.text = StringUtils.capitalize(s)
            binding.searchCard.visibility = View.VISIBLE
            parseData(s)
        }
    }

    /**
     * Pushes the local result lists into the three adapters and refreshes them.
     * Does nothing while the adapters are not created yet.
     */
    fun refreshAdapters() {
        // All three adapters are created together in onCreate, so checking one tells whether the
        // others exist.
        if (!::mSynonymDetailAdapter.isInitialized) return
        mSynonymDetailAdapter.items = synonyms
        mSynonymDetailAdapter.notifyDataSetChanged()

        mOnlineDicDetailAdapter.items = dictionaryResults
        mOnlineDicDetailAdapter.notifyDataSetChanged()

        mAntonymDetailAdapter.items = antonyms
        mAntonymDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Declared suspend so it runs inside parseData's coroutine. fillResults writes the three lists
     * first, and only then are Datamuse entries added to synonyms. The visibility checks below
     * therefore see both sources.
     */
    suspend fun applyDictionarySuccess(lookup: DictionaryLookup, keyword: String) {
        progressDialog?.dismiss()
        binding.emptyText.visibility = View.GONE
        lookup.fillResults(keyword, dictionaryResults, synonyms, antonyms)

        // Add related synonyms from Datamuse to the synonym list.
        DatamuseRelatedRepository.enrichSynonyms(
            word = keyword,
            mlQuery = lookup.headword,
            synonyms = synonyms
        )

        // A missing pronunciation clears any hint left from an earlier search.
        binding.hintText.text = lookup.pronunciation ?: ""

        // Each section is shown only when its list is non-empty. For example, a word with
        // definitions but no antonyms shows the result list and synonyms but hides subtitleText
        // and suggestionList.
        if (dictionaryResults.isNotEmpty()) {
            binding.noResultText.visibility = View.GONE
            binding.resultList.visibility = View.VISIBLE
        } else {
            binding.noResultText.visibility = View.VISIBLE
            binding.resultList.visibility = View.GONE
        }

        if (synonyms.isNotEmpty()) {
            binding.footerText.visibility = View.VISIBLE
            binding.recentList.visibility = View.VISIBLE
        } else {
            binding.footerText.visibility = View.GONE
            binding.recentList.visibility = View.GONE
        }

        if (antonyms.isNotEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.suggestionList.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.suggestionList.visibility = View.GONE
        }

        refreshAdapters()
    }

    fun parseData(text: String) {
        // Clear the results of the previous search before a new lookup.
        val keywordData = text

        // Clearing before the request means results from a previous word never mix with the new
        // ones, even if the lookup fails.
        synonyms.clear()
        dictionaryResults.clear()
        antonyms.clear()
        alternativeTranslations.clear()

        binding.resultList.invalidate()
        binding.footerText.invalidate()
        binding.recentList.invalidate()
        binding.suggestionList.invalidate()
        binding.subtitleText.invalidate()

        binding.resultList.visibility = View.GONE
        binding.footerText.visibility = View.GONE
        binding.recentList.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        binding.suggestionList.visibility = View.GONE

        // Pushes the now-empty lists to the adapters so stale rows are gone while the dialog is
        // up.
        refreshAdapters()

        if (progressDialog == null) {
            progressDialog = ProgressDialog(mContext)
        }
        // Non-cancelable, so the user cannot dismiss the dialog; only the dismiss calls in the
        // branches below hide it.
        progressDialog?.setCancelable(false)
        val message = SpannableString("Please wait...")
        // Both spans cover the whole message: black text at 1.2 times the normal size.
        message.setSpan(ForegroundColorSpan(Color.BLACK), 0, message.length, 0)
        message.setSpan(RelativeSizeSpan(1.2f), 0, message.length, 0)
        progressDialog?.setMessage(message)
        progressDialog?.show()

        // Surrounding whitespace is removed, so " cat " and "cat" query the same word.
        val keyword = keywordData.trim()
        lifecycleScope.launch {
            // The when covers the three result kinds. Every branch dismisses the dialog before
            // touching the views.
            when (val result = DictionaryRepositoryProvider.repository.value.lookup(keyword)) {
                is DictionaryLookupResult.Success -> {
                    applyDictionarySuccess(result.lookup, keyword)
                }

                is DictionaryLookupResult.NotFound -> {
                    progressDialog?.dismiss()
                    synonyms.clear()
                    antonyms.clear()
                    dictionaryResults.clear()
                    binding.resultList.visibility = View.GONE
                    binding.footerText.visibility = View.GONE
                    binding.recentList.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.suggestionList.visibility = View.GONE
                    binding.emptyText.visibility = View.GONE
                    binding.noResultText.visibility = View.VISIBLE
                    binding.hintText.text = ""
                    refreshAdapters()
                }

                is DictionaryLookupResult.Failure -> {
                    progressDialog?.dismiss()
                    Log.e("OnlineChatDictionary", "dictionary lookup failed", result.error)
                    Constants.showToast(
                        mContext,
                        "Couldn't reach dictionary. Check your internet connection."
                    )
                    synonyms.clear()
                    antonyms.clear()
                    dictionaryResults.clear()
                    binding.resultList.visibility = View.GONE
                    binding.footerText.visibility = View.GONE
                    binding.recentList.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.suggestionList.visibility = View.GONE
                    binding.noResultText.visibility = View.VISIBLE
                    binding.hintText.text = ""
                    refreshAdapters()
                }
            }
        }
    }

}
