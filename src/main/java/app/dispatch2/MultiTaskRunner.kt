/*
 * Performs one of thirteen tasks chosen by caseIndex, casting target and payload to the types that
 * task needs, so a mismatched pair fails with ClassCastException at the cast. The tasks cover
 * startup analytics, happy-moment capping before running a deferred action, calls into translator
 * clients, building an interstitial TimeCapping, relaunch calls, extracting the path from a Url,
 * and building kotlinx.serialization descriptors and JSON alternative-name maps. Branches 0, 1, 6
 * and 7 return nothing of their own and end at the final return Unit.
 */
package app.dispatch2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.builders.ObjectDescriptorBuilder
import com.elrorel.translator.configuration.Configuration as TranslatorConfiguration
import com.elrorel.translator.providers.gemini.GeminiClient
import com.elrorel.translator.providers.googletranslate.GoogleTranslateClient
import com.elrorel.translator.providers.translateplus.TranslatePlusClient
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.ui.happymoment.HappyMoment
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator
import com.telriro.premiumhelper.util.TimeCapping
import com.telriro.premiumhelper.util.a
import io.ktor.http.Url
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonNamesMapKt
import timber.log.Timber

class MultiTaskRunner(val caseIndex: Int, val target: Any?, val payload: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val tracker = target as StartupPerformanceTracker
                val data = payload as StartupPerformanceTracker.StartupData
                tracker.a = null
                // The StartupData is turned into a Bundle, written to Timber as text, and then
                // sent through analytics.c with the event name "Performance_initialization" and
                // false, whose result goes to analytics.r.
                val bundle = data.toBundle()
                Timber.a.o("PerformanceTracker")
                Timber.a.a(bundle.toString())
                val analytics = PremiumHelper.Companion.a().m
                analytics.r(analytics.c("Performance_initialization", false, bundle))
            }
            1 -> {
                val moment = target as HappyMoment
                val action = payload as Function0<*>
                // The current time is written before the capping check and before action runs, so
                // it is always recorded even when the capping type is not GLOBAL.
                moment.d.b = System.currentTimeMillis()
                val configuration = moment.b
                val entry = BuildConfig.A
                val key = entry.a
                val defaultValue = entry.b
                // Parsing follows the same rule as in HappyMomentAction: text such as "global"
                // becomes GLOBAL, while an unknown value is logged and the default string is
                // parsed instead.
                val value = configuration.a(configuration, key, defaultValue) as String
                val cappingType = try {
                    Configuration.CappingType.valueOf(value.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    Timber.a.c("Invalid remote value for for '${key.javaClass.simpleName}': $value. Returning key's default value.")
                    Configuration.CappingType.valueOf((defaultValue as String).uppercase(Locale.ROOT))
                }
                // Only GLOBAL capping stores a timestamp under "happy_moment_capping_timestamp";
                // any other type leaves that key untouched.
                if (cappingType == Configuration.CappingType.GLOBAL) {
                    moment.c.l(System.currentTimeMillis(), "happy_moment_capping_timestamp")
                }
                // action runs last, so any capping timestamp is already stored when it starts.
                action.invoke()
            }
            // Branches 2 to 4 forward the configuration and the client instance to a static helper
            // on that client's class and return its result.
            2 -> return GeminiClient.d(
                target as TranslatorConfiguration,
                payload as GeminiClient
            )
            3 -> {
                return GoogleTranslateClient.c(
                    target as TranslatorConfiguration,
                    payload as GoogleTranslateClient
                )
            }
            4 -> {
                return TranslatePlusClient.a(
                    target as TranslatorConfiguration,
                    payload as TranslatePlusClient
                )
            }
            5 -> {
                val preferences = target as Preferences
                val configuration = payload as Configuration
                val cappingSource = com.telriro.ads.fullscreen.interstitial.a_2(configuration, 0)
                val lastTimestamp = preferences.d("interstitial_capping_timestamp")
                // The TimeCapping gets a WrappedTaskRunner with index 16 around the
                // configuration-derived source, the timestamp stored under
                // "interstitial_capping_timestamp", and false.
                return TimeCapping(
                    WrappedTaskRunner(cappingSource, 16),
                    lastTimestamp,
                    false
                )
            }
            6 -> {
                target as RelaunchCoordinator
                payload as FragmentActivity
                // Branches 6 and 7 make the same call and differ only in casting payload to
                // FragmentActivity or AppCompatActivity; AppCompatActivity is a subclass of
                // FragmentActivity.
                PremiumHelper.Companion.a().t
                    .g(
                        payload,
                        payload.a(),
                        com.telriro.premiumhelper.ui.relaunch.b(target, payload, 1)
                    )
            }
            7 -> {
                target as RelaunchCoordinator
                payload as AppCompatActivity
                PremiumHelper.Companion.a().t
                    .g(
                        payload,
                        payload.a(),
                        com.telriro.premiumhelper.ui.relaunch.b(target, payload, 1)
                    )
            }
            8 -> {
                target as ArrayList<*>
                val encodedPath = (payload as Url).g
                // An empty target list, or no '/' after the protocol part, yields "".
                if (target.isNotEmpty()) {
                    // + 3 skips the "://" that follows the protocol name
                    val pathStart =
                        encodedPath.indexOf('/', payload.j.a.length + 3)
                    if (pathStart != -1) {
                        val length = encodedPath.length
                        // Whichever of '?' or '#' comes first ends the path; if neither is found,
                        // the path runs to the end of the string.
                        var pathEnd = encodedPath.indexOfAny(charArrayOf('?', '#'), pathStart)
                        if (pathEnd == -1) {
                            pathEnd = length
                        }
                        return encodedPath.substring(pathStart, pathEnd)
                    }
                }
                return ""
            }
            9 -> {
                val serialName = target as String
                val builder = kotlinx.serialization.a_2(payload as SealedClassSerializer<*>, 0)
                // The body of the sealed descriptor is delegated to the builder made from the
                // SealedClassSerializer; target supplies the serial name.
                return buildSerialDescriptor(serialName, PolymorphicKind.SEALED) { builder.invoke(this) }
            }
            10 -> {
                target as EnumSerializer<*>
                val descriptor = target.b
                // A cached descriptor in target.b wins. Otherwise an EnumDescriptor named by
                // payload gets one element per entry of target.a, in entry order, each added by
                // name with false.
                if (descriptor != null) return descriptor
                else {
                    val descriptor = EnumDescriptor(payload as String, target.a.size)
                    target.a.forEach { entry -> descriptor.j(entry.name, false) }
                    return descriptor
                }
            }
            11 -> {
                val serialName = target as String
                // Builds an OBJECT-kind descriptor whose body comes from ObjectDescriptorBuilder
                // with index 22 around the ObjectSerializer.
                val builder = ObjectDescriptorBuilder(payload as ObjectSerializer<*>, 22)
                return buildSerialDescriptor(serialName, StructureKind.OBJECT) { builder.invoke(this) }
            }
            else -> {
                target as SerialDescriptor
                val json = payload as Json
                val internalResult = LinkedHashMap<String, Int>()
                // JsonNamesMapKt.e is called with the descriptor and Json before the names are
                // collected.
                JsonNamesMapKt.e(target, json)
                val size = target.elementsCount
                for (i in 0 until size) {
                    // singleOrNull skips any element that carries zero JsonNames annotations or
                    // more than one.
                    val jsonNames = target.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                    // Every alternative name maps to its element index; for example, element 2
                    // with names "id" and "key" gives {"id": 2, "key": 2}. A name repeated across
                    // elements keeps the later index.
                    jsonNames?.names?.forEach { name -> internalResult[name] = i }
                }
                // When no element has alternative names, the shared empty map is returned instead
                // of the new LinkedHashMap.
                return if (internalResult.isEmpty()) emptyMap<String, Int>() else internalResult
            }
        }
        // Only branches 0, 1, 6 and 7 reach this line.
        return Unit
    }
}
