/*
 * Click listener that closes the dialog given to its constructor whenever the bound view is
 * clicked.
 */
package com.ralnefen.englishdictionary.activities;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Both branches dismiss, so every mode value ends in the same close.
        if (this.mode != 0) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
