/*
 * Serves several TranslatorActivity views with one click listener class, with the action picked by
 * the code given at construction. Code 0 goes back; 1 validates the input and network, then
 * translates; 2 and 3 start speech recognition with isSwapped false or true; any other code opens
 * the camera. It reads and writes the activity's fields directly: inputText, textToTranslate,
 * speechDialog and isSwapped.
 */
package com.ralnefen.englishdictionary.activities;

import android.view.View;
import android.widget.Toast;

import com.ralnefen.englishdictionary.SharedClass;
import com.ralnefen.englishdictionary.utils.PhUtils;

public final class TranslatorClickListener implements View.OnClickListener {
    /**
     * Fixed per listener instance; selects the branch in onClick.
     */
    public final int switching_field;
    public final TranslatorActivity translatorActivity;


    public TranslatorClickListener(TranslatorActivity translatorActivity, int switching_field) {
        this.switching_field = switching_field;
        this.translatorActivity = translatorActivity;

    }

    @Override
    public final void onClick(View v) {

        switch (this.switching_field) {


            case 0: {
                this.translatorActivity.onBackPressed();
                break;
            }
            case 1: {
                PhUtils.logEvent("translate_button");
                // The dialog is shown first, so every early exit below must dismiss it: empty
                // input, or a failed SharedClass.isNetworkAvailable check.
                this.translatorActivity.speechDialog.show();
                // Stored on the activity for translateInput to read.
                this.translatorActivity.textToTranslate = this.translatorActivity.inputText.getText().toString();
                if (this.translatorActivity.textToTranslate.equals("")) {
                    this.translatorActivity.speechDialog.dismiss();
                    // 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(this.translatorActivity.activity, "Enter Text", 0).show();
                    break;
                }
                if (!SharedClass.isNetworkAvailable(this.translatorActivity.activity)) {
                    Toast.makeText(this.translatorActivity.activity, "You can not use this feature without Internet, Please Check your Internet", 0).show();
                    this.translatorActivity.speechDialog.dismiss();
                    break;
                }
                // Translating from the button always clears isSwapped first.
                this.translatorActivity.isSwapped = false;

                try {
                    this.translatorActivity.translateInput();
                } catch (Exception e) {
                    // Any exception from translateInput is rethrown as unchecked.
                    throw new RuntimeException(e);
                }
                break;
            }
            case 2: {
                this.translatorActivity.isSwapped = false;
                // Speech recognition starts only when requestAudioPermission returns false.
                if (this.translatorActivity.requestAudioPermission()) break;
                translatorActivity.startSpeechRecognition();
                break;
            }
            case 3: {
                // Same as code 2 except that isSwapped is set to true.
                this.translatorActivity.isSwapped = true;
                if (this.translatorActivity.requestAudioPermission()) break;
                translatorActivity.startSpeechRecognition();
                break;
            }
            default: {
                // Reached for any code other than 0 to 3, and is passed the clicked view.
                this.translatorActivity.opencamera(v);
            }
        }
    }
}
