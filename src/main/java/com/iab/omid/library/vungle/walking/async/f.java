/*
 * Async task that forwards a JSON state only when it needs sending. doInBackground checks field d
 * against the provider's last stored object, and when the check is false it stores d and returns
 * its text. onPostExecute passes non-empty text, with field e, to the g method of each session
 * publisher whose h_2 is in c_3.
 */
package com.iab.omid.library.vungle.walking.async;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.vungle.walking.async.a_2 {
    public f() {
        super(null, null, null, 0L);
        throw null;
    }

    @Override
    public final void onPostExecute(String str) {
        if (!TextUtils.isEmpty(str)) {
            com.iab.omid.library.vungle.internal.c registry = com.iab.omid.library.vungle.internal.c.c;
            if (registry != null) {
                for (com.iab.omid.library.vungle.adsession.a_2 session : Collections.unmodifiableCollection(registry.a)) {
                    if (c_3.contains(session.h_2)) {
                        session.e.g(str, this.e);
                    }
                }
            }
        }
        super.onPostExecute(str);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        b.b_2 provider = this.b;
        JSONObject previous = provider.a();
        JSONObject state = this.d;
        // When utils.c.f returns true, nothing is stored and null comes back, which onPostExecute
        // skips because TextUtils.isEmpty treats null as empty.
        if (com.iab.omid.library.vungle.utils.c.f(state, previous)) {
            return null;
        }
        provider.a(state);
        return state.toString();
    }

    public f(b.b_2 provider, HashSet sessionIds, JSONObject state, long timestamp) {
        super(provider, sessionIds, state, timestamp);
    }
}
