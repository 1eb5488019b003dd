/*
 * Serves two callbacks over one fixed audio file, chosen by kind. Kind 0 reads the file's duration
 * through a MediaMetadataRetriever passed in. Any other kind adds the file as an "audio" part to a
 * multipart form builder. The argument to invoke must match the kind, or the cast throws
 * ClassCastException.
 */
package app.misc;

import kotlin.Unit;

import android.media.MediaMetadataRetriever;

import app.ui.actions.IntentAndFileRunner;

import forms.FileBody;
import forms.FormBuilder;
import forms.FormPart;

import http.HeaderMap;
import http.HeaderNames;
import http.Headers;
import http.HeadersBuilder;

import functions.Function1;

import internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class AudioFileAction implements Function1 {
    public final int kind;
    public final File file;

    public AudioFileAction(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke(Object ob) {
        File file = this.file;
        switch (this.kind) {
            case 0:
                MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) ob;
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                // duration in milliseconds
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                // Returns null when the retriever reports no duration; a non-numeric value would
                // make parseLong throw NumberFormatException.
                return extractMetadata != null ? Long.valueOf(Long.parseLong(extractMetadata)) : null;
            default:
                FormBuilder formBuilder = (FormBuilder) ob;
                Intrinsics.checkNotNullParameter(formBuilder, "$this$formData");
                FormBuilder.prepare(formBuilder);
                // The declared body length comes from File.length(), which is 0 for a missing
                // file, so the file must exist when this runs.
                FileBody fileBody = new FileBody(file.length(), new IntentAndFileRunner(15, file));
                HeaderMap.Companion companion = HeaderMap.Companion;
                HeadersBuilder headersBuilder = new HeadersBuilder(0);
                List<String> headerNames = HeaderNames.values;
                headersBuilder.append("Content-Type", "audio/mpeg");
                headersBuilder.append("Content-Disposition", "filename=\"" + file.getName() + "\"");
                Unit unit = Unit.INSTANCE;
                Headers headers = headersBuilder.build();
                // The part is appended rather than replaced, so running this twice on one builder
                // yields two "audio" parts.
                formBuilder.parts.add(new FormPart("audio", fileBody, headers));
                return Unit.INSTANCE;
        }
    }
}
