/*
 * Singleton that relays app state to registered ad sessions: a sends each session in registry list
 * c.c.a a setState call of "foregrounded" or "backgrounded" plus its publisher's field a, and b
 * reports whether any session in list c.c.b has a view with window focus.
 */
package com.iab.omid.library.vungle.internal;

import android.annotation.SuppressLint;
import android.view.View;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

import java.util.Collections;
import java.util.Iterator;

public class b extends d {
    @SuppressLint({"StaticFieldLeak"})
    public static final b e = new b();

    private b() {
    }

    @Override
    public final void a(boolean foreground) {
        Iterator it = Collections.unmodifiableCollection(c.c.a).iterator();
        while (it.hasNext()) {
            com.iab.omid.library.vungle.adsession.a_2 session = (com.iab.omid.library.vungle.adsession.a_2) it.next();
            AdSessionStatePublisher adSessionStatePublisher = session.e;
            // Sessions whose publisher b.get() returns null get no script.
            if (adSessionStatePublisher.b.get() != null) {
                h.a.a(adSessionStatePublisher.h(), "setState", foreground ? "foregrounded" : "backgrounded", adSessionStatePublisher.a);
            }
        }
    }

    @Override
    public final boolean b() {
        Iterator it = Collections.unmodifiableCollection(c.c.b).iterator();
        while (it.hasNext()) {
            View view = ((com.iab.omid.library.vungle.adsession.a_2) it.next()).d.get();
            // Returns at the first focused view; a null view counts as unfocused.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
