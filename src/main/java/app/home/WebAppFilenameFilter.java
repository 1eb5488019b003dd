/*
 * Accepts file names that begin with "web-app" and ignores the directory; for example,
 * "web-app-cache" passes but "old-web-app" does not.
 */
package app.home;

import java.io.File;
import java.io.FilenameFilter;

public final class WebAppFilenameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(name);
        return name.startsWith("web-app");
    }
}
