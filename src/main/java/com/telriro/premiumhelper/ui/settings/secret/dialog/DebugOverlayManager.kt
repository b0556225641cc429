/*
 * An activity lifecycle callback that moves the single debug overlay between activities. On resume
 * it remembers the activity weakly and reports its simple class name to the debug data manager. If
 * the overlay is marked shown and has no parent, it adds the overlay to that activity's decor
 * view; on pause it removes the overlay from whatever parent holds it.
 */
package com.telriro.premiumhelper.ui.settings.secret.dialog

import android.app.Activity
import android.view.ViewGroup
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import java.lang.ref.WeakReference

internal class DebugOverlayManager(
    debugDataManager: DebugDataManagerImpl
) : ActivityLifecycleCallbacksAdapter() {
    val debugDataManager: DebugDataManager = debugDataManager
    var dialog: DebugModeDialog? = null
    var activityRef: WeakReference<Activity>? = null

    var registered = false

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)

        val className = activity.javaClass.simpleName
        debugDataManager.setCurrentActivity(className)
        dialog?.let {
            if (it.shown) {
                // A view that already has a parent cannot be added again, so an attached overlay
                // stays where it is.
                if (it.parent != null) return
                val root = activity.window.decorView as ViewGroup
                root.addView(it)
                it.bringToFront()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // The reference is cleared only when the paused activity is the one remembered.
        if (activityRef?.get() == activity) activityRef = null
        dialog?.parent?.let {
            (it as? ViewGroup)?.removeView(dialog)
        }
    }
}
