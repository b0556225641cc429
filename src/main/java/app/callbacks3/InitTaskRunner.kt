/*
 * Acts as a single no-argument function whose result depends only on caseIndex. Most branches
 * build a new object on each call: a key store, a byte channel, maps, a Gson instance, HTTP
 * clients, a dictionary API service, serializers and storages. Others return fixed values such as
 * Unit, true, 5L or the current time, or run a side effect and yield its result. Any index outside
 * 0..28 yields a new empty ArrayList.
 */
package app.callbacks3

import com.aallam.openai.api.assistant.AssistantTool
import com.google.gson.GsonBuilder
import com.ralnefen.englishdictionary.dictionary.CachedDictionaryRepository
import com.ralnefen.englishdictionary.dictionary.DictionaryNetworkModule
import com.ralnefen.englishdictionary.dictionary.api.DictionaryApiService
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.secret.dialog.DebugDataManagerImpl
import com.telriro.proxysdk.domain.logger.FirebaseErrorLogger
import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage
import io.ktor.client.plugins.cache.storage.UnlimitedStorage
import io.ktor.http.FileContentTypeKt
import io.ktor.http.MimesKt
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.collections.ConcurrentSet
import io.ktor.utils.io.ByteChannel
import java.security.KeyStore
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.serialization.internal.ObjectSerializer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class InitTaskRunner(val caseIndex: Int): Function0<Any?> {

    // The first argument is not used.
    constructor(ignored: Any?, caseIndex: Int) : this(caseIndex)

    override fun invoke(): Any? {
     // Some branches use an inner return and others are plain when values, but every path ends up
     // returning the branch result.
     return   when (caseIndex) {
            0 -> return Unit
            1-> return Unit
            2-> FirebaseErrorLogger(0)
            // The Android key store must be loaded before use; passing null to load initialises it
            // without a password or stream.
            3-> return KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // false is the autoFlush flag, so written bytes reach readers only after an explicit
            // flush.
            4-> return ByteChannel(false)
            5-> return LinkedHashMap<Any?, Any?>()
            6-> return Unit
            7-> return Unit
            8-> return true
            9-> return GsonBuilder().apply { g = true }.create()
            // The same 20 L value with TimeUnit.SECONDS is passed to three separate builder calls,
            // so all three limits match.
            10 -> return OkHttpClient.Builder().apply {
                val timeout = 20L
                val timeUnit = TimeUnit.SECONDS
                b(timeout, timeUnit)
                c(timeout, timeUnit)
                d(timeout, timeUnit)
            }.build()
            // The base URL ends with '/', which Retrofit requires. The client and Gson come from
            // DictionaryNetworkModule, and create returns a generated DictionaryApiService
            // implementation.
            11 -> return Retrofit.Builder().apply {
                baseUrl("https://api.dictionaryapi.dev/")
                client(DictionaryNetworkModule.okHttpClient)
                val gson = DictionaryNetworkModule.gson
                addConverterFactory(GsonConverterFactory.create(gson))
            }.build().create(DictionaryApiService::class.java)
            12 -> return CachedDictionaryRepository(DictionaryNetworkModule.apiService)
            // Writes a fixed message through Timber.a.a, and the block's value is Unit.
            13-> {
                Timber.a.a("The close session task cancelled")
                Unit
            }

            // Whatever G.b() returns on the PremiumHelper instance becomes this branch's result.
            14 -> PremiumHelper.Companion.a().G.b()

            15 -> return DebugDataManagerImpl()

            16-> return 5L
            17->return Unit
            18->return Unit
            // Each serializer pairs a fixed serial name with one assistant tool object and an
            // empty annotation array.
            19->return ObjectSerializer("code_interpreter", AssistantTool.CodeInterpreter, emptyArray())
            20->return ObjectSerializer("file_search", AssistantTool.FileSearch, emptyArray())
            21-> return OkHttpClient.Builder().build()
            22->return Unit
            23-> return UnlimitedStorage()
            24->return UnlimitedCacheStorage()
            25->return ConcurrentSet<Any>()
            26->return System.currentTimeMillis()
            // Lookups in this map ignore key case, and it is filled from FileContentTypeKt.a
            // applied to the MimesKt.a list.
            27-> return CaseInsensitiveMap<Any>().apply {
                putAll(FileContentTypeKt.a((MimesKt.a.value as List<*>).asSequence()))
            }
            // Builds from the same list as branch 27, but each element first goes through
            // retry.a_2(9) and the result is returned without wrapping in a map.
            28-> return FileContentTypeKt.a(
                (MimesKt.a.value as List<*>).asSequence()
                    .map(com.telriro.premiumhelper.util.retry.a_2(9))
            )
            else -> return ArrayList<Any?>()
        }

    }


}
