// Stand-in for the Play Store side of Play Integrity: this host has no Play Store for the real
// factory's manager to bind to. It replaces the AAR's IntegrityManagerFactory; the request and
// token types stay the AAR's. The token names the app and the request, and is new on every call.
package com.google.android.play.core.integrity;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class IntegrityManagerFactory {
    public static StandardIntegrityManager createStandard(Context context) {
        String packageName = context.getPackageName();
        return prepareRequest -> Tasks.forResult(tokenRequest -> {
            String verdict = packageName + "|" + tokenRequest.requestHash() + "|" + UUID.randomUUID();
            // Plain Base64 text here, whereas Play Integrity tokens are encrypted and signed, to
            // be decoded on a server.
            String token = Base64.encodeToString(verdict.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            return Tasks.forResult(new StandardIntegrityManager.StandardIntegrityToken() {
                @Override
                public String token() {
                    return token;
                }

                @Override
                public Task<Integer> showDialog(android.app.Activity activity, int requestCode) {
                    return Tasks.forResult(0);
                }
            });
        });
    }
}
