/*
 * Adapts one of two static methods on r into a FunctionWithThrowable. apply passes the stored
 * provider and the given LocationManager to r.b when mode is 0 and to r.a for any other mode, and
 * returns that method's result.
 */
package location;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r;

public final class LocationManagerFunction implements FunctionWithThrowable {
    public final int mode;
    public final r provider;

    public LocationManagerFunction(r provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return r.b(this.provider, (LocationManager) obj);
            default:
                return r.a(this.provider, (LocationManager) obj);
        }
    }
}
