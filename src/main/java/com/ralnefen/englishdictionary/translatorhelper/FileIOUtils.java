/*
 * Reads the encrypted asset "provider.txt" and decrypts it with AES-CBC, using a key made by
 * joining SharedClass.c to a string resource. loadProviderKey reads the whole asset, passes its
 * bytes to decryptAes and returns the plaintext, or an empty string on any failure. The Translator
 * classes store this result in SharedClass.d.
 */
package com.ralnefen.englishdictionary.translatorhelper;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.SharedClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileIOUtils {

    /**
     * Decrypts AES/CBC/PKCS5Padding ciphertext with a fixed sixteen-byte IV and decodes the result
     * as US-ASCII; a wrong key or damaged data surfaces as one of the declared exceptions.
     */
    public static String decryptAes(
            String key, byte[] ciphertext)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Each ASCII character becomes one byte, so the length check counts characters: a
        // 16-character key passes as an AES-128 key, and a 15- or 17-character key returns ""
        // without decrypting.
        byte[] keyB = key.getBytes(Charset.forName("US-ASCII"));

        if(keyB.length != 16) {
            return "";
        }

        SecretKeySpec skeySpec = new SecretKeySpec(keyB, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        IvParameterSpec iv = new IvParameterSpec(new byte[16]);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        byte[] original = cipher.doFinal(ciphertext);

        return new String(original, Charset.forName("US-ASCII"));
    }

    public static String loadProviderKey(Context c) {
        // The joined string must be exactly 16 characters long, or decryptAes returns "".
        String key = SharedClass.c + c.getResources().getString(R.string.text_chat_dictionary);
        try {
            AssetManager am = c.getAssets();
            InputStream is = am.open("provider.txt");
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return decryptAes(key, buffer);
        } catch (IOException e) {
            Log.e("File", "File read failed: " + e.toString());
        }catch (Exception ex){
            Log.e("File", ex.toString());
        }
        // Reached after a logged exception, so callers get the same "" as for a wrong key length.
        return "";
    }

}
