/*
 * Handles main menu button clicks, with one listener per button told apart by the action code: 0
 * opens settings, 1 starts theme selection for a square board, and any other value opens game
 * history.
 */
package app.mainmenu

import android.content.Intent
import android.view.View
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory.GameHistoryActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.ThemeSelectorActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.mainmenu.MainMenuActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.SettingsActivity

class MainMenuClickListener(val activity:MainMenuActivity, val action:Int):View.OnClickListener {

    override fun onClick(v: View?) {

        return when(action){
            0 -> {
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
            1 -> {
                val sizes = activity.pref.value
                // The size comes from the activity's pref list at the bottom selector's current
                // index; the binding must already be set or !! throws, and the index must fall
                // inside the list.
                val selected = sizes[activity.activityMainMenuBinding!!.bottomSelector.currentIndex]
                val intent = Intent(activity, ThemeSelectorActivity::class.java)
                // Rows and columns get the same value, so selecting 4 gives a 4x4 board.
                intent.putExtra("row_count",selected)
                intent.putExtra("col_count",selected)
                activity.startActivityForResult(intent,100)
                // Called right after starting the activity so the slide animation applies to this
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            else -> {
                activity.startActivity(Intent(activity, GameHistoryActivity::class.java))
            }
        }
    }
}
