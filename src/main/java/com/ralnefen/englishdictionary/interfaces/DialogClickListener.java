/*
 * Dialog button callbacks: the first two methods receive the generic DialogInterface, the third an
 * AppCompat AlertDialog, and each also gets a type string plus a selected string.
 */
package com.ralnefen.englishdictionary.interfaces;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Button callbacks of a screen's dialogs.
 */
public interface DialogClickListener {
    void onDialogPositiveButtonClick(DialogInterface dialog, String typeLeft, String selectedText);

    void onDialogNegativeButtonClick(DialogInterface dialog, String typeLeft, String selectedText);

    void onDialogButtonClick(AlertDialog dialog, String typeLeft, String item);
}
