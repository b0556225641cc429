// Stand-in for ML Kit's InputImage (ML Kit text recognition is not served here): holds the image's URI.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.IOException;

public class InputImage {
    public final Uri uri;

    private InputImage(Uri uri) {
        this.uri = uri;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        // Opening the image fails as the real call does when it cannot be read.
        context.getContentResolver().openInputStream(uri).close();
        return new InputImage(uri);
    }
}
