package app.home;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names containing "web-app", matched case-sensitively.
 */
public final class WebAppFilenameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        ob.l_2.c(name);
        return xb.l_2.A0(name, "web-app", false);
    }
}
