package com.ralnefen.englishdictionary;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ralnefen.englishdictionary.activities.WordOfDay;
import com.ralnefen.englishdictionary.helper.WordStorage;
import com.ralnefen.englishdictionary.models.WordEntry;

/**
 * Shows the latest stored word on each widget and opens WordOfDay when tapped.
 */
public class WordWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            // Get the latest word
            WordEntry word = WordStorage.getLatestWord(context);

            // With no stored word, the text keeps the layout's default.
            if (word != null) {
                views.setTextViewText(R.id.widget_word, word.word);
            }

            // Intent to open app when clicking widget
            Intent intent = new Intent(context, WordOfDay.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from_widget", true);

            // Using widgetId as the request code gives each widget its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes its extras, and FLAG_IMMUTABLE is required from
            // Android 12.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.widget_root_layout, pendingIntent);

            appWidgetManager.updateAppWidget(widgetId, views);

            // Check if this was successful (pinned widget)
            SharedPreferences prefs = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE);
            boolean waiting = prefs.getBoolean("waiting_for_widget", false);

            // A set "waiting_for_widget" flag marks this update as finishing a pin request from the
            // drawer, and the flag is cleared. An ordinary update only refreshes the word.
            if (waiting) {
                Toast.makeText(context, "Widget pinned successfully!", Toast.LENGTH_SHORT).show();
                prefs.edit().putBoolean("waiting_for_widget", false).apply();
            }

        }
    }
}
