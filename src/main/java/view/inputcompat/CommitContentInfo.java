/*
 * Wraps committed content data behind one interface so callers can read the content URI,
 * description and link URI on any API level. On API 25 and later, the data lives in a platform
 * InputContentInfo. On older levels, only the three values are stored, permission requests do
 * nothing, and unwrap returns null. Instances come either from the three values or from an
 * existing platform object.
 */
package view.inputcompat;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentInfo {
    /**
     * Chosen once in the constructor and never replaced.
     */
    public final InputContentInfoImpl impl;

    /**
     * Delegates every call to the wrapped platform InputContentInfo, a class that needs API 25 or
     * later.
     */
    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        /**
         * Throws ClassCastException if given anything but an InputContentInfo.
         */
        public InputContentInfoApi25(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        @Override
        public final Uri contentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final ClipDescription description() {
            return this.info.getDescription();
        }

        @Override
        public final Uri linkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }

        /**
         * Returns the platform object itself, so callers can pass it back to platform APIs.
         */
        @Override
        public final Object unwrap() {
            return this.info;
        }

        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }
    }

    public interface InputContentInfoImpl {
        Uri contentUri();

        ClipDescription description();

        Uri linkUri();

        void requestPermission();

        Object unwrap();
    }

    /**
     * Used below API 25, where the platform class is absent; it just stores the three values.
     */
    public static final class InputContentInfoLegacy implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoLegacy(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public final Uri contentUri() {
            return this.contentUri;
        }

        @Override
        public final ClipDescription description() {
            return this.description;
        }

        @Override
        public final Uri linkUri() {
            return this.linkUri;
        }

        /**
         * There is no platform object to ask for permission, so this does nothing.
         */
        @Override
        public final void requestPermission() {
        }

        /**
         * null tells callers there is no platform object behind this wrapper.
         */
        @Override
        public final Object unwrap() {
            return null;
        }
    }

    public CommitContentInfo(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // The API level decides the implementation, so the same arguments give a platform-backed
        // or plain holder depending on the device.
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.impl = new InputContentInfoLegacy(uri, clipDescription, uri2);
        }
    }

    public CommitContentInfo(InputContentInfoApi25 inputContentInfoApi25) {
        this.impl = inputContentInfoApi25;
    }
}
