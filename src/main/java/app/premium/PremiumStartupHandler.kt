/*
 * Supplies small callbacks for app startup and parsing, plus a set of static string and integer
 * helpers. As a splash-screen condition it never holds the splash; as a template factory it hands
 * JSON to a built-in parser; as a failure listener it logs under one tag. The helpers build
 * strings from mixed values or compute simple integer and float formulas, and several of them
 * append into a builder the caller owns.
 */
package app.premium

import androidx.core.splashscreen.SplashScreen
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.div.internal.parser.ParsingEnvironmentImpl
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div.serialization.BuiltInParserKt
import com.yandex.div2.DivTemplate
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.ConfigurationEntry
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import timber.log.Timber

/** Shared callback implementation plus string and arithmetic helpers; [kind] selects the callback variant. */
class PremiumStartupHandler(@JvmField val kind: Int) :
    TemplateParsingEnvironment.TemplateFactory<DivTemplate>,
    OnFailureListener,
    SplashScreen.KeepOnScreenCondition {

    override fun shouldKeepOnScreen(): Boolean {
        // Returning false lets the splash screen go away at the first check.
        return false
    }

    override fun b(env: ParsingEnvironmentImpl, json: JSONObject): DivTemplate {
        // Kind is not consulted; every instance parses templates the same way.
        return BuiltInParserKt.b.B9.value.a(env, json)
    }

    override fun onFailure(e: Exception) {
        // Both branches pass the tag string PremiumHelper and then the exception, so kind makes no
        // difference here.
        when (kind) {
            2 -> {
                val forest: Timber.Forest = Timber.a
                forest.o("PremiumHelper")
                forest.d(e)
                return
            }
            else -> {
                val forest: Timber.Forest = Timber.a
                forest.o("PremiumHelper")
                forest.d(e)
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildConcat(first: String, second: String?): String {
            // StringBuilder appends a null second as the text null, e.g. ("a", null) gives anull.
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun buildConcat3(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun shiftScaleAdd(value: Float, offset: Float, scale: Float, addend: Float): Float {
            // Offset is subtracted before scaling, so (5, 1, 2, 3) gives (5-1)*2+3 = 11.
            return (value - offset) * scale + addend
        }

        @JvmStatic
        fun shiftDivideAdd(value: Int, offset: Int, divisor: Int, addend: Int): Int {
            // Integer division truncates toward zero, e.g. (7, 1, 4, 2) gives 6/4+2 = 3, and a
            // zero divisor throws ArithmeticException.
            return (value - offset) / divisor + addend
        }

        /** Returns the element [offset] positions from the end of [list]. */
        @JvmStatic
        fun fromEnd(offset: Int, list: ArrayList<*>): Any? {
            // An offset of 1 gives the last element; 0 or an offset above the size falls outside
            // the list and throws IndexOutOfBoundsException.
            return list[list.size - offset]
        }

        @JvmStatic
        fun requireConfigValue(
            entry: ConfigurationEntry<*>?,
            entryName: String,
            configuration: Configuration,
            valueEntry: ConfigurationEntry<*>,
            valueName: String
        ): Any? {
            // The entry and the value read from configuration are each passed to Intrinsics.f with
            // their names before the value is returned as it stands.
            Intrinsics.f(entry, entryName)
            val value = configuration.f(valueEntry)
            Intrinsics.f(value, valueName)
            return value
        }

        @JvmStatic
        fun joinInts(first: Int, second: Int, prefix: String, separator: String?): String {
            // The prefix comes first, e.g. (1, 2, "v", ".") gives v1.2.
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun appendInt(value: Int, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun appendIntThenString(value: Int, suffix: String?, builder: StringBuilder): String {
            // These appends mutate the caller's builder, so the returned string also holds
            // whatever it contained before.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendObjectThenString(value: Any?, suffix: String?, builder: StringBuilder): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun concat(first: String?, second: String?): String {
            // Kotlin string templates turn a null operand into the text null rather than throwing.
            return first + second
        }

        @JvmStatic
        fun concatWithChar(first: String?, second: String?, separator: Char): String {
            // The separator char goes between the two strings, e.g. ("a", "b", ':') gives a:b.
            return first + separator + second
        }

        @JvmStatic
        fun concat3(first: String?, second: String?, third: String?): String {
            return first + second + third
        }

        @JvmStatic
        fun buildConcat4(first: String, second: String?, third: String?, fourth: String?): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
            // The int is written as decimal digits, then the char, e.g. 42 and ';' add 42;.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun appendBooleanThenString(builder: StringBuilder, value: Boolean, suffix: String?): String {
            // A boolean is appended as true or false.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder {
            // Returns the builder rather than a string so callers can keep appending.
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun builderWithIntAfter(
            value: Int,
            first: String,
            second: String?,
            third: String?,
            suffix: String?
        ): StringBuilder {
            // The int goes after the three strings and before the suffix.
            return StringBuilder(first).append(second).append(third).append(value).append(suffix)
        }

        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun builderOfTwo(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun builderWithLong(prefix: String, suffix: String?, value: Long): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun builderOfThree(first: String, second: String?, third: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }

        @JvmStatic
        fun appendThreeTo(builder: StringBuilder, first: String?, second: String?, third: String?) {
            // Returns nothing; the result is only visible through the caller's builder.
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        @JvmStatic
        fun multiplyDivideAdd(value: Int, multiplier: Int, divisor: Int, addend: Int): Int {
            // Multiplication happens before division, so (5, 3, 2, 1) gives 15/2+1 = 8, and the
            // product can overflow Int before the division.
            return value * multiplier / divisor + addend
        }
    }
}
