/*
 * Drives the idiom, common-word, useful-phrase, English-sentence and conversation screens through
 * Robolectric. Each next screen is built from the Intent the previous one started, and each test
 * checks list sizes, row texts and what the shared text-to-speech engine was asked to say. Speech
 * is read from the last ShadowTextToSpeech created, which Tts.ready() marks as initialised, so
 * where that call sits decides whether a tap comes before or after the engine is ready.
 * TextToSpeechHelper is a singleton that outlives a test, so every test starts from Tts.reset().
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.activities.commonwords.CommonEnglishActivity;
import com.ralnefen.englishdictionary.activities.commonwords.CommonTenEnglishActivity;
import com.ralnefen.englishdictionary.activities.commonwords.CommonTenWordDetailActivity;
import com.ralnefen.englishdictionary.activities.commonwords.CommonWordDetailActivity;
import com.ralnefen.englishdictionary.activities.conversation.ConversationCatActivity;
import com.ralnefen.englishdictionary.activities.conversation.ConversationCatDetailActivity;
import com.ralnefen.englishdictionary.activities.conversation.ConversationDetailActivity;
import com.ralnefen.englishdictionary.activities.idiom.IdiomCatActivity;
import com.ralnefen.englishdictionary.activities.idiom.IdiomLevelActivity;

import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class LearningContentTest {

    /**
     * Runs before every test so that an engine, context or queued callback left in
     * TextToSpeechHelper by an earlier test cannot answer this test's taps.
     */
    @Before
    public void freshSpeech() {
        Tts.reset();
    }

    static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Idling the main looper runs work posted during setup, such as the layout pass, so that
        // getChildAt returns bound rows instead of null.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void idiomLevelListsItsIdiomsAndTheIconSpeaksOne() {
        IdiomLevelActivity levels = Robolectric.buildActivity(IdiomLevelActivity.class).setup().get();
        // The intermediate button must pass its level as the "level" string extra, and the idiom
        // list is then built from that same Intent, so that extra is what it reads.
        levels.findViewById(R.id.btnIntermediate).performClick();
        Intent open = shadowOf(levels).getNextStartedActivity();
        assertEquals("intermediate", open.getStringExtra("level"));

        IdiomCatActivity idioms = Robolectric.buildActivity(IdiomCatActivity.class, open).setup().get();
        RecyclerView rows = list(idioms, R.id.main_recycle);
        // The first row shows its meaning with a "Meaning: " prefix in front of the idiom's text.
        assertEquals(3, rows.getAdapter().getItemCount());
        TextView meaning = rows.getChildAt(0).findViewById(R.id.idiomMeaning);
        assertEquals("Meaning: to start a friendly conversation", meaning.getText().toString());

        // Tapped before the engine is ready: the idiom waits and is spoken once it is.
        rows.getChildAt(0).findViewById(R.id.imgSpeak).performClick();
        // The engine reports success only here, after the tap, so the assertion holds only if the
        // tapped idiom was kept and then spoken from the init callback.
        ShadowTextToSpeech tts = Tts.ready();
        assertEquals("break the ice", tts.getLastSpokenText());
    }

    @Test
    public void commonWordTopicOpensItsSentencesAndATapSpeaksOne() {
        CommonEnglishActivity topics = Robolectric.buildActivity(CommonEnglishActivity.class).setup().get();
        RecyclerView rows = list(topics, R.id.recycleView);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(1).findViewById(R.id.cardView).performClick();
        Intent open = shadowOf(topics).getNextStartedActivity();
        assertEquals(CommonWordDetailActivity.class.getName(), open.getComponent().getClassName());

        CommonWordDetailActivity detail = Robolectric.buildActivity(CommonWordDetailActivity.class, open).setup().get();
        assertEquals("At school", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The detail screen creates the engine during its setup, so ready() comes after building
        // it and before the tap; the spoken text must be the sentence on row 1 of 3.
        ShadowTextToSpeech tts = Tts.ready();
        RecyclerView sentences = list(detail, R.id.recycleView);
        assertEquals(3, sentences.getAdapter().getItemCount());
        sentences.getChildAt(1).findViewById(R.id.cardView).performClick();
        assertEquals("May I ask a question?", tts.getLastSpokenText());
    }

    @Test
    public void englishSentencesListTheAssetAndATapSpeaksOne() {
        TextToSpeechHelper.INSTANCE.init(RuntimeEnvironment.getApplication()); // as SplashActivity does
        // ready() runs before the sentence screen exists, so the screen has to speak through this
        // application-wide engine.
        ShadowTextToSpeech tts = Tts.ready();
        com.ralnefen.englishdictionary.activities.EnglishSentenceActivity screen =
                Robolectric.buildActivity(com.ralnefen.englishdictionary.activities.EnglishSentenceActivity.class).setup().get();
        RecyclerView sentences = list(screen, R.id.easy_word_rc);
        assertEquals(6, sentences.getAdapter().getItemCount());
        sentences.getChildAt(2).findViewById(R.id.cardView).performClick();
        assertEquals("Could you speak more slowly?", tts.getLastSpokenText());
    }

    @Test
    public void usefulPhrasesTopicOpensItsOwnTable() {
        CommonTenEnglishActivity topics = Robolectric.buildActivity(CommonTenEnglishActivity.class).setup().get();
        // Row 1 of the useful-phrases topics opens CommonTenWordDetailActivity, which lists three
        // sentences of its own; only the first row's text is checked.
        list(topics, R.id.recycleView).getChildAt(1).findViewById(R.id.cardView).performClick();
        Intent open = shadowOf(topics).getNextStartedActivity();
        CommonTenWordDetailActivity detail = Robolectric.buildActivity(CommonTenWordDetailActivity.class, open).setup().get();
        RecyclerView sentences = list(detail, R.id.recycleView);
        assertEquals(3, sentences.getAdapter().getItemCount());
        assertEquals("Where is the bus stop?", ((TextView) sentences.getChildAt(0).findViewById(R.id.itemCategoryName)).getText().toString());
    }

    @Test
    public void conversationIsChosenByCategoryAndReadAloudLineByLine() {
        TextToSpeechHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        ShadowTextToSpeech tts = Tts.ready();
        // The helper SDK is started by the app at launch; the category list logs to it.
        PremiumHelper.I.INSTANCE.b(RuntimeEnvironment.getApplication(), new PremiumHelperConfiguration(null, null));
        ConversationCatActivity categories = Robolectric.buildActivity(ConversationCatActivity.class).setup().get();
        RecyclerView rows = list(categories, R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The category name and the conversation title both travel under the same "concat" extra
        // key, first "Restaurant" and then "Ordering coffee".
        rows.getChildAt(1).findViewById(R.id.cardView).performClick();
        Intent category = shadowOf(categories).getNextStartedActivity();
        assertEquals("Restaurant", category.getStringExtra("concat"));

        ConversationCatDetailActivity titles = Robolectric.buildActivity(ConversationCatDetailActivity.class, category).setup().get();
        RecyclerView titleRows = list(titles, R.id.recyclerview);
        assertEquals(2, titleRows.getAdapter().getItemCount());
        titleRows.getChildAt(0).findViewById(R.id.cardView).performClick();
        Intent conversation = shadowOf(titles).getNextStartedActivity();
        assertEquals("Ordering coffee", conversation.getStringExtra("concat"));

        org.robolectric.android.controller.ActivityController<ConversationDetailActivity> detail =
                Robolectric.buildActivity(ConversationDetailActivity.class, conversation).setup();
        // Setup alone does not finish the reading. Idling lets the detail screen queue every line,
        // and all four must come out in order, each expected with a leading space, so trimming
        // those lines would break this check.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(" What would you like?", " A cup of coffee, please.", " With milk?", " No, thank you."), tts.getSpokenTextList());

        // Once the conversation is closed, a sentence tapped elsewhere is spoken alone
        detail.pause().stop().destroy();
        com.ralnefen.englishdictionary.activities.EnglishSentenceActivity sentences =
                Robolectric.buildActivity(com.ralnefen.englishdictionary.activities.EnglishSentenceActivity.class).setup().get();
        // After the detail screen is destroyed, exactly one new entry may appear: row 2's
        // sentence, with no leading space, after the four conversation lines. This shows the
        // closed conversation did not resume or repeat.
        list(sentences, R.id.easy_word_rc).getChildAt(2).findViewById(R.id.cardView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(" What would you like?", " A cup of coffee, please.", " With milk?", " No, thank you.",
                "Could you speak more slowly?"), tts.getSpokenTextList());
    }

    @Test
    public void firstPressOnAConversationThatReadsItselfPausesIt() {
        // The engine is still starting, so the first line is being read when the user presses.
        ConversationDetailActivity detail = Robolectric.buildActivity(ConversationDetailActivity.class,
                new Intent().putExtra("conversationdetail", "A: Hello.~B: Hi there.")).setup().get();
        // The extra holds two lines split by "~", and Tts.ready() is never called here. The first
        // press on playButton must leave playState at 0.
        detail.playButton.performClick();
        assertEquals(0, detail.playState);
    }
}
