/*
 * Static one-line wrappers around the Android ad services APIs. Three of them fetch the app set
 * ID, advertising ID and ad selection managers through their get factories. Three others create or
 * fill an AdSelectionConfig builder, meant to be used as newAdSelectionConfigBuilder, then
 * withDecisionLogicUri and withTrustedScoringSignalsUri. Each of those returns what the setter
 * returns, so the calls chain.
 */
package R;

import android.adservices.adid.AdIdManager;
import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.adservices.appsetid.AppSetIdManager;
import android.net.Uri;

public final class AdServicesHelper {
    public static AppSetIdManager getAppSetIdManager() {
        return AppSetIdManager.get(null);
    }

    /**
     * Puts Uri.EMPTY, the platform's shared empty Uri, in the trusted scoring signals slot of the
     * builder.
     */
    public static AdSelectionConfig.Builder withTrustedScoringSignalsUri(AdSelectionConfig.Builder builder) {
        return builder.setTrustedScoringSignalsUri(Uri.EMPTY);
    }

    public static AdIdManager getAdIdManager() {
        return AdIdManager.get(null);
    }

    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    /**
     * A non-null object of another type raises ClassCastException, while null passes the cast;
     * nothing is returned either way.
     */
    public static void castAdSelectionManager(Object manager) {
        // Only checks that the object is an AdSelectionManager.
        AdSelectionManager adSelectionManager = (AdSelectionManager) manager;
    }

    public static void doNothing() {
    }

    public static AdSelectionManager getAdSelectionManager() {
        return AdSelectionManager.get(null);
    }

    public static AdSelectionConfig.Builder withDecisionLogicUri(AdSelectionConfig.Builder builder) {
        return builder.setDecisionLogicUri(Uri.EMPTY);
    }
}
