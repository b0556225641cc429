// Stand-in for the helper SDK's analytics (see PremiumHelper.kt): events go to the log only.
package com.telriro.premiumhelper

import android.util.Log

class Analytics {
    fun s(eventName: String) {
        Log.d("Analytics", eventName)
    }
}
