package com.telriro.premiumhelper.ui.settings.secret.dialog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telriro.premiumhelper.configuration.testy.TestyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * On each start of the observed lifecycle, this checks off the main thread whether the secret
 * activity may be opened, then sets up or tears down the overlay on the main thread. Setup
 * registers the manager's activity callbacks once and creates one hidden, unshown dialog sized to
 * two thirds of the screen near the top right corner. Teardown unregisters the callbacks, detaches
 * and drops the dialog, and disables the debug data manager. The registered flag and the
 * null-dialog checks keep repeated starts from registering or creating twice.
 */
internal class DebugOverlayManagerInitializeObserver(
    private val scope: CoroutineScope,
    private val manager: DebugOverlayManager,
    private val application: Application
) : DefaultLifecycleObserver {
    @Suppress("ComplexCondition")
    override fun onStart(owner: LifecycleOwner) {
        scope.launch(Dispatchers.Main) {
            // The check runs on the IO dispatcher, and the rest resumes on Main because it touches
            // views and callback registration.
            val canShow = withContext(Dispatchers.IO) {
                TestyUtils.isSecretActivityCouldBeOpened(application)
            }
            val debugDataManager : DebugDataManager = manager.debugDataManager
            if (canShow) {
                if (!manager.registered) {
                    application.registerActivityLifecycleCallbacks(manager)
                    manager.registered = true
                }
                if (manager.dialog == null) {
                    val dialog = DebugModeDialog(application.applicationContext)
                    val contextWidth   = application.applicationContext.resources.displayMetrics.widthPixels
                    val contextHeight  = application.applicationContext.resources.displayMetrics.heightPixels
                    // For example, a 1080 x 2400 screen at density 3 gives a 720 x 1600 overlay
                    // and a 48 px top margin. The left margin is 1080 - 720 - 48 = 312, which
                    // leaves 48 px at the right edge.
                    val desiredWidth   = (contextWidth * 2) / 3
                    val desiredHeight  = (contextHeight * 2) / 3
                    val topMargin      = (16 * dialog.resources.displayMetrics.density).toInt()
                    val leftMargin     = (contextWidth - desiredWidth - (16 * dialog.resources.displayMetrics.density).toInt())

                    dialog.expandedWidth  = desiredWidth
                    dialog.expandedHeight = desiredHeight

                    val params = FrameLayout.LayoutParams(desiredWidth, desiredHeight).apply {
                        this.leftMargin = leftMargin
                        this.topMargin  = topMargin
                    }
                    dialog.layoutParams = params
                    // The dialog is created hidden, and the resume callback attaches it only after
                    // show() sets shown to true.
                    dialog.visibility   = View.GONE
                    dialog.shown        = false
                    manager.dialog      = dialog
                    dialog.debugDataManager = debugDataManager
                }
            } else {
                if (manager.registered) {
                    application.unregisterActivityLifecycleCallbacks(manager)
                    manager.registered = false
                }
                manager.dialog?.let {
                    val root = manager.activityRef?.get()?.window?.decorView
                    // The view is removed only from the last resumed activity, and only when it is
                    // that decor view's direct child.
                    if (root != null && it.parent == root) {
                        (root as? ViewGroup)?.removeView(it)
                    }
                    manager.dialog = null
                }
                // setEnabled(false) is called on every teardown, whether or not a registration or
                // a dialog existed.
                debugDataManager.setEnabled(false)
            }
        }
    }
}
