/*
 * One listener class runs four unrelated click actions, chosen by the integer kind, and casts
 * target and argument to the types each branch expects. Kind 0 exports debug logs through a
 * DebugModeDialog. Kind 1 toggles a log entry's expansion in LogEntryAdapter. Kind 2 shares a log
 * file from LogsFragment through a FileProvider URI and a chooser. Any other kind forwards a game
 * theme choice. Callers must pair each kind with matching target and argument types, or the cast
 * throws ClassCastException when the view is clicked.
 */
package com.telriro.premiumhelper.ui.settings.secret.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.easyadapter.SimpleAdapterDelegate
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.GameThemeItem
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.secret.fragments.LogsFragment
import com.telriro.premiumhelper.ui.settings.secret.model.LogItem
import java.io.File

// Click listener shared by several views; kind selects which action runs.
class SecretDialogClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                val dialog = this.target as DebugModeDialog
                val context = this.argument as Context
                // If the dialog has no debugDataManager, the safe call skips the export and the
                // click does nothing.
                dialog.debugDataManager?.exportLogs(context)
            }
            1 -> {
                (this.target as LogEntryAdapter).let { adapter ->
                    val holder = this.argument as LogEntryAdapter.LogEntryViewHolder
                    // The position is read from the holder when the click happens, not captured
                    // when the listener was built.
                    val item = adapter.getItem(holder.bindingAdapterPosition)
                    // expandedItems works as a toggle set: an item that is present counts as
                    // expanded, and each click flips its membership.
                    if (adapter.expandedItems.contains(item)) {
                        adapter.expandedItems.remove(item)
                    } else {
                        adapter.expandedItems.add(item)
                    }
                    // Only this row is rebound, so it redraws in its new expanded or collapsed
                    // state.
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
            2 -> {
                (this.target as LogsFragment).let { fragment ->
                    val path = (this.argument as LogItem).path
                    val context = fragment.context
                    if (context != null) {
                        // The authority is the package name plus a fixed suffix, and it must match
                        // a declared FileProvider, or getUriForFile throws
                        // IllegalArgumentException.
                        val fileUri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.com.telriro.premiumhelper.share",
                            File(path)
                        )

                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        // The content URI goes in EXTRA_STREAM so the receiving app reads the file
                        // through the provider.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)

                        val chooserIntent = Intent.createChooser(shareIntent, "Share Logs File")

                        // The plain send intent is checked here, not the chooser: with no handler,
                        // a toast is shown and nothing is started.
                        if (shareIntent.resolveActivity(context.packageManager) != null) {
                            PremiumHelper.getInstance().ignoreAppBackgroundEvent()
                            fragment.startActivity(chooserIntent)
                        } else {
                            Toast.makeText(context, "No app available to handle this action", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                (this.target as SimpleAdapterDelegate<*,*>).let { thiz ->
                    val item = this.argument as GameThemeItem
                    // With no listener set, the theme click is ignored; otherwise the item's
                    // themeId goes to the listener's activity.
                    thiz.listener?.let { listener ->
                        val parentActivity = listener.activity
                        parentActivity.selectTheme(item.themeId)
                    }
                }
            }
        }
    }
}
