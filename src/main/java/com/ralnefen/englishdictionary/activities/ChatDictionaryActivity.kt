/*
 * Runs a chat-style word lookup in which a typed or spoken word becomes a question bubble, is read
 * aloud, and is then looked up. search records currentWord, sets speakState to 1 and speaks the
 * question through the shared TextToSpeechHelperChat. When that utterance finishes (onDone) or is
 * stopped (onStop), the listener shows a progress dialog and runs Translator_Array for
 * currentWord. handleOnlineResponse parses the JSON result, appends the first definition to
 * chatItems and speaks it. The lookup must wait until the question has been spoken, and speakState
 * drops back to 0 before the lookup starts, so later utterances such as the spoken definition do
 * not start another lookup.
 */
package com.ralnefen.englishdictionary.activities

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnefen.englishdictionary.Const
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.adapters.Alternative_translationsModel
import com.ralnefen.englishdictionary.adapters.OnlineChatDetailAdapter
import com.ralnefen.englishdictionary.databinding.ActivityOnlineChatBinding
import com.ralnefen.englishdictionary.helper.Constants
import com.ralnefen.englishdictionary.helper.SharedPref
import com.ralnefen.englishdictionary.helper.TextToSpeechHelperChat
import com.ralnefen.englishdictionary.interfaces.InterstitialAdListener
import com.ralnefen.englishdictionary.models.OnlineDictionaryModel
import com.ralnefen.englishdictionary.models.SynsetsModel
import com.ralnefen.englishdictionary.translatorhelper.Translator_Array
import org.json.JSONObject
import java.util.Locale

/**
 * The three InterstitialAdListener callbacks below are implemented with empty bodies, so ad events
 * cause no action on this screen.
 */
class ChatDictionaryActivity : BaseActivitywihtou_layout(), InterstitialAdListener{
    lateinit var binding: ActivityOnlineChatBinding
    /**
     * onActivityResult handles a speech recognition result only when it arrives with this request
     * code and RESULT_OK.
     */
    val requestCodeSpeech = 100
    lateinit var context: ChatDictionaryActivity
    lateinit var onlineDicDetailAdapter: OnlineChatDetailAdapter
    /**
     * Filled from resources in onCreate. The search button is tinted with textColor while it is
     * disabled during speech, and with highlightColor when a TTS callback enables it again.
     */
    var textColor = 0
    var highlightColor = 0
    /**
     * Set to false in onDestroy before TTS is stopped, so the onStop callback skips its view and
     * dialog work once the activity is being destroyed.
     */
    var isActive = true
    /**
     * Holds the word passed to Translator_Array once the spoken question ends. It is also copied
     * into every parsed entry.
     */
    var currentWord = ""
    /**
     * Set to 1 by search to mark a lookup as pending. The TTS listener acts only on 1 and resets
     * it to 0 before it starts the translation.
     */
    var speakState = 0
    /**
     * Created on first use by the TTS listener and then reused for every later lookup. It is
     * dismissed when a response arrives or the translation fails.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Holds every definition entry parsed from the latest response. Only its first element reaches
     * the chat. It is cleared at the start of each search.
     */
    private val dictionaryResults = ArrayList<OnlineDictionaryModel>()
    /**
     * The conversation shown by the adapter, starting with the greeting. Questions and answers are
     * only appended, never removed, so the list holds the whole session.
     */
    private val chatItems = ArrayList<OnlineDictionaryModel>()
    private val alternativeTranslations = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout without a parent and binds it by hand, so binding and the content
        // view refer to the same view tree.
        val view: View = layoutInflater.inflate(R.layout.activity_online_chat, null, false)
        binding = ActivityOnlineChatBinding.bind(view)
        setContentView(view)

        context = this@ChatDictionaryActivity
        isActive = true
        textColor = resources.getColor(R.color.color_secondary_text)
        highlightColor = resources.getColor(R.color.color_accent)

