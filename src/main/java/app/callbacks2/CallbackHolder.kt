/*
 * Sizes a status-bar spacer view and offsets a second view when window insets arrive. The spacer's
 * height becomes the top inset, and the second view gets that same top margin plus a bottom margin
 * equal to the bottom inset. The five constructor slots must hold, in order, an activity, two
 * FrameLayout.LayoutParams and two views, or the casts throw ClassCastException.
 */
package app.callbacks2

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.ralnefen.englishdictionary.helper.StatusBarUiHelper

// Holder of the status-bar wrapper's views for its window-insets callback.
class CallbackHolder(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val baseActivity = first as AppCompatActivity
        val statusBarParams = second as FrameLayout.LayoutParams
        val bottomNavParams = third as FrameLayout.LayoutParams
        val statusContainer = fourth as View
        val bottomNavMargin = fifth as View

        // 7 = status bars, navigation bars and caption bar
        val insets = windowInsets.getInsets(7)
        var statusBarHeight = insets.top
        // A top inset of zero or less falls back to the height StatusBarUiHelper reports for the
        // activity, so the spacer and the margin are never left at zero just because no inset was
        // delivered.
        if (statusBarHeight <= 0) {
            statusBarHeight = StatusBarUiHelper.getStatusBarHeight(baseActivity)
        }
        statusBarParams.height = statusBarHeight
        bottomNavParams.topMargin = statusBarHeight
        bottomNavParams.bottomMargin = insets.bottom
        // Assigning the params back through setLayoutParams makes each view request a new layout;
        // changing the fields alone would not.
        statusContainer.layoutParams = statusBarParams
        bottomNavMargin.layoutParams = bottomNavParams
        // CONSUMED stops the insets here, so child views of v receive none.
        return WindowInsetsCompat.CONSUMED
    }
}
