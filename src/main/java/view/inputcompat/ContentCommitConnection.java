/*
 * Intercepts content commits on a wrapped input connection and offers them to a callback first.
 * The platform content object is converted to CommitContentInfo on API 25 and later. Commits the
 * callback does not accept go on to the wrapped connection.
 */
package view.inputcompat;

import editor.ContentCommitCallback;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentCommitCallback callback;

    public ContentCommitConnection(InputConnection inputConnection, ContentCommitCallback contentCommitCallback) {
        // The false argument makes the wrapper non-mutable, so its target connection is fixed.
        super(inputConnection, false);
        this.callback = contentCommitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // The callback gets null when the platform passes null or when the device is below API 25.
        CommitContentInfo commitContentInfo = inputContentInfo != null && Build.VERSION.SDK_INT >= 25
                ? new CommitContentInfo(new CommitContentInfo.InputContentInfoApi25(inputContentInfo))
                : null;
        // Returning true means the callback consumed the content, and the wrapped connection never
        // sees it.
        if (this.callback.onCommitContent(commitContentInfo, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
