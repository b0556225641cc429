/*
 * Checks, against the data in dictionary.db, what DBManager returns for word search, senses,
 * favourites and history, and what CursorGettingUtility's home search returns. setUp clears both
 * cached instances and opens a DBManager on the Robolectric application before every test, so each
 * test gets its objects from getInstance again.
 */
package com.ralnefen.englishdictionary.databse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import com.ralnefen.englishdictionary.models.DefinitionModel;
import com.ralnefen.englishdictionary.models.MainModel;
import com.ralnefen.englishdictionary.models.NameModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The rules of dictionary.db that the dictionary screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryDataTest {
    private DBManager db;

    @Before
    public void setUp() {
        // Both cached instances are dropped first; otherwise getInstance could hand back one built
        // for an earlier test's application.
        DBManager.instance = null;
        CursorGettingUtility.instance = null;
        db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        db.open();
    }

    @Test
    public void prefixSearchFindsWordsAndTheirSensesWithPartOfSpeech() {
        // A prefix search: "app" matches two words, with "apple" first under row id 42, the id
        // getDefinitions is given below.
        ArrayList<NameModel> found = db.searchWords("app");
        assertEquals(2, found.size());
        assertEquals("apple", found.get(0).word);
        assertEquals(42, found.get(0).id);
        assertTrue(db.searchWords("qwerty").isEmpty());

        // Senses are looked up by word id; the first of apple's two is a noun, and its examples
        // come as one string.
        ArrayList<DefinitionModel> senses = db.getDefinitions(42);
        assertEquals(2, senses.size());
        assertEquals("noun", senses.get(0).partOfSpeech);
        assertEquals("an apple a day keeps the doctor away", senses.get(0).examples);

        Context context = RuntimeEnvironment.getApplication();
        // Each home match comes as a pair of id text and word, so "wa" gives ("38", "wander").
        ArrayList<Pair<String, String>> home = CursorGettingUtility.getInstance(context).getAllNamesMatchingQuery("wa");
        assertEquals(1, home.size());
        assertEquals("38", home.get(0).first);
        assertEquals("wander", home.get(0).second);
    }

    @Test
    public void favouriteRowKeepsEachColumnAndIsKeyedByWordAndLanguage() {
        // The arguments land in id, category, trans, lag, imageName and tcode, in that order, as
        // the asserts read back.
        db.insertFavorite(32, "river", "river", 26, "rivière", "French", "fl_fr", "fr");
        NameModel fav = db.getFavorites().get(0);
        assertEquals(32, fav.id);
        assertEquals(26, fav.category);
        assertEquals("rivière", fav.trans);
        assertEquals("French", fav.lag);
        assertEquals("fl_fr", fav.imageName);
        assertEquals("fr", fav.tcode);

        // A favourite is keyed by word id and category together: 32 with 26 is stored and 32 with
        // 21 is not; deleting the same pair a second time returns false.
        assertTrue(db.isFavorite(32, 26));
        assertFalse(db.isFavorite(32, 21));
        assertTrue(db.deleteFavorite(32, 26));
        assertFalse(db.isFavorite(32, 26));
        assertFalse(db.deleteFavorite(32, 26));
    }

    @Test
    public void historyCountsLookUpsAndFeedsTheHomeSearch() {
        // An unseen word id counts 0; after insertHistory with 1 and updateHistory with 2, the
        // counter and the history row both read 2.
        assertEquals(0, db.getCallingCounter(7));
        db.insertHistory(7, 1, "calm", "calm");
        db.updateHistory(7, 2, "calm", "calm");
        assertEquals(2, db.getCallingCounter(7));
        assertEquals(2, db.getHistory().get(0).searchCount);

        ArrayList<MainModel> recent = db.getRandomWordHistory();
        assertEquals(1, recent.size());
        assertEquals("7", recent.get(0).wid);
        assertEquals("calm", recent.get(0).word);
    }
}
