package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the spots-dialog library's progress dialog (not served by Maven Central): a plain
 * AlertDialog that says the content is loading.
 */
public class SpotsDialog extends AlertDialog {

    public SpotsDialog(Context context) {
        super(context);
        setMessage("Loading...");
    }
}
