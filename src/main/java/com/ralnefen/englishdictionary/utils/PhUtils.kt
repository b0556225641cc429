/*
 * Static entry points that forward to the premium helper library. They cover a premium check, a
 * restore call, event logging, opening the relaunch screen and finishing the intro.
 */
package com.ralnefen.englishdictionary.utils

import android.app.Activity
import android.content.Intent
import com.telriro.premium.relaunch.RelaunchActivity
import com.telriro.premium.start_like_pro.StartLikeProActivity
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper

object PhUtils {

    @JvmStatic
    fun isPremium(): Boolean = PremiumHelper.a().d.h()

    @JvmStatic
    fun restorePremium() {
        PremiumHelper.a().g()
    }

    @JvmStatic
    fun finishIntroAndContinue(activity: Activity) {
        val ph = PremiumHelper.a()
        // The intro is marked complete before either screen is started.
        ph.d.l(true, "intro_complete")
        // StartLikeProActivity opens only when both checks pass. Otherwise the helper's
        // mainActivityClass opens. The current activity finishes in both cases.
        if (ph.i.f(BuildConfig.i0) && ph.i()) {
            activity.startActivity(Intent(activity, StartLikeProActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, ph.i.b.mainActivityClass))
        }
        activity.finish()
    }

    @JvmStatic
    fun logEvent(eventName: String) {
        PremiumHelper.a().m.s(eventName)
    }

    @JvmStatic
    fun openRelaunch(activity: Activity, source: String) {
        PremiumHelper.a()
        val intent = Intent(activity, RelaunchActivity::class.java)
            .putExtra("source", source)
        activity.startActivity(intent)
    }
}
