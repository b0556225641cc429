// Stand-in for ML Kit text recognition (not served here, and this host has no recognition
// model): the recogniser finds no text in any image, so the app takes its "nothing to scan" path.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import java.util.ArrayList;

public class TextRecognition {
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> Tasks.forResult(new Text("", new ArrayList<>()));
    }
}
