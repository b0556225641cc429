// Stand-in for ML Kit's Latin text recogniser options (ML Kit text recognition is not served here).
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