        // Resets the madcount counter to 2 each time the screen is created. The mic branch in
        // ButtonClickListener reads and increments this counter.
        SharedPref.getInstance(this@ChatDictionaryActivity).putInt(2, "madcount")
        binding.btnBack.setOnClickListener(ButtonClickListener(this@ChatDictionaryActivity,0))
        binding.tvSpellSuggestion.visibility = View.GONE

        // The adapter reports two kinds of taps: a whole chat row, which opens the detail screen
        // for that row's word, and a single word, which is spoken aloud.
        onlineDicDetailAdapter = OnlineChatDetailAdapter(context, object : OnlineChatDetailAdapter.ListClickListener {
            override fun onPositionSelected(position: Int) {
                val ttsChat = TextToSpeechHelperChat.instance
                // Speech is stopped before the next screen opens, so this screen's utterance does
                // not keep playing over it.
                if (ttsChat.isSpeaking) {
                    ttsChat.stop()
                }
                startActivity(
                    Intent(
                        this@ChatDictionaryActivity,
                        OnlineChatDictionaryActivity::class.java
                    ).putExtra("keyword", chatItems[position].word)
                )
                overridePendingTransition(0, 0)
            }

            // Acts as a toggle: tapping a word while speech is playing only stops it, and the word
            // is spoken only when nothing is playing.
            override fun onWordSelected(word: String) {
                val ttsChat = TextToSpeechHelperChat.instance
                if (ttsChat.isSpeaking) {
                    ttsChat.stop()
                } else {
                    speak(word, Locale("en", "US"))
                }
            }
        })

        // The greeting bubble is always item 0, so chatItems is never empty after onCreate.
        val messageFirst = OnlineDictionaryModel()
        messageFirst.answer = "hy ask me any word & i will bring it's meaning for you\n"
        chatItems.add(messageFirst)
        onlineDicDetailAdapter.setDataList(chatItems)

        // A keyword passed by the caller fills the search field and starts a lookup at once,
        // before the buttons and RecyclerView below are set up.
        if (intent != null && intent.hasExtra("keyword")) {
            binding.edtSearchWord.setText(intent.getStringExtra("keyword").toString())
            search(intent.getStringExtra("keyword").toString())
        }

