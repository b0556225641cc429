/*
 * Appends Datamuse synonyms to a caller's synonym list and skips any word already present, the
 * seed query and the word itself, all compared case-insensitively. enrichSynonyms builds the
 * exclusion set, calls fetchWords and mutates the passed list in place, all on the IO dispatcher.
 * fetchWords makes a blocking OkHttp call and turns every failure into an empty list, so
 * enrichment either adds words or leaves the list as it was.
 */
package com.ralnefen.englishdictionary.dictionary

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.ralnefen.englishdictionary.models.SynsetsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Adds synonyms for a word from Datamuse to an existing synonym list.
 * [fetchWords] is called with **rel_syn** (strict synonyms).
 */
object DatamuseRelatedRepository {

    private val gson = Gson()
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(12, TimeUnit.SECONDS)
        .readTimeout(12, TimeUnit.SECONDS)
        .build()

    private data class DatamuseWord(
        @SerializedName("word") val word: String?,
    )

    suspend fun enrichSynonyms(word: String, mlQuery: String, synonyms: ArrayList<SynsetsModel>) {
        withContext(Dispatchers.IO) {
            val seed = mlQuery.trim().lowercase(Locale.US)
            val w = word.trim()
            // A blank word returns before any request and leaves the list untouched.
            if (w.isEmpty()) return@withContext
            // Existing entries seed the exclusion set, so a list already holding "Quick" blocks a
            // fetched "quick". Adding each accepted word to the set also drops duplicates within
            // the response.
            val exclude = synonyms.mapNotNullTo(ArrayList()) { it.word?.trim()?.lowercase(Locale.US) }.toMutableSet()
            exclude.add(seed)
            exclude.add(w.lowercase(Locale.US))

            val enriched = fetchWords("rel_syn", w)

            for (raw in enriched) {
                val k = raw.lowercase(Locale.US)
                if (k.isEmpty() || k in exclude) continue
                exclude.add(k)
                synonyms.add(SynsetsModel().apply { this.word = raw })
            }
        }
    }

    private fun fetchWords(relation: String, searchWord: String): List<String> {
        val encoded = URLEncoder.encode(searchWord.trim(), Charsets.UTF_8.name())
        // max=18 caps the response, so at most 18 words are appended per call. The
        // "datamuse.api.base_url" setting replaces the host.
        val url = System.getProperty("datamuse.api.base_url", "https://api.datamuse.com/") + "words?$relation=$encoded&max=18"
        return try {
            val request = Request.Builder().url(url).get().build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return emptyList()
                val body = response.body?.string() ?: return emptyList()
                val type = object : TypeToken<List<DatamuseWord>>() {}.type
                // A JSON null body parses to null and yields no words. Malformed JSON throws and
                // is caught below.
                val rows: List<DatamuseWord> = gson.fromJson(body, type) ?: return emptyList()
                rows.mapNotNull { it.word?.trim() }.filter { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
