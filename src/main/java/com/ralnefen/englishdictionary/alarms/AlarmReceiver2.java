/*
 * Handles a broadcast in four steps: refill Constants.nameList from DBManager, register the
 * notification channel on Android 8 and later, save one randomly chosen entry's id, word and
 * meaning through the SettingsSharedPref editor, then post a notification whose tap opens
 * AlarmNotification. Constants.nameList is a static list shared with other code, and each call
 * replaces its contents.
 */
package com.ralnefen.englishdictionary.alarms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.AlarmNotification;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SettingsSharedPref;

import java.util.Random;

public class AlarmReceiver2 extends BroadcastReceiver {
    public Context context;
    public SettingsSharedPref settingsPref;

    @Override
    public final void onReceive(final Context context, Intent intent) {
        this.context = context;
        settingsPref = new SettingsSharedPref(context);


        try {
            // Clearing before addAll keeps entries from an earlier call out; if the database step
            // throws, the stack trace is printed and the list may be left empty.
            Constants.nameList.clear();
            DBManager dbManager = DBManager.getInstance(this.context.getApplicationContext());
            dbManager.open();
            Constants.nameList.addAll(dbManager.getAllKeys());
            dbManager.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Channels exist from Android 8 (O); the notify call below posts to "tsa_channel".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every broadcast is allowed.
            notificationChannel = new NotificationChannel("tsa_channel", "Cricket App Alarm", importance);
            notificationChannel.setDescription("Cricket App Alarm");
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // An empty list is skipped because nextInt(0) would throw IllegalArgumentException; the
        // preferences then keep the id, word and meaning stored earlier.
        if (Constants.nameList != null && Constants.nameList.size() > 0) {
            // The index runs from 0 to size minus one, e.g. 0 to 499 for 500 entries.
            int nameRandomNumber2 = new Random().nextInt(Constants.nameList.size());
            // Store a random word for the notification screen; the same index is read for id, word
            // and meaning, so all three stored values come from one entry.
            String id = "" + Constants.nameList.get(nameRandomNumber2).id;
            String word = Constants.nameList.get(nameRandomNumber2).word;
            String meaning = Constants.nameList.get(nameRandomNumber2).meaning;
            SharedPreferences.Editor editor = settingsPref.editor;
            editor.putString("id", id);
            editor.putString("word", word);
            editor.putString("meaning", meaning);
            // commit writes synchronously, so the values are persisted before the notification is
            // built.
            editor.commit();
        }

        Intent intent1 = new Intent(this.context, AlarmNotification.class);
        // NEW_TASK is required to start an activity from a receiver's non-activity context.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent1.putExtra("NOTIFICATION", true);
        PendingIntent pendingIntent = null;
        try {
            int flags;
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there; UPDATE_CURRENT refreshes the extras of a pending intent already held
            // under the same request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                pendingIntent = PendingIntent.getActivity(this.context, Constants.ACTIVITY_REQUEST_CODE, intent1, flags);
            } else {
                pendingIntent = PendingIntent.getActivity(this.context, Constants.ACTIVITY_REQUEST_CODE, intent1, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }


            // The channel id must match the one created above for the notification to show on
            // Android 8 and later; auto-cancel removes it when tapped.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.context, "tsa_channel").setContentTitle(Constants.NOTIFICATION_CHANNEL_NAME).setContentText(Constants.NOTIFICATION_TEXT).setSmallIcon(R.drawable.icon_noti).setSound(sound).setAutoCancel(true).setContentIntent(pendingIntent);

            Notification note = mBuilder.build();
            NotificationManager  notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Posting with a fixed id replaces any earlier notification from this receiver
                // instead of stacking a new one.
                notificationManager.notify(Constants.ACTIVITY_REQUEST_CODE, note);
            }


        } catch (Exception e) {
        }

    }
}
