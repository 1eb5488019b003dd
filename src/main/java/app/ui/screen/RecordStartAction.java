/*
 * Handles a press on the record control, with three outcomes chosen from state holders. If
 * recordingFlag is true, it sets status to StartAgainConfirmation. If recording is not paused, it
 * logs analytics and hands off to onFinished with false. Otherwise it resumes the paused
 * MediaRecorder and marks recordState as recording. Each path first records a Sentry breadcrumb
 * stating whether recording will happen and whether it was paused.
 */
package app.ui.screen;

import android.media.MediaRecorder;
import android.os.Build;

import bottomsheet.b0_2;

import io.sentry.Breadcrumb;
import io.sentry.O0_2;
import io.sentry.SentryLevel;

import timber.log.Timber;

import y2.AnalyticsLogger;

import app.state3.p0_2;
import app.state3.w0_2;

import app.request.params.AnalyticsEvent;

import Za.Pair;
import Za.Result;
import Za.ResultKt;
import Za.Unit;

public final class RecordStartAction implements nb.Function0 {

    public final AnalyticsLogger plugin;

    public final RecorderStateHolder stateHolder;

    public final nb.Function1 onFinished;

    /**
     * Holds a Boolean. When it is true, a press leads to the start-again confirmation and no
     * recording call is made.
     */
    public final p0_2 recordingFlag;

    public final p0_2 status;

    /**
     * Holds a Boolean that is read only when recordingFlag is false. It selects between a fresh
     * start and a resume.
     */
    public final p0_2 paused;

    public final RecorderStateHolder recorderHolder;

    public final w0_2 recordState;

    public final b0_2 cache;

    public RecordStartAction(final b0_2 cache, final AnalyticsLogger plugin, final RecorderStateHolder stateHolder, final nb.Function1 function1, final p0_2 recordingFlag, final p0_2 status, final p0_2 paused, final RecorderStateHolder recorderHolder, final w0_2 recordState) {
        this.cache = cache;
        this.plugin = plugin;
        this.stateHolder = stateHolder;
        this.onFinished = function1;
        this.recordingFlag = recordingFlag;
        this.status = status;
        this.paused = paused;
        this.recorderHolder = recorderHolder;
        this.recordState = recordState;
    }

    @Override
    public final Object invoke() {
        // This check has priority: recordingFlag true wins even when paused is also true.
        if ((Boolean) this.recordingFlag.getValue()) {
            final Breadcrumb breadcrumb = new Breadcrumb();
            breadcrumb.b = "Status Changed";
            breadcrumb.e = "recordVoice";
            breadcrumb.f = SentryLevel.INFO;
            // The two breadcrumb flags describe the branch taken. Here willRecord is false and
            // hasPaused is true.
            breadcrumb.b(Boolean.FALSE, "willRecord");
            breadcrumb.b(Boolean.TRUE, "hasPaused");
            O0_2.a(breadcrumb);
            final L.RecorderDialog startAgainConfirmation = L.RecorderDialog.StartAgainConfirmation;
            this.status.setValue(startAgainConfirmation);
            this.cache.c();
            return Unit.a;
        } else if (!((Boolean) this.paused.getValue()).booleanValue()) {
            final Breadcrumb breadcrumb2 = new Breadcrumb();
            breadcrumb2.b = "Status Changed";
            breadcrumb2.e = "recordVoice";
            breadcrumb2.f = SentryLevel.INFO;
            breadcrumb2.b(Boolean.TRUE, "willRecord");
            breadcrumb2.b(Boolean.FALSE, "hasPaused");
            O0_2.a(breadcrumb2);
            final AnalyticsLogger b = this.plugin;
            // record_status encodes willRecord and hasPaused as "willRecord:hasPaused". So
            // "true:false" here marks a fresh start and "true:true" below marks a resume.
            Pair[] pairs = {new Pair("record_status", "true:false")};
            b.log(new AnalyticsEvent("record_icon", pairs));
            // This branch makes no recorder call itself. onFinished receives Boolean.FALSE.
            this.onFinished.invoke(Boolean.FALSE);
            return Unit.a;
        } else {
            final Breadcrumb breadcrumb3 = new Breadcrumb();
            breadcrumb3.b = "Status Changed";
            breadcrumb3.e = "recordVoice";
            breadcrumb3.f = SentryLevel.INFO;
            breadcrumb3.b(Boolean.TRUE, "willRecord");
            breadcrumb3.b(Boolean.TRUE, "hasPaused");
            O0_2.a(breadcrumb3);
            final AnalyticsLogger b2 = this.plugin;
            Pair[] pairs2 = {new Pair("record_status", "true:true")};
            b2.log(new AnalyticsEvent("record_icon", pairs2));
            final AudioRecorder audioRecorder = this.recorderHolder.recorder;

            Object result;
            // A throw from resume() is turned into a failure value with ResultKt.a instead of
            // escaping invoke.
            try {
                final MediaRecorder mediaRecorder = audioRecorder.recorder;
                // A null recorder is treated as success: nothing is resumed, but the state below
                // still moves to recording.
                if (mediaRecorder != null) {
                    // MediaRecorder.resume() needs API 24
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Below API 24 this call is skipped and the result still counts as
                        // success.
                        mediaRecorder.resume();
                    }
                }
                result = Unit.a;
            }
            catch (final Throwable th)
            {
                result = ResultKt.a(th);
            }
            final Throwable error = Result.a(result);

            if (error != null)
            {
                // A non-null error is passed to Timber under the RecorderTAG string.
                final Timber.a_2 tree = Timber.a;
                tree.g("RecorderTAG");
                tree.b(error);
            }

            boolean failed = result instanceof Result.Failure;
            // These steps run whatever the resume outcome was. onResumed is called and recordState
            // becomes RecordingState(true) even when the try block caught an error.
            this.stateHolder.onResumed();

            final RecorderState.RecordingState recordingState = new RecorderState.RecordingState(true);
            this.recordState.setValue(recordingState);

            return Unit.a;
        }
    }
}
