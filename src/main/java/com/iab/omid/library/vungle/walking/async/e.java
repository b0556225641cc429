/*
 * Async task that, in the background, turns the JSON object in field d into text. On completion it
 * hands that text, with field e, to the c method of the publisher of each registered session whose
 * h_2 is contained in c_3.
 */
package com.iab.omid.library.vungle.walking.async;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.vungle.walking.async.a_2 {
    public e() {
        super(null, null, null, 0L);
        throw null;
    }

    /**
     * Unlike f, this delivers the result even when the text is empty.
     */
    @Override
    public final void onPostExecute(String str) {
        com.iab.omid.library.vungle.internal.c registry = com.iab.omid.library.vungle.internal.c.c;
        if (registry != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 session : Collections.unmodifiableCollection(registry.a)) {
                if (c_3.contains(session.h_2)) {
                    session.e.c(str, this.e);
                }
            }
        }
        // The superclass completion runs only after every matching session has been notified.
        super.onPostExecute(str);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.d.toString();
    }

    public e(b.b_2 provider, HashSet sessionIds, JSONObject state, long timestamp) {
        super(provider, sessionIds, state, timestamp);
    }
}
