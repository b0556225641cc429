/*
 * Dialog button listener whose click throws a NullPointerException, whatever dialog or button
 * index it receives.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.DialogInterface;

class AppExceptionHandling$3 implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
