/*
 * Watches screen on and off broadcasts and sends a setDeviceLockState call of "locked" or
 * "unlocked" to each session in registry list c.c.a, but only when the combined lock state
 * changes. a(context) registers the receiver; each broadcast calls b with the new screen state
 * before storing that state in field b.
 */
package com.iab.omid.library.vungle.internal;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public class j {
    @SuppressLint({"StaticFieldLeak"})
    public static final j d = new j();
    public WeakReference<Context> a;
    public boolean b = false;
    /**
     * Second lock flag; the previous combined state is b or c_3, and the receiver passes this flag
     * through unchanged.
     */
    public boolean c_3 = false;

    public final void b(boolean screenOff, boolean lockFlag) {
        boolean locked = lockFlag || screenOff;
        // Example: with b and c_3 false, SCREEN_OFF gives true against false and sends "locked",
        // and a later SCREEN_ON sends "unlocked". While c_3 is true, screen changes send nothing.
        if (locked != (this.c_3 || this.b)) {
            Iterator it = Collections.unmodifiableCollection(c.c.a).iterator();
            while (it.hasNext()) {
                com.iab.omid.library.vungle.adsession.a_2 session = (com.iab.omid.library.vungle.adsession.a_2) it.next();
                AdSessionStatePublisher adSessionStatePublisher = session.e;
                boolean isLocked = screenOff || lockFlag;
                if (adSessionStatePublisher.b.get() != null) {
                    h.a.a(adSessionStatePublisher.h(), "setDeviceLockState", isLocked ? "locked" : "unlocked");
                }
            }
        }
    }

    public final void a(Context context) {
        this.a = new WeakReference<>(context);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                boolean screenOff;
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenOff = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenOff = false;
                } else {
                    return;
                }
                // Runs before the assignment below, so that b compares against the previous value
                // of field b.
                j.this.b(screenOff, j.this.c_3);
                j.this.b = screenOff;
            }
        }, intentFilter);
    }
}
