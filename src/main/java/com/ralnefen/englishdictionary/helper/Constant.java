/*
 * Holds mutable static state shared across screens, such as the last message, the selected word
 * and the quiz counters, plus helpers that play a short sound or vibrate.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.models.ConfusedWordModel;

public class Constant {

    public static String lastMessage = "";

    public static ConfusedWordModel confusedWord;

    public static String selectedWord = "";
    public static int correctCount = 0;
    public static int wrongCount = 0;

    /**
     * MediaPlayer.create returns null when it cannot load the sound, so start then throws and the
     * catch only prints the trace; the two methods below behave the same way.
     */
    public static void playChime(Context myContext) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(myContext, 2131886083); // raw sound resource
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void playBeep(AppCompatActivity myContext) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(myContext, 2131886094); // raw sound resource
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playAlert(AppCompatActivity myContext) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(myContext, 2131886101); // raw sound resource
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static int soundVolume = 1;
    public static int vibrationLevel = 1;
    public static Vibrator vibrator=null;

    public static void vibrate(Context context) {
        // The Vibrator is looked up once and kept in the static field for later calls; each call
        // vibrates for 100 ms.
        if(vibrator==null){
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if(vibrator != null){
            vibrator.vibrate(100);
        }
    }
}
