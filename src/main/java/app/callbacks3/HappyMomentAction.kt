/*
 * Runs one of five rating-prompt flows chosen by caseIndex when invoked as a no-argument function.
 * Branch 0 turns a configured string into a RateMode, maps that to a RateUi, and then shows a
 * dialog, starts rateHelper.e or falls back to moment.b. Branch 2 and the default branch choose
 * their call from the stored "rate_intent" string, while branches 1 and 3 go straight to
 * rateHelper.e. The activity supplies both the context and the fragment manager for the dialog
 * paths, and the result is always Unit.
 */
package app.callbacks3

import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.happymoment.HappyMoment
import com.telriro.premiumhelper.ui.happymoment.`HappyMoment$show$9$1`
import com.telriro.premiumhelper.ui.happymoment.`HappyMoment$showDefaultModeUi$1`
import com.telriro.premiumhelper.ui.rate.RateHelper
import com.telriro.premiumhelper.ui.rate.`RateHelper$showRateIntentDialog$1`
import java.util.Locale
import timber.log.Timber

/**
 * caseIndex alone picks the branch; mode is only handed to analytics.k, and moment and activity
 * feed the calls each branch makes.
 */
class HappyMomentAction(val mode: HappyMoment.HappyMomentRateMode,val moment: HappyMoment,val activity: AppCompatActivity,val caseIndex:Int):Function0<Any?> {

    override fun invoke(): Any?{


            // Every branch makes the same analytics.k(mode) call on PremiumHelper.Companion.a().m
            // before it makes its own prompt decision.
            when (caseIndex) {
                0 -> {
                    val analytics = PremiumHelper.Companion.a().m
                    analytics.k(mode)
                    val configuration = moment.b
                    val rateHelper = moment.a
                    val entry = BuildConfig.V
                    val key = entry.a
                    val defaultValue = entry.b
                    // The string is uppercased with Locale.ROOT so that case mapping does not
                    // depend on the device locale, and then it is matched by valueOf. For example,
                    // "all" becomes ALL, while an unknown text makes valueOf throw
                    // IllegalArgumentException and lands in the catch block.
                    val value = configuration.a(configuration, key, defaultValue) as String
                    val rateMode = try {
                        RateHelper.RateMode.valueOf(value.uppercase(Locale.ROOT))
                    } catch (e: IllegalArgumentException) {
                        Timber.a.c("Invalid remote value for for '${key.javaClass.simpleName}': $value. Returning key's default value.")
                        // The default string goes through the same uppercase and valueOf steps, so
                        // it must itself equal a RateMode name or this second valueOf throws
                        // uncaught.
                        RateHelper.RateMode.valueOf((defaultValue as String).uppercase(Locale.ROOT))
                    }
                    val rateUi = when (rateMode) {
                        RateHelper.RateMode.VALIDATE_INTENT -> {
                            val preferences = moment.c
                            val rateIntent = preferences.a(preferences, "rate_intent", "")
                            // The stored intent is read with an empty-string default: empty gives
                            // DIALOG, "positive" gives IN_APP_REVIEW, and "negative" or any other
                            // text gives NONE.
                            when {
                                rateIntent.isEmpty() -> RateHelper.RateUi.DIALOG
                                rateIntent == "positive" -> RateHelper.RateUi.IN_APP_REVIEW
                                rateIntent == "negative" -> RateHelper.RateUi.NONE
                                else -> RateHelper.RateUi.NONE
                            }
                        }
                        RateHelper.RateMode.ALL -> RateHelper.RateUi.IN_APP_REVIEW
                        RateHelper.RateMode.NONE -> RateHelper.RateUi.NONE
                    }
                    when (rateUi) {
                        RateHelper.RateUi.DIALOG -> {
                            // DIALOG passes the fragment manager, -1, the "happy_moment" tag, a
                            // callback built from moment and activity, and false.
                            rateHelper.f(
                                activity.supportFragmentManager,
                                -1,
                                "happy_moment",
                                `HappyMoment$showDefaultModeUi$1`(moment, activity),
                                false
                            )
                        }
                        RateHelper.RateUi.IN_APP_REVIEW -> {
                            // IN_APP_REVIEW gets a RateActionCallback tagged 2, which sets it
                            // apart from the tags 0 and 1 used by branch 3 and the default branch.
                            rateHelper.e(
                                activity,
                                RateActionCallback(moment, activity, 2)
                            )
                        }
                        RateHelper.RateUi.NONE -> {
                            // NONE shows no prompt and goes straight to moment.b with a null
                            // second argument.
                            moment.b(activity, null)
                        }
                    }
                }
                1 -> {

                    val analytics = PremiumHelper.Companion.a().m
                    analytics.k(mode)
                    // This branch ignores the stored intent and calls rateHelper.e with no
                    // callback.
                    moment.a.e(activity, null)

                }
                2 -> {
                    val analytics = PremiumHelper.Companion.a().m
                    analytics.k(mode)
                    val preferences = moment.c
                    // Only the empty string and "positive" lead to a call here; any other stored
                    // value, such as "negative", leaves the analytics call as the only effect.
                    when (preferences.a(preferences, "rate_intent", "")) {
                        "" -> moment.a.f(
                            activity.supportFragmentManager,
                            -1,
                            "happy_moment",
                            `RateHelper$showRateIntentDialog$1`(),
                            false
                        )
                        "positive" -> moment.a.e(
                            activity,
                            null
                        )
                    }

                }
                3 -> {
                    val analytics = PremiumHelper.Companion.a().m
                    analytics.k(mode)
                    // This branch calls rateHelper.e unconditionally, but unlike branch 1 it
                    // attaches RateActionCallback tagged 0.
                    moment.a.e(
                        activity,
                        RateActionCallback(moment, activity, 0)
                    )
                }
                else -> {
                    val analytics = PremiumHelper.Companion.a().m
                    analytics.k(mode)
                    val preferences = moment.c
                    // Unlike branch 2, this branch gives the positive path a callback tagged 1 and
                    // sends every other non-empty value to moment.b(activity, null).
                    when (preferences.a(preferences, "rate_intent", "")) {
                        "" -> moment.a.f(
                            activity.supportFragmentManager,
                            -1,
                            "happy_moment",
                            `HappyMoment$show$9$1`(moment, activity),
                            false
                        )
                        "positive" -> moment.a.e(
                            activity,
                            RateActionCallback(moment, activity, 1)
                        )
                        else -> moment.b(activity, null)
                    }
                }
            }
        return Unit
    }
}
