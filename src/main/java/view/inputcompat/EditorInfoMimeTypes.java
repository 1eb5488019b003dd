/*
 * Writes the accepted content MIME types straight into an EditorInfo's platform field.
 */
package view.inputcompat;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoMimeTypes {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        // Assigns the caller's array itself; contentMimeTypes is a platform field from API 25.
        editorInfo.contentMimeTypes = strArr;
    }
}
