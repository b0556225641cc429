/*
 * Home screen widget provider that, on each update, gives every widget instance a search button
 * opening IndexActivity with a "query" extra of "hello".
 */
package com.ralnefen.englishdictionary;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.ralnefen.englishdictionary.activities.IndexActivity;

public class SearchWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        for (int id : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.search_widget);

            Intent intent = new Intent(context, IndexActivity.class);
            intent.putExtra("query", "hello");
            // CLEAR_TOP with SINGLE_TOP reuses a running IndexActivity at the top of the task
            // instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Using the widget id as the request code keeps one PendingIntent per widget, and
            // FLAG_UPDATE_CURRENT refreshes its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.search_Btn, pendingIntent);
            appWidgetManager.updateAppWidget(id, views);
        }
    }
}
