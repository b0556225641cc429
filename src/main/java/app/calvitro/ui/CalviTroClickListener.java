/*
 * Turns a numeric action code into a navigation step on the activity. Code 0 closes the activity.
 * Every other code sets which screen option to open, and for some codes also where it was opened
 * from, then calls openSelectedScreen. Each listener is bound to one code at construction, so one
 * instance serves one button.
 */
package app.calvitro.ui;

import android.view.View;

import com.ralnefen.englishdictionary.activities.calvitro.CalviTroActivity;

public final class CalviTroClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own branches; anything else takes the default branch.
     */
    public final int action;
    public final CalviTroActivity activity;

    public CalviTroClickListener(CalviTroActivity calviTroActivity, int action) {
        this.action = action;
        this.activity = calviTroActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int defaultChoice = CalviTroActivity.defaultChoice;
                this.activity.finish();
                return;
            case 1:
                CalviTroActivity calviTroActivity = this.activity;
                calviTroActivity.selectedOption = 0;
                calviTroActivity.openSelectedScreen();
                return;
            case 2:
                CalviTroActivity calviTroActivity2 = this.activity;
                calviTroActivity2.selectedOption = 4;
                calviTroActivity2.openSelectedScreen();
                return;
            case 3:
                CalviTroActivity calviTroActivity3 = this.activity;
                calviTroActivity3.selectedOption = 1;
                calviTroActivity3.openSelectedScreen();
                return;
            // Codes 4, 5 and the default all select option 3 and differ only in the from value
            // they set: 0, 1 and 2.
            case 4:
                CalviTroActivity calviTroActivity4 = this.activity;
                calviTroActivity4.selectedOption = 3;
                calviTroActivity4.from = 0;
                calviTroActivity4.openSelectedScreen();
                return;
            case 5:
                CalviTroActivity calviTroActivity5 = this.activity;
                calviTroActivity5.selectedOption = 3;
                calviTroActivity5.from = 1;
                calviTroActivity5.openSelectedScreen();
                return;
            // Any unlisted code, such as 6 or -1, ends up here with option 3 and from set to 2.
            default:
                CalviTroActivity calviTroActivity6 = this.activity;
                calviTroActivity6.selectedOption = 3;
                calviTroActivity6.from = 2;
                calviTroActivity6.openSelectedScreen();
                return;
        }
    }
}
