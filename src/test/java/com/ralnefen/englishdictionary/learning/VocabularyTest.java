/*
 * Walks the vocabulary hub and the IELTS word, proverb, irregular verb, phrase and commonly
 * confused word screens, checking row texts, visibility and the text handed to the speech engine.
 * Small helpers open a screen from a button, fetch a row after idling the main looper and read a
 * TextView's text. Tts.reset() runs before each test, and Tts.ready() completes whichever engine
 * was created last.
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.activities.PhraseActivity;
import com.ralnefen.englishdictionary.activities.commonwords.CommonlyConfusedwordDetailActivity;
import com.ralnefen.englishdictionary.activities.commonwords.CommonlyConfusedwordListActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.IELTSVocabularysActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.IrregularVerbsActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.ProVerbsActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.VocabularyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {

    @Before
    public void freshSpeech() {
        Tts.reset();
    }

    /**
     * Asserts that the started Intent targets the expected class, then sets up that activity from
     * the same Intent so its extras arrive.
     */
    static <T extends Activity> T open(Activity from, int button, Class<T> expected) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static View row(Activity activity, int list, int index) {
        // Idling first runs the layout posted during setup, so the row at the given index exists
        // when it is asked for.
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) activity.findViewById(list)).getChildAt(index);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ieltsWordsShowTheirTypeWithTheExampleHiddenAndTheIconSpeaksTheWord() {
        VocabularyActivity hub = Robolectric.buildActivity(VocabularyActivity.class).setup().get();
        IELTSVocabularysActivity words = open(hub, R.id.btnIelts, IELTSVocabularysActivity.class);
        ShadowTextToSpeech tts = Tts.ready();
        View first = row(words, R.id.recyclerview_id, 0);
        // The row shows the word followed by its type, while the icon speaks only the word, and
        // the example view starts GONE.
        assertEquals("abandon verb", text(first, R.id.ieltsWord));
        assertEquals(View.GONE, first.findViewById(R.id.ieltsExample).getVisibility());
        first.findViewById(R.id.imgSpeak).performClick();
        assertEquals("abandon", tts.getLastSpokenText());
    }

    @Test
    public void proverbsAndIrregularVerbsSpeakTheirRow() {
        VocabularyActivity hub = Robolectric.buildActivity(VocabularyActivity.class).setup().get();
        ProVerbsActivity proverbs = open(hub, R.id.btnProverbs, ProVerbsActivity.class);
        // ready() follows the building of the proverbs screen because that screen creates the
        // engine. The row shows the meaning, while idIcon speaks the proverb itself.
        ShadowTextToSpeech tts = Tts.ready();
        View proverb = row(proverbs, R.id.recyclerview_id, 1);
        assertEquals("You get better at something by doing it often.", text(proverb, R.id.proverbMeaningTv));
        proverb.findViewById(R.id.idIcon).performClick();
        assertEquals("Practice makes perfect.", tts.getLastSpokenText());

        // No second ready() call is made here: the verbs screen's icon must reach the engine
        // already captured as tts and say the base form "go".
        IrregularVerbsActivity verbs = open(hub, R.id.btnIrregular, IrregularVerbsActivity.class);
        View verb = row(verbs, R.id.recyclerview_id, 0);
        assertEquals("went", text(verb, R.id.verbPastSimple));
        assertEquals("gone", text(verb, R.id.verbPastParticiple));
        verb.findViewById(R.id.imgSpeak).performClick();
        assertEquals("go", tts.getLastSpokenText());
    }

    @Test
    public void aTappedPhraseIsSpoken() {
        // The splash screen starts the engine for this screen.
        TextToSpeechHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        PhraseActivity phrases = Robolectric.buildActivity(PhraseActivity.class).setup().get();
        // ready() completes the last engine created, whichever call began it; row 4's card must
        // speak its phrase.
        ShadowTextToSpeech tts = Tts.ready();
        row(phrases, R.id.phrasesRecycler, 4).findViewById(R.id.phrasescard).performClick();
        assertEquals("How much does it cost?", tts.getLastSpokenText());
    }

    @Test
    public void confusedPairOpensItsWordsAndMeanings() {
        CommonlyConfusedwordListActivity pairs = Robolectric.buildActivity(CommonlyConfusedwordListActivity.class).setup().get();
        // Pair rows read "first VS second". Opening row 2 passes the pair on, and the detail lists
        // each word with its meaning, row 1 here being "lose".
        View pair = row(pairs, R.id.recycleView, 2);
        assertEquals("loose VS lose", text(pair, R.id.itemCategoryName));
        pair.findViewById(R.id.cardView).performClick();
        Intent intent = shadowOf(pairs).getNextStartedActivity();
        CommonlyConfusedwordDetailActivity detail = Robolectric.buildActivity(CommonlyConfusedwordDetailActivity.class, intent).setup().get();
        View second = row(detail, R.id.recycleView, 1);
        assertEquals("lose", text(second, R.id.itemCategoryName));
        assertEquals("to be unable to find something", text(second, R.id.itemCategoryDesc));
    }
}
