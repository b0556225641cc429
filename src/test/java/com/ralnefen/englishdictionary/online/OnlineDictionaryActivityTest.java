/*
 * Opens OnlineDictionaryActivity and OnlineChatDictionaryActivity with a "keyword" extra. Once the
 * lookup served by StandInServer ends, the tests check what the adapters and bindings show. lookUp
 * waits until either resultList or noResultText is visible, which are the two end states of a
 * search. Without a keyword, the activity shows the trending list instead. The chat screen can
 * also search from its input field on the IME done action.
 */
package com.ralnefen.englishdictionary.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.activities.OnlineChatDictionaryActivity;
import com.ralnefen.englishdictionary.activities.OnlineDictionaryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OnlineDictionaryActivityTest {
    /**
     * The activity starts its lookup during setup, so the server has to be up before the activity
     * is built.
     */
    @Before
    public void server() {
        StandInServer.get();
    }

    private OnlineDictionaryActivity lookUp(String word) throws InterruptedException {
        Intent intent = new Intent().putExtra("keyword", word);
        ActivityController<OnlineDictionaryActivity> controller =
                Robolectric.buildActivity(OnlineDictionaryActivity.class, intent).setup();
        OnlineDictionaryActivity activity = controller.get();
        // Waiting for either view means that a word with no entry ends the wait instead of timing
        // out; callers then assert which state they got.
        StandInServer.waitFor(() -> activity.binding.resultList.getVisibility() == View.VISIBLE
                || activity.binding.noResultText.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void knownWordShowsSensesSynonymsAndAntonyms() throws Exception {
        OnlineDictionaryActivity activity = lookUp("brave");
        assertEquals(View.VISIBLE, activity.binding.resultList.getVisibility());
        // "brave" yields exactly one sense row.
        assertEquals(1, activity.onlineDicDetailAdapter.getItemCount());
        assertEquals("Ready to face danger or pain.", activity.onlineDicDetailAdapter.getItems().get(0).getMeaning());
        // Dictionary synonyms first, then Datamuse's rel_syn words not already listed.
        assertEquals(View.VISIBLE, activity.binding.favoriteList.getVisibility());
        assertEquals("courageous", activity.synonymDetailAdapter.getItems().get(0).getWord());
        assertEquals("cowardly", activity.antonymDetailAdapter.getItems().get(0).getWord());
        // On this screen the phonetic spelling appears in footerText.
        assertEquals("/breɪv/", activity.binding.footerText.getText().toString());
    }

    @Test
    public void datamuseSynonymsAreAppendedWithoutRepeats() throws Exception {
        OnlineDictionaryActivity activity = lookUp("quick");
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < activity.synonymDetailAdapter.getItemCount(); i++) {
            words.append(activity.synonymDetailAdapter.getItems().get(i).getWord()).append(',');
        }
        // The exact joined string checks both the order and that no word appears twice; the
        // trailing comma comes from the loop.
        assertEquals("fast,rapid,swift,", words.toString());
    }

    @Test
    public void unknownWordShowsNoResult() throws Exception {
        OnlineDictionaryActivity activity = lookUp("zzxqw");
        assertEquals(View.VISIBLE, activity.binding.noResultText.getVisibility());
        assertEquals(View.GONE, activity.binding.resultList.getVisibility());
        // recentList is hidden too, so trending words do not show under a failed search.
        assertEquals(View.GONE, activity.binding.recentList.getVisibility());
    }

    @Test
    public void withoutKeywordShowsTrendingWords() {
        // With no keyword extra there is no lookup to wait for; the trending list is already
        // filled when setup returns.
        OnlineDictionaryActivity activity = Robolectric.buildActivity(OnlineDictionaryActivity.class).setup().get();
        RecyclerView trending = activity.binding.recentList;
        assertEquals(View.VISIBLE, trending.getVisibility());
        assertTrue(activity.itemModelDataAdapter.getItemCount() > 0);
    }

    @Test
    public void chatScreenShowsTheSameLookup() throws Exception {
        Intent intent = new Intent().putExtra("keyword", "happy");
        OnlineChatDictionaryActivity chat = Robolectric.buildActivity(OnlineChatDictionaryActivity.class, intent).setup().get();
        StandInServer.waitFor(() -> chat.binding.resultList.getVisibility() == View.VISIBLE
                || chat.binding.noResultText.getVisibility() == View.VISIBLE);
        // The keyword from the intent shows up capitalized in the title, while the typed search
        // below leaves "brave" in lowercase.
        assertEquals("Happy", chat.binding.titleText.getText().toString());
        // Unlike the other screen, the chat screen puts the phonetic spelling in hintText.
        assertEquals("/ˈhæpi/", chat.binding.hintText.getText().toString());
        assertEquals("Feeling or showing pleasure and contentment.", chat.mOnlineDicDetailAdapter.getItems().get(0).getMeaning());
        assertEquals("glad", chat.mSynonymDetailAdapter.getItems().get(0).getWord());

        // The keyboard's action looks up the first typed word.
        chat.binding.searchInput.setText("brave heart");
        chat.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StandInServer.waitFor(() -> chat.binding.resultList.getVisibility() == View.VISIBLE);
        // Only the first word of "brave heart" is kept, and the input field is rewritten to that
        // word.
        assertEquals("brave", chat.binding.searchInput.getText().toString());
        assertEquals("brave", chat.binding.titleText.getText().toString());
        assertEquals("Ready to face danger or pain.", chat.mOnlineDicDetailAdapter.getItems().get(0).getMeaning());
        chat.binding.searchInput.setText(" ");
        chat.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A blank input is refused with a toast. No wait is needed, because no lookup starts.
        assertEquals("please write something", ShadowToast.getTextOfLatestToast());
    }
}
