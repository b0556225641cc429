/*
 * Filters directory listings for names starting with "event". Mode 0 accepts all of them, while
 * any other mode also rejects names ending in an underscore, so "event1_" passes mode 0 but not
 * mode 1.
 */
package app.persistence.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                Charset charset = CrashlyticsReportPersistence.e;
                return str.startsWith("event");
            default:
                Charset charset2 = CrashlyticsReportPersistence.e;
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}
