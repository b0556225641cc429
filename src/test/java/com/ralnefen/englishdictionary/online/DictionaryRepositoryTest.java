/*
 * Calls the dictionary repository and DatamuseRelatedRepository directly and checks how the
 * answers from StandInServer are normalized and mapped. Each Kotlin suspend function is run
 * through runBlocking, which blocks the test thread until the result is ready. A Success lookup is
 * then spread by fillResults into three lists: sense rows, synonyms and antonyms. Unknown and
 * blank words both yield NotFound. Enrichment appends words after the synonyms already in the
 * list.
 */
package com.ralnefen.englishdictionary.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.dictionary.DatamuseRelatedRepository;
import com.ralnefen.englishdictionary.dictionary.DictionaryLookup;
import com.ralnefen.englishdictionary.dictionary.DictionaryLookupKtKt;
import com.ralnefen.englishdictionary.dictionary.DictionaryLookupResult;
import com.ralnefen.englishdictionary.dictionary.DictionaryRepositoryProvider;
import com.ralnefen.englishdictionary.models.OnlineDictionaryModel;
import com.ralnefen.englishdictionary.models.SynsetsModel;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The online dictionary's repository and Datamuse enrichment against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DictionaryRepositoryTest {
    /**
     * Started before every test, so the server is up before any repository call.
     */
    @Before
    public void server() {
        StandInServer.get();
    }

    /**
     * The lambda is the coroutine body, and cont is the continuation that the Kotlin suspend
     * lookup needs as its last argument when it is called from Java. runBlocking does not return
     * until lookup has finished.
     */
    private DictionaryLookupResult lookup(String word) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> DictionaryRepositoryProvider.INSTANCE.getRepository().getValue().lookup(word, cont));
    }

    @Test
    public void knownWordMapsToSensesSynonymsAndAntonyms() throws Exception {
        // The padded, capitalized query comes back with the headword "slow", so lookup trims and
        // lowercases the word before searching.
        DictionaryLookupResult result = lookup("  Slow ");
        assertTrue(result instanceof DictionaryLookupResult.Success);
        DictionaryLookup found = ((DictionaryLookupResult.Success) result).getLookup();
        assertEquals("slow", found.getHeadword());
        ArrayList<OnlineDictionaryModel> rows = new ArrayList<>();
        ArrayList<SynsetsModel> synonyms = new ArrayList<>();
        ArrayList<SynsetsModel> antonyms = new ArrayList<>();
        // The rows reuse OnlineDictionaryModel, so its word field holds the part of speech and its
        // phonetic field holds the example sentence, as the next two checks show.
        DictionaryLookupKtKt.fillResults(found, "slow", rows, synonyms, antonyms);
        assertEquals("adjective", rows.get(0).getWord());
        assertEquals("The slow train stops at every station.", rows.get(0).getPhonetic());
        assertEquals("unhurried", synonyms.get(0).getWord());
        // "quick" and "fast" are antonyms here; none repeats a synonym.
        assertEquals(2, antonyms.size());
    }

    @Test
    public void unknownWordIsNotFoundAndBlankQueryNeverAsks() throws Exception {
        // A blank query is reported as NotFound, just like an unknown word, so a caller needs no
        // separate branch for empty input.
        assertTrue(lookup("qwzxv") instanceof DictionaryLookupResult.NotFound);
        assertTrue(lookup("   ") instanceof DictionaryLookupResult.NotFound);
    }

    @Test
    public void datamuseAddsOnlyNewSynonyms() throws Exception {
        ArrayList<SynsetsModel> synonyms = new ArrayList<>();
        SynsetsModel known = new SynsetsModel();
        // Capitalized on purpose: the expected result shows that this entry keeps its place and
        // its casing.
        known.setWord("Glad");
        synonyms.add(known);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> DatamuseRelatedRepository.INSTANCE.enrichSynonyms("happy", "happy", synonyms, cont));
        StringBuilder words = new StringBuilder();
        for (SynsetsModel s : synonyms) words.append(s.getWord()).append(',');
        // The exact joined string checks both the order and the count. Existing entries come
        // first, and the added ones follow in the order they were received. The trailing comma
        // comes from the loop.
        assertEquals("Glad,cheerful,joyful,content,", words.toString());
    }
}
