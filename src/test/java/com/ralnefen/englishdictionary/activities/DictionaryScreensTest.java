/*
 * Robolectric tests drive the dictionary screens: each one builds an activity, types into the
 * static search fields, clicks rows laid out by row(), and then checks the started Intent, the
 * adapter counts, or the favourites and history read back through DBManager. setUp resets the
 * shared static state before every test: the DBManager singleton, the Constants fields, and the
 * cached Retrofit client. This means a test that sets Constants.appName to Italian cannot affect
 * the others. Results that arrive off the main thread are awaited with StandInServer.waitFor or by
 * idling the main looper before asserting.
 */
package com.ralnefen.englishdictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.repo.ApiClient;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.fragments.IndexFragment;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.models.NameModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** D1-D4: offline search, word detail, favourites and history, thesaurus, a language dictionary. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryScreensTest {

    @Before
    public void setUp() {
        // Nulling the singleton makes the next getInstance create a new manager, so a manager left
        // over from an earlier test is never reused.
        DBManager.instance = null;
        Constants.appName = "English";
        Constants.notificationsEnabled = false;
        Constants.nameList = new ArrayList<>();
        StandInServer.get();
        // Clearing the cached client means ApiClient cannot hand out an instance that was built
        // during an earlier test.
        ApiClient.retrofit = null;
    }

    /**
     * RecyclerView only creates view holders during a layout pass, so the list is measured and
     * laid out at a fixed 1080x1920 before the holder is fetched. A position that falls outside
     * that area has no holder; it yields null and the itemView access throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Carries the extras DetailActivity is opened with here: the numeric ID, the word, and the
     * same word repeated under WASID.
     */
    static Intent detailIntent(int id, String word) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("ID", id).putExtra("ENG_WORD", word).putExtra("WASID", word);
    }

    /** The colour of a heart drawable (heart_filled red, heart_empty grey), 0 for anything else. */
    private static int colour(Drawable heart) {
        return heart instanceof GradientDrawable ? ((GradientDrawable) heart).getColor().getDefaultColor() : 0;
    }

    /**
     * Opens the shared manager around a single getHistory call and closes it again, so every call
     * reads the rows as they are now.
     */
    private static ArrayList<NameModel> history() {
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        ArrayList<NameModel> list = db.getHistory();
        db.close();
        return list;
    }

    /**
     * The main search filters synchronously, so no waiting is needed. "app" gives two rows, and
     * the first row shows "Apple" while the Intent carries "apple" with ID 42. The click also
     * records a history entry with a count of 1.
     */
    @Test
    public void searchListsMatchesAndRowOpensDetailAndCountsTheLookUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.searchInput.setText("app");
        RecyclerView results = main.findViewById(R.id.searchResultsView);
        assertEquals(2, results.getAdapter().getItemCount());
        View first = row(results, 0);
        assertEquals("Apple", ((TextView) first.findViewById(R.id.search_letter)).getText().toString());

        first.findViewById(R.id.search_item).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("ID", 0));
        assertEquals("apple", next.getStringExtra("ENG_WORD"));
        assertEquals("apple", history().get(0).word);
        assertEquals(1, history().get(0).searchCount);
    }

    /**
     * Home search results arrive asynchronously, so the test polls until an adapter exists. A row
     * click is expected to clear the field, and the adapter installed for the empty field is
     * detected by comparing it with the first adapter by identity.
     */
    @Test
    public void homeSearchShowsSuggestionsAgainAfterALookUp() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity index = controller.get();
        RecyclerView results = index.findViewById(R.id.results_recycler);
        IndexFragment.searchEditText.setText("app");
        StandInServer.waitFor(() -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getItemCount());
        RecyclerView.Adapter first = results.getAdapter();
        row(results, 0).findViewById(R.id.search_item).performClick();
        assertTrue(shadowOf(index).getNextStartedActivity().getStringExtra("ENG_WORD").startsWith("app"));
        StandInServer.waitFor(() -> results.getAdapter() != first); // the cleared field's results
        assertEquals(View.GONE, results.getVisibility());

        // The pause and resume cycle is the case under test: after returning, a new query such as
        // "sh" must make the hidden list visible again, with "Shelter" on top.
        controller.pause().resume();
        IndexFragment.searchEditText.setText("sh");
        StandInServer.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("Shelter", ((TextView) row(results, 0).findViewById(R.id.search_letter)).getText().toString());
    }

    /**
     * The word with id 7 must show three senses. The first sense has a definition, an example, and
     * a visible antonyms line, and the synonyms list starts with "quiet".
     */
    @Test
    public void detailShowsSensesSynonymsAndExamplesAndSpeaksTheWord() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent(7, "calm")).setup().get();
        assertEquals("Word: Calm", ((TextView) detail.findViewById(R.id.wordTextView)).getText().toString());

        RecyclerView senses = detail.findViewById(R.id.dList);
        assertEquals(3, senses.getAdapter().getItemCount());
        View sense = row(senses, 0);
        assertEquals("free from excitement, worry or strong feeling",
                ((TextView) sense.findViewById(R.id.tv_def_word)).getText().toString());
        assertEquals("she stayed calm during the test",
                ((TextView) sense.findViewById(R.id.tv_def_example_text)).getText().toString());
        assertEquals(View.VISIBLE, sense.findViewById(R.id.tv_def_antonyms_text).getVisibility());

        RecyclerView synonyms = detail.findViewById(R.id.list);
        assertTrue(synonyms.getAdapter().getItemCount() >= 3);
        assertEquals("quiet", ((TextView) row(synonyms, 0).findViewById(R.id.n)).getText().toString());

        // openSpeak takes a View argument that is not needed here. The shadow then records the
        // last text handed to TextToSpeech.
        detail.openSpeak(null);
        assertEquals("calm", shadowOf(detail.textToSpeech).getLastSpokenText());
    }

    @Test
    public void heartAddsFavouriteWhichTheListShowsAndDeletes() {
        // The first instance only adds the favourite. A second instance for the same word must
        // start with the filled heart, which shows the state is read from the database when the
        // screen opens.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent(18, "happy")).setup().get();
        detail.findViewById(R.id.favoriteButton).performClick();
        DetailActivity again = Robolectric.buildActivity(DetailActivity.class, detailIntent(18, "happy")).setup().get();
        ImageButton heart = again.findViewById(R.id.favoriteButton);
        assertEquals(0xFFE53935, colour(heart.getDrawable()));
        // One click turns the heart grey and the next refills it, which leaves exactly one
        // favourite for the list below.
        heart.performClick();
        assertEquals(0xFFBDBDBD, colour(heart.getDrawable()));
        heart.performClick();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("IDENTIFIER", "favorite");
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        RecyclerView list = favorites.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View favRow = row(list, 0);
        assertEquals("Happy", ((TextView) favRow.findViewById(R.id.tv_fav_word)).getText().toString());

        favRow.findViewById(R.id.card_fav).performClick();
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(FavDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(18, open.getIntExtra("ID", 0));
        assertEquals("English", open.getStringExtra("lang"));
        // The lowercase "id" extra, 21, is the same second key that isFavorite(18, 21) checks
        // after the delete.
        assertEquals(21, open.getIntExtra("id", 0));
        FavDetailActivity favDetail = Robolectric.buildActivity(FavDetailActivity.class, open).setup().get();
        assertEquals("Word: Happy", ((TextView) favDetail.findViewById(R.id.word)).getText().toString());
        assertEquals(2, ((RecyclerView) favDetail.findViewById(R.id.definitionsrecycler)).getAdapter().getItemCount());

        // Deleting the only row finishes the list screen and removes the pair from the database.
        favRow.findViewById(R.id.iv_fav_delete).performClick();
        assertTrue(favorites.isFinishing());
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        assertFalse(db.isFavorite(18, 21));
        db.close();
    }

    @Test
    public void thesaurusRowOpensDetailAndHistoryCountsLookUpsAndFilters() {
        // The word list loads off the main thread, so the looper is idled before the count of 44
        // is read.
        ThesaurusActivity thesaurus = Robolectric.buildActivity(ThesaurusActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView words = thesaurus.findViewById(R.id.thesaurus_list);
        assertEquals(44, words.getAdapter().getItemCount());
        View first = row(words, 0);
        assertEquals("Abandon", ((TextView) first.findViewById(R.id.word)).getText().toString());
        // Two clicks on the same row count two look-ups, and the history screen shows them as
        // "Searched 2 times".
        first.findViewById(R.id.fav_word_ll).performClick();
        first.findViewById(R.id.fav_word_ll).performClick();
        Intent open = shadowOf(thesaurus).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("ID", 0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("IDENTIFIER", "history");
        FavoriteActivity history = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertEquals("Searched 2 times", ((TextView) row(list, 0).findViewById(R.id.tv_fav_count)).getText().toString());

        ((EditText) history.findViewById(R.id.search_edit_text)).setText("zz");
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) history.findViewById(R.id.search_edit_text)).setText("ABA");
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void thesaurusClosedDuringItsFirstLoadDismissesTheDialogAndDropsTheResult() throws Exception {
        // getInstance runs first so that DBManager.dbHelper is non-null; synchronizing on null
        // would throw NullPointerException.
        DBManager.getInstance(RuntimeEnvironment.getApplication());
        ActivityController<ThesaurusActivity> controller;
        // The test holds the helper's lock while the activity is built and destroyed, so the first
        // load cannot finish before the screen is gone.
        synchronized (DBManager.dbHelper) {
            controller = Robolectric.buildActivity(ThesaurusActivity.class).setup();
            assertTrue(controller.get().executorTask.progressDialog.isShowing());
            controller.pause().stop().destroy();
        }
        ThesaurusActivity thesaurus = controller.get();
        assertFalse(thesaurus.executorTask.progressDialog.isShowing());
        // Once the lock is released, the executor must stop within five seconds. Idling the looper
        // then delivers anything posted, and a null adapter shows the late result was dropped.
        assertTrue(thesaurus.executorTask.executor.awaitTermination(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertNull(thesaurus.adapter);
    }

    @Test
    public void chosenLanguageShowsTheWordFromItsDictionaryFile() {
        // With Italian chosen and notifications on, the word with id 32, "river", must show
        // "Italian: fiume". setUp restores English for the other tests.
        Constants.appName = "Italian";
        Constants.notificationsEnabled = true;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent(32, "river")).setup().get();
        assertEquals("Italian: fiume", ((TextView) detail.findViewById(R.id.foreignLanguageWord)).getText().toString());
    }

    @Test
    public void wordTheDataLacksShowsTheNoResultRow() {
        // "qwerty" matches nothing, which gives a single placeholder row that shows the empty view
        // and hides the item view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.searchInput.setText("qwerty");
        RecyclerView results = main.findViewById(R.id.searchResultsView);
        assertEquals(1, results.getAdapter().getItemCount());
        View row = row(results, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.search_empty).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.search_item).getVisibility());

        // Clearing the field hides the list, and a search that found nothing leaves the history
        // empty.
        MainActivity.searchInput.setText("");
        assertEquals(View.GONE, results.getVisibility());
        assertTrue(history().isEmpty());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent(7, "calm")).setup().get();
        DetailActivity.searchInput.setText("qwerty");
        RecyclerView detailResults = detail.findViewById(R.id.searchResultsRecyclerView);
        // On the detail screen, clicking the placeholder row opens the word exactly as it was
        // typed.
        row(detailResults, 0).findViewById(R.id.search_empty).performClick();
        assertEquals("qwerty", shadowOf(detail).getNextStartedActivity().getStringExtra("ENG_WORD"));
    }

    @Test
    public void dictionaryListFiltersByPrefixAndOpensDetail() {
        // The full list has 44 entries, and the prefix "wa" narrows it to "wander" with ID 38.
        // Opening it from this screen adds no lang extra.
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        RecyclerView list = dictionary.findViewById(R.id.recyclerView);
        assertEquals(44, list.getAdapter().getItemCount());
        DictionaryActivity.searchEditText.setText("wa");
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.itemLayout).performClick();
        Intent open = shadowOf(dictionary).getNextStartedActivity();
        assertEquals("wander", open.getStringExtra("ENG_WORD"));
        assertEquals(38, open.getIntExtra("ID", 0));
        assertNull(open.getStringExtra("lang"));
    }
}
