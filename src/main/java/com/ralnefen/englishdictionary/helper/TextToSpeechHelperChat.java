/*
 * A single shared instance speaks text either through the Android TextToSpeech engine or by
 * streaming audio from a URL with MediaPlayer, chosen by useTts. Callers set the public fields
 * (context, activity, locale, audioUrlTemplate, callback1) before use, and must wait for initTts
 * to report success before the engine path can speak. Progress reaches callback1 as start, done,
 * error and stop events. Engine events and stop's onStop are posted to the activity's UI thread,
 * while online-path events are called directly from the MediaPlayer listeners. stop() and the
 * engine's onDone share stopRequested, so a stopped utterance reports onStop instead of onDone.
 */
package com.ralnefen.englishdictionary.helper;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

public class TextToSpeechHelperChat {

    /**
     * The private constructor prevents other instances, so every field below is state shared by
     * all callers of this one object.
     */
    public static final TextToSpeechHelperChat instance = new TextToSpeechHelperChat();
    /**
     * Used to create the engine, check the network, build the MediaPlayer source and show toasts,
     * so it must be set before initTts or speak.
     */
    public Context context;
    public TextToSpeech tts;
    public boolean ttsReady = false;
    /**
     * Only its language code is used, in place of "**" in the URL template on the online path.
     */
    public Locale locale;
    /**
     * May be null; every call on it is guarded, and events are dropped while it is null.
     */
    public iTextToSpeechHelper callback1;
    public boolean useTts = false;
    /**
     * "**" is replaced by the language code and "##" by the UTF-8 URL-encoded text; for example,
     * locale English and text "good day" give "en" and "good+day".
     */
    public String audioUrlTemplate;
    /**
     * Holds the player for the current online request; it is released and cleared on completion,
     * in stop() while playing, and before the next speak.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Engine events and stop's onStop are posted through runOnUiThread on this activity; while it
     * is null those events are not delivered.
     */
    public Activity activity;
    public int errorState;
    /**
     * Set by stop() just before tts.stop() so that the interrupted utterance's onDone is not
     * forwarded; cleared on the next onStart and after each onDone.
     */
    public boolean stopRequested = false;
    public Voice voice;

    private TextToSpeechHelperChat() {
    }

    // Create the Google TTS engine and report the init result to the listener
    public void initTts(iTtsListener listener) {
        // The engine reports its status later through onInit; only after iTtsListener.onSuccess
        // can speak() with useTts produce sound.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If tts is still null when onInit reports success, neither listener method is called.
                if (tts != null || status != TextToSpeech.SUCCESS) {
                    if (status == TextToSpeech.SUCCESS) {
                        ttsReady = true;
                        // The engine delivers these progress callbacks off the UI thread, so each
                        // one is posted to the activity before reaching callback1.
                        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

                            @Override
                            public void onStart(String s) {
                                // Clears a stop flag left from an earlier utterance so that this
                                // utterance's onDone is reported.
                                stopRequested = false;
                                if (callback1 != null && activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            callback1.onStart(s);
                                        }
                                    });
                                }
                            }

                            public void onDone(String s) {
                                // After stop(), callback1 has already received onStop, so onDone
                                // is suppressed; the flag is then reset so the next utterance is
                                // unaffected.
                                if (callback1 != null && activity != null && !stopRequested) {
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            callback1.onDone(s);
                                        }
                                    });
                                }
                                stopRequested = false;
                            }

                            @Override
                            public void onError(String s) {
                                if (callback1 != null && activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            callback1.onError(s);
                                        }
                                    });
                                }
                            }
                        });
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        ttsReady = false;
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                }
            }
        }, "com.google.android.tts");
    }

    /**
     * Exactly one of its two methods is called for each init that reaches the outer check,
     * depending on the status.
     */
    public interface iTtsListener {
        void onSuccess();
        void onFailure();
    }

    // Check if TTS or the media player is speaking
    public boolean isSpeaking() {
        // The engine is checked first whenever it exists, and the media player is consulted only
        // when tts is null; with neither, the result is false.
        if (tts != null) {
            return tts.isSpeaking();
        } else if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }


    // Speak the given text
    public void speak(String text) {
        if (useTts) {
            // With no engine, nothing is spoken and no callback fires.
            if (tts != null) {
                // The id is the singleton's hash code, so every utterance carries the same id,
                // which callbacks receive as s; QUEUE_FLUSH drops anything already queued or
                // playing.
                String st = Integer.toString(hashCode());
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, st);
            }
        } else {
            // Online path. When Constants.isNetworkAvailable(context) is false, Constants.showToast is called and callback1
            // gets onError with an empty id.
            if (Constants.isNetworkAvailable(context)) {
                String lang = locale.getLanguage();
                try {
                    // Releasing the previous player first keeps a single live player, which stop()
                    // and isSpeaking depend on.
                    if(mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(context, Uri.parse(audioUrlTemplate.replace("**", lang).replace("##",
                            URLEncoder.encode(text, "UTF-8"))));
                    // prepareAsync returns at once; playback starts later in onPrepared.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            try {
                                if(callback1 != null) {
                                    // On the online path, events carry an empty id.
                                    callback1.onStart("");
                                }
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    mediaPlayer.start();
                                } else {
                                    mediaPlayer.start();
                                }

                            } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            } catch (Exception ex) {
                            ex.printStackTrace();
                             }
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Log.e("error", String.format("Error(%s%s)", what, extra));
                            if (errorState != 0) {
                                Constants.showToast(context, "Audio Coming Soon");
                            }
                            Constants.showToast(context, "Audio Coming Soon");
                            if(callback1 != null){
                                callback1.onError("");
                            }
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // go on to call the completion listener.
                            return true;
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Clearing the field after release lets isSpeaking and stop see that
                            // no player remains before onDone is sent.
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            if(callback1 != null){
                                callback1.onDone("");
                            }
                        }
                    });
                } catch (IOException ex) {
                    // Failures in setDataSource or in URL encoding end here and are reported as
                    // onError with an empty id.
                    ex.printStackTrace();
                    if(callback1 != null){
                        callback1.onError("");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if(callback1 != null){
                        callback1.onError("");
                    }
                }

            } else {
                Constants.showToast(context, "Internet Connection Required");
                if(callback1 != null){
                    callback1.onError("");
                }
            }
        }
    }

    // Stop the current speech
    public void stop() {
        try {
            // Only an utterance that is speaking is stopped, and the flag is set before tts.stop()
            // so that its onDone is swallowed.
            if (tts != null && tts.isSpeaking()) {
                stopRequested = true;
                tts.stop();
                if (callback1 != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback1.onStop();
                        }
                    });
                }
            }
            // A player that is still preparing is not playing, so this check leaves it alone.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (callback1 != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback1.onStop();
                        }
                    });
                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Interface for handling speech progress callbacks
    public interface iTextToSpeechHelper {
        /**
         * s is the utterance id on the engine path and an empty string on the online path.
         */
        void onStart(String s);
        void onDone(String s);
        void onError(String s);
        /**
         * Sent by stop() in place of onDone.
         */
        void onStop();
    }
}