        binding.btnMic.setOnClickListener(ButtonClickListener(this@ChatDictionaryActivity,1))
        binding.btnSearch.setOnClickListener(ButtonClickListener(this@ChatDictionaryActivity,2))
        binding.edtSearchWord.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val search = s.toString()
            }
        })
        binding.rvChat.adapter = onlineDicDetailAdapter
        val layoutManager = LinearLayoutManager(this@ChatDictionaryActivity)

        binding.rvChat.layoutManager = layoutManager
    }
    /**
     * Prepares one lookup: it clears the previous results and the shared Const.dataListLocal,
     * hides the meaning and synonym views, appends a question bubble and speaks it. The network
     * lookup itself starts later, from ttsHelperListener, once this question has been spoken.
     */
    fun search(word: String) {
        currentWord = word
        speakState = 1
        dictionaryResults.clear()
        Const.dataListLocal.clear()
        alternativeTranslations.clear()
        binding.rvMeanings.invalidate()
        binding.rvChat.invalidate()
        binding.tvSynonymsTitle.invalidate()
        binding.rvSynonyms.invalidate()
        binding.rvMeanings.visibility = View.GONE
        binding.tvSynonymsTitle.visibility = View.GONE
        binding.rvSynonyms.visibility = View.GONE


        val messageFirst = OnlineDictionaryModel()
        messageFirst.question = "what is the meaning of $word?"
        chatItems.add(messageFirst)
        // The adapter is notified and the list scrolled using the new count before setDataList
        // passes the list in again.
        onlineDicDetailAdapter.notifyDataSetChanged()
        val itemCount: Int = onlineDicDetailAdapter.itemCount
        binding.rvChat.f0(itemCount)
        onlineDicDetailAdapter.setDataList(chatItems)

        val locale = Locale("en", "US")
        // Speaking the question is what drives the lookup, because speak attaches
        // ttsHelperListener, whose onDone or onStop checks speakState.
        speak(messageFirst.question.toString(), locale)
    }

    override fun onAdLoaded() {

    }
    override fun onAdShown() {

    }
    override fun onAdDismissed() {

    }

    /**
     * Uses the first recognition alternative, which the recognizer ranks as most likely. If the
     * result list were missing, the !! would throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeSpeech && resultCode == RESULT_OK) {
            if (data != null) {
                val text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0]
                binding.edtSearchWord.setText(text)
                if (binding.edtSearchWord.text.toString().trim().isEmpty()) {
                    Constants.showToast(context, "please write something")
                } else {
                    val ttsHelper = TextToSpeechHelperChat.instance
                    // While TTS is speaking, the recognized text is only placed in the field and
                    // no search runs.
                    if (ttsHelper.isSpeaking) {
                    } else {
                        Constants.hideKeyboard(this@ChatDictionaryActivity,binding.edtSearchWord)
                        // The search button stays grey and disabled until a TTS callback enables
                        // it again, which blocks a second search while the question is still being
                        // spoken.
                        binding.btnSearch.setColorFilter(textColor)
                        binding.btnSearch.isEnabled = false
                        // Only the first word is searched and written back to the field. For
                        // example, "hello world" searches "hello" and leaves "hello" in the field
                        // with the cursor at its end.
                        search(trimToFirstWord(binding.edtSearchWord.text.toString()).toString())
                        val s1 = trimToFirstWord(binding.edtSearchWord.text.toString()).toString()
                        binding.edtSearchWord.setText(s1)
                        binding.edtSearchWord.setSelection(s1.length)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops any current speech first. If the engine is not ready yet, it starts initialisation and
     * calls itself again from onSuccess. Otherwise it sets the rate, language and voice, speaks,
     * and attaches this activity's listener. If initialisation fails, the failure callback does
     * nothing.
     */
    fun speak(s: String, b: Locale) {
        val ttshelper = TextToSpeechHelperChat.instance
        ttshelper.stop()
        if (!ttshelper.ttsReady) {
            try {
                ttshelper.initTts(object : TextToSpeechHelperChat.iTtsListener {
                    override fun onSuccess() {
                        if (s != null) {
                            speak(s, b)
                        }
                    }

                    override fun onFailure() {}
                })
            } catch (e: Exception) {
                try {
                    // The toast can itself throw, for example when context has not been assigned
                    // yet, so that second failure is only logged.
                    Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show()
                } catch (ex: Exception) {
                    Log.i("error : ", ex.toString())
                }
            }
        } else {
            // Sets the speech rate to 0.6, which is slower than the normal rate of 1.0.
            if (ttshelper.tts != null) ttshelper.tts!!.setSpeechRate(0.6f)
            ttshelper.errorState = TextToSpeech.LANG_AVAILABLE
            if (ttshelper.tts != null) {
                // setLanguage is called only when the requested locale differs from the one cached
                // on the helper, so repeated calls with en-US skip it and keep the earlier
                // errorState result.
                if (ttshelper.locale == null || ttshelper.locale != b) {
                    ttshelper.locale = b
                    ttshelper.errorState = ttshelper.tts!!.setLanguage(b)
                    // Missing voice data or an unsupported language turns TTS use off on the
                    // helper. Any other result turns it back on.
                    if (ttshelper.errorState == TextToSpeech.LANG_MISSING_DATA || ttshelper.errorState == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported")
                        ttshelper.setUseTts(false)
                    } else {
                        ttshelper.setUseTts(true)
                    }
                }
            }
            // Locale("en", "US") equals Locale.US, so every call from this activity sets the
            // helper's stored voice when a tts engine exists.
            if (b == Locale.US && ttshelper.tts != null && ttshelper.locale != null && ttshelper.locale == Locale.US) {
                ttshelper.tts!!.voice = ttshelper.voice
            }
            ttshelper.speak(s)
            // The callback and activity are stored on the shared singleton, so events from the
            // utterance just queued are delivered to this activity's listener.
            ttshelper.callback = ttsHelperListener
            ttshelper.activity = this
        }
    }

    /**
     * Both onDone and onStop turn a finished question utterance into a lookup. onStop does its
     * work only while isActive is true.
     */
    private val ttsHelperListener: TextToSpeechHelperChat.iTextToSpeechHelper = object : TextToSpeechHelperChat.iTextToSpeechHelper {
        override fun onDone(utteranceId: String) {
            binding.btnSearch.setColorFilter(highlightColor)
            binding.btnSearch.isEnabled = true
            // Only the question spoken by search finds speakState at 1. Utterances such as
            // definitions, apologies or tapped words only enable the search button again.
            if (speakState == 1) {
                // Both branches set the same non-cancellable black message at 1.2 times normal
                // size. The only difference is that the dialog is created on first use.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this@ChatDictionaryActivity)
                    progressDialog!!.setCancelable(false)
                    val message = SpannableString("Please wait...")
                    message.setSpan(ForegroundColorSpan(Color.BLACK), 0, message.length, 0)
                    message.setSpan(RelativeSizeSpan(1.2f), 0, message.length, 0)
                    progressDialog!!.setMessage(message)
                } else {
                    progressDialog!!.setCancelable(false)
                    val message = SpannableString("Please wait...")
                    message.setSpan(ForegroundColorSpan(Color.BLACK), 0, message.length, 0)
                    message.setSpan(RelativeSizeSpan(1.2f), 0, message.length, 0)
                    progressDialog!!.setMessage(message)
                }
                progressDialog!!.show()
                // Cleared before the translation starts, so when the answer is spoken and
                // finishes, this branch does not run a second time.
                speakState = 0
                // Looks up currentWord asynchronously. The JSON text comes back through
                // onTranslationFinished, and a failure only closes the dialog without adding a
                // chat bubble.
                val t = Translator_Array(
                    context,
                    object : Translator_Array.TranslatorListener{
                    override fun onTranslationFinished(text: String?) {
                        handleOnlineResponse(text)
                    }
                    override fun onTranslationError(text: String?) {
                        progressDialog?.dismiss()
                    }
                })
                t.setText(currentWord)
                t.execute("")
            }
        }

        // Shows the utterance id of the failed utterance as a long toast.
        override fun onError(utteranceId: String) {
            Toast.makeText(
                this@ChatDictionaryActivity, utteranceId,
                Toast.LENGTH_LONG
            ).show()
        }

        override fun onStart(utteranceId: String) {}
        override fun onStop() {
            // Queues a single space in en-US, which also attaches this listener again, before the
            // same lookup handling that onDone runs.
            speak(" ", Locale("en", "US"))

            if (isActive) {
                binding.btnSearch.setColorFilter(highlightColor)
                binding.btnSearch.isEnabled = true
                if (speakState == 1) {
                    if (progressDialog == null) {
                        progressDialog = ProgressDialog(this@ChatDictionaryActivity)
                        progressDialog!!.setCancelable(false)
                        val message = SpannableString("Please wait...")
                        message.setSpan(ForegroundColorSpan(Color.BLACK), 0, message.length, 0)
                        message.setSpan(RelativeSizeSpan(1.2f), 0, message.length, 0)
                        progressDialog!!.setMessage(message)
                    } else {
                        progressDialog!!.setCancelable(false)
                        val message = SpannableString("Please wait...")
                        message.setSpan(ForegroundColorSpan(Color.BLACK), 0, message.length, 0)
                        message.setSpan(RelativeSizeSpan(1.2f), 0, message.length, 0)
                        progressDialog!!.setMessage(message)
                    }
                    progressDialog!!.show()
                    speakState = 0
                    val t = Translator_Array(
                        context,
                        object : Translator_Array.TranslatorListener{
                        override fun onTranslationFinished(text: String?) {
                            handleOnlineResponse(text)
                        }
                        override fun onTranslationError(text: String?) {
                            progressDialog?.dismiss()
                        }
                    })
                    t.setText(currentWord)
                    t.execute("")
                }
            }
        }
    }


    /**
     * Closes the progress dialog, then reads the translation JSON section by section:
     * transliteration, definitions, alternative translations, synsets and spelling. Finally it
     * refreshes the chat. A null or empty response instead adds and speaks an apology bubble.
     */
    private fun handleOnlineResponse(response: String?) {
        progressDialog?.dismiss()
        val isEmpty = response == null || response.isEmpty()
        if (!isEmpty) {
            Log.e("str_onlineDicResult", response)
            // org.json throws JSONException here if the text is not a JSON object, and this method
            // does not catch it.
            val jsonObject = JSONObject(response)
            //Source phrase
            if (jsonObject.has("sentences")) {
                val sentences = jsonObject.getJSONArray("sentences")
                // The transliteration is read from the second sentence element, index 1, so an
                // array needs at least two elements. A missing src_translit key is caught and only
                // logged.
                if (sentences.length() > 1) {
                    try {
                        val `object` = sentences.getJSONObject(1)
                        binding.tvTransliteration.setText(`object`.getString("src_translit"))
                    } catch (e: Exception) {
                        Log.e("exceppp", "exp sentences")
                    }
                }
            }
            //Dictionary Results
            if (jsonObject.has("definitions")) {
                val definitions = jsonObject.getJSONArray("definitions")
                if (definitions.length() > 0) {
                    Const.dataListLocal.clear()
                    for (j in 0 until definitions.length()) {
                        val definition = definitions.getJSONObject(j)
                        if (definition.has("pos")) {
                            val entries = definition.getJSONArray("entry")
                            if (entries.length() > 0) {
                                for (k in 0 until entries.length()) {
                                    val entryModel = OnlineDictionaryModel()
                                    val object1 = entries.getJSONObject(k)
                                    entryModel.word = currentWord
                                    entryModel.partOfSpeech = definition.getString("pos")
                                    if (object1.has("gloss")) {
                                        entryModel.definition = object1.getString("gloss")
                                    }
                                    if (object1.has("example")) {
                                        entryModel.example = object1.getString("example")
                                    }
                                    dictionaryResults.add(entryModel)
                                    Const.dataListLocal.add(entryModel)
                                }
                            }
                        }
                    }
                    // Only the first parsed entry joins the chat and is spoken, as its definition,
                    // then ".\n", then its example. All entries stay in Const.dataListLocal.
                    if (dictionaryResults.size > 0) {
                        chatItems.add(dictionaryResults[0])
                        val locale = Locale("en", "US")
                        speak(dictionaryResults[0].definition + ".\n" + dictionaryResults[0].example, locale)
                    }
                }
            } else {
                val geminiReponseNotFound = OnlineDictionaryModel()
                geminiReponseNotFound.answer = "Sorry, i couldn't find the meaning of this word try different word. "
                chatItems.add(geminiReponseNotFound)
                onlineDicDetailAdapter.notifyDataSetChanged()
                val itemCount: Int = onlineDicDetailAdapter.itemCount
                binding.rvChat.f0(itemCount)
                val locale = Locale("en", "US")
                speak(geminiReponseNotFound.answer.toString(), locale)
            }


            //Alternative Translations
            if (jsonObject.has("alternative_translations")) {
                val alternativeTranslationsArray = jsonObject.getJSONArray("alternative_translations")
                if (alternativeTranslationsArray.length() > 0) {
                    alternativeTranslations.clear()
                    // alternativeTranslations is cleared once before this loop, so each model's
                    // addAll receives every word gathered so far. For example, items with 2 and
                    // then 1 alternatives give models of 2 and then 3 words.
                    for (i in 0 until alternativeTranslationsArray.length()) {
                        val model = Alternative_translationsModel()
                        val alternativeTranslationObject = alternativeTranslationsArray.getJSONObject(i)
                        if (alternativeTranslationObject.has("src_phrase")) {
                            val srcPhrase = alternativeTranslationObject.getString("src_phrase")
                        }
                        if (alternativeTranslationObject.has("alternative")) {
                            val alternativeArray = alternativeTranslationObject.getJSONArray("alternative")
                            if (alternativeArray.length() > 0) {
                                val alternatives = ArrayList<String>()
                                for (j in 0 until alternativeArray.length()) {
                                    val alternativeObject = alternativeArray.getJSONObject(j)
                                    if (alternativeObject.has("word_postproc")) {
                                        alternativeTranslations.add(alternativeObject.getString("word_postproc"))
                                    }
                                }
                                model.translations.addAll(alternativeTranslations)
                            }
                        }
                    }
                }
            }

            //Synonyms
            if (jsonObject.has("synsets")) {
                val synsetsArray = jsonObject.getJSONArray("synsets")
                if (synsetsArray.length() > 0) {
                    for (i in 0 until synsetsArray.length()) {
                        val synsetObject = synsetsArray.getJSONObject(i)
                        // getString throws JSONException if a synset has no "pos" key. Each
                        // synonym is only logged and stored in a local model.
                        val pos = synsetObject.getString("pos")
                        if (synsetObject.has("entry")) {
                            val entriesArray = synsetObject.getJSONArray("entry")
                            if (entriesArray.length() > 0) {
                                for (j in 0 until entriesArray.length()) {
                                    val entryObject = entriesArray.getJSONObject(j)
                                    if (entryObject.has("synonym")) {
                                        val synonymsArray = entryObject.getJSONArray("synonym")
                                        if (synonymsArray.length() > 0) {
                                            for (k in 0 until synonymsArray.length()) {
                                                val synonym = synonymsArray.get(k).toString()
                                                val model = SynsetsModel()
                                                Log.e("syninym", synonym)
                                                model.word = synonym
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //Spell Check
            if (jsonObject.has("spell")) {
                // When a spelling result exists, it is shown both as a toast and as a "did you
                // mean ...?" label.
                val spellObject = jsonObject.getJSONObject("spell")
                if (spellObject.has("spell_res")) {
                    val spellRes = spellObject.getString("spell_res")
                    Constants.showToast(this, "Correct spell is $spellRes")
                    binding.tvSpellSuggestion.visibility = View.VISIBLE
                    binding.tvNoResult.visibility = View.VISIBLE
                    binding.rvMeanings.visibility = View.GONE
                    binding.tvSpellSuggestion.text = "did you mean " +
                            jsonObject.getJSONObject("spell").getString("spell_res") + "?"
                    binding.tvSpellSuggestion.setOnClickListener(SpellClickListener())
                }
            }
            
            // chatItems always holds at least the greeting from onCreate, so this branch is taken.
            // It hides the spelling views shown just above, clears the search field and scrolls to
            // the newest bubble.
            if (chatItems.size > 0) {
                binding.tvSpellSuggestion.visibility = View.GONE
                binding.tvNoResult.visibility = View.GONE
                binding.rvMeanings.visibility = View.VISIBLE
                binding.rvChat.visibility = View.VISIBLE
                binding.edtSearchWord.setText("")
                onlineDicDetailAdapter.setDataList(chatItems)
                onlineDicDetailAdapter.notifyDataSetChanged()
                val itemCount: Int = onlineDicDetailAdapter.itemCount
                binding.rvChat.f0(itemCount)
            }else{
                binding.tvNoResult.visibility = View.VISIBLE
                binding.rvMeanings.visibility = View.GONE
            }
        } else {
            // A null or empty response gets its own apology bubble, which is spoken, and the local
            // result lists are cleared and the result views hidden. Because speakState is already
            // 0, finishing this utterance only enables the search button again.
            val geminiEmptyResponse = OnlineDictionaryModel()
            geminiEmptyResponse.answer = "Sorry, i couldn't find the meaning of this word try different word. "
            chatItems.add(geminiEmptyResponse)
            onlineDicDetailAdapter.setDataList(chatItems)
            onlineDicDetailAdapter.notifyDataSetChanged()
            val itemCount: Int = onlineDicDetailAdapter.itemCount
            binding.rvChat.f0(itemCount)
            val locale = Locale("en", "US")
            speak(geminiEmptyResponse.answer.toString(), locale)
            alternativeTranslations.clear()
            Const.dataListLocal.clear()
            binding.rvMeanings.visibility = View.GONE
            binding.tvSynonymsTitle.visibility = View.GONE
            binding.rvSynonyms.visibility = View.GONE
            Log.e("empty", "response empty")
        }
    }

    /**
     * One listener class serves several buttons, and buttonClickIndex selects the action: 0 for
     * the back button, 1 for the microphone and 2 for search.
     */
    private inner class ButtonClickListener(private val context: ChatDictionaryActivity, private val buttonClickIndex: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (buttonClickIndex) {
                0 -> {
                }

                1 -> {
                    val ttsChat = TextToSpeechHelperChat.instance
                    if (ttsChat.isSpeaking) {
                        ttsChat.stop()
                    }
                    // Reads madcount, with 0 as the fallback, and stores it plus one. Since
                    // onCreate sets it to 2, the first two mic presses read 2 and 3 and open
                    // speech input. The third reads 4 and only hides the keyboard.
                    val prevInt = SharedPref.getInstance(context).getInt(0, "madcount")
                    SharedPref.getInstance(context).putInt(prevInt + 1, "madcount")
                    if (prevInt < 4) {
                        binding.rvMeanings.visibility = View.GONE
                        binding.tvSynonymsTitle.visibility = View.GONE
                        binding.rvSynonyms.visibility = View.GONE
                        binding.edtSearchWord.setText("")
                        Constants.openSpeechInput(context)
                    }
                    else{
                        Constants.hideKeyboard(context,binding.edtSearchWord)
                    }
                }

                2 -> {
                    Constants.hideKeyboard(this@ChatDictionaryActivity,binding.edtSearchWord)
                    // Only a completely empty field shows the toast. A field holding only spaces
                    // continues, and trimToFirstWord turns it into the empty string, which is then
                    // searched.
                    if (binding.edtSearchWord.text.toString().isEmpty() && binding.edtSearchWord.text.toString().trim { it <= ' ' }.isEmpty()) {
                        Constants.showToast(context, "Enter Some Text")
                    } else {
                        val ttsChat = TextToSpeechHelperChat.instance
                        // While speech is playing, a search press only stops it, and a second
                        // press is needed to search.
                        if (ttsChat.isSpeaking) {
                            ttsChat.stop()
                        } else {
                            val text = trimToFirstWord(binding.edtSearchWord.text.toString())
                            if (text != null) {
                                search(text)
                                binding.edtSearchWord.setText(text)
                                binding.edtSearchWord.setSelection(text.length)
                            }
                        }
                    }
                }
            }
        }
    }
    private class SpellClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
    /**
     * isActive is cleared before speech is stopped, so a resulting onStop callback skips touching
     * views or opening the dialog.
     */
    override fun onDestroy() {
        isActive = false
        val ttsChat = TextToSpeechHelperChat.instance
        ttsChat.stop()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun trimToFirstWord(s: String): String? {
            // Keep only the part before the first space, trimmed of control and space characters
            val ix = s.indexOf(' ')
            // Finds the first space. If there is none, the input is returned unchanged, including
            // any tabs or newlines. Otherwise it takes the text before that space and strips
            // leading, then trailing, characters with code up to a space. For example, "hi\t
            // there" gives "hi", and "  hello" gives "" because the first space is at index 0.
            return if (ix > -1) {
                val s1 = s.substring(0, ix)
                var ix1 = 0
                var val1 = s1.length - 1
                var trimEnd = false
                while (ix1 <= val1) {
                    // The check covers the space and all control characters below it, such as tab
                    // and newline. The same index walk first moves ix1 forward and then moves val1
                    // back.
                    val isSpace = s1[if (!trimEnd) ix1 else val1].code <= ' '.code
                    if (!trimEnd) {
                        if (isSpace) ix1++ else trimEnd = true
                    } else {
                        if (isSpace) val1-- else break
                    }
                }
                s1.subSequence(ix1, val1 + 1).toString()
            } else {
                s
            }
        }
    }
}
