/*
 * Broadcast receiver; onReceive only compares the incoming action with the app's widget-pinned
 * action string.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetPinnedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        "com.ralnefen.englishdictionary.WIDGET_PINNED".equals(intent.getAction());

    }
}
