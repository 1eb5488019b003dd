package app.ui.screen;

import android.media.MediaRecorder;
import android.os.Build;

import bottomsheet.ViraBottomSheetState;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;

import timber.log.Timber;

import y2.AnalyticsLogger;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import analytics.AnalyticsEvent;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RecordStartAction implements kotlin.jvm.functions.Function0 {

    public final AnalyticsLogger plugin;

    public final RecorderStateHolder stateHolder;

    public final kotlin.jvm.functions.Function1 onFinished;

    public final MutableState recordingFlag;

    public final MutableState status;

    public final MutableState paused;

    public final RecorderStateHolder recorderHolder;

    public final MutableState recordState;

    public final ViraBottomSheetState cache;

    public RecordStartAction(final ViraBottomSheetState cache, final AnalyticsLogger plugin, final RecorderStateHolder stateHolder, final kotlin.jvm.functions.Function1 function1, final MutableState recordingFlag, final MutableState status, final MutableState paused, final RecorderStateHolder recorderHolder, final MutableState recordState) {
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
        // Three paths: when already recording, ask whether to start again; when not paused, hand
        // off to a fresh start; when paused, resume.
        if ((Boolean) this.recordingFlag.getValue()) {
            final Breadcrumb breadcrumb = new Breadcrumb();
            breadcrumb.setMessage("Status Changed");
            breadcrumb.setCategory("recordVoice");
            breadcrumb.setLevel(SentryLevel.INFO);
            breadcrumb.setData("willRecord", Boolean.FALSE);
            breadcrumb.setData("hasPaused", Boolean.TRUE);
            Sentry.addBreadcrumb(breadcrumb);
            final L.RecorderDialog startAgainConfirmation = L.RecorderDialog.StartAgainConfirmation;
            this.status.setValue(startAgainConfirmation);
            this.cache.show();
            return Unit.INSTANCE;
        } else if (!((Boolean) this.paused.getValue()).booleanValue()) {
            final Breadcrumb breadcrumb2 = new Breadcrumb();
            breadcrumb2.setMessage("Status Changed");
            breadcrumb2.setCategory("recordVoice");
            breadcrumb2.setLevel(SentryLevel.INFO);
            breadcrumb2.setData("willRecord", Boolean.TRUE);
            breadcrumb2.setData("hasPaused", Boolean.FALSE);
            Sentry.addBreadcrumb(breadcrumb2);
            final AnalyticsLogger b = this.plugin;
            Pair[] pairs = {new Pair("record_status", "true:false")};
            b.log(new AnalyticsEvent("record_icon", pairs));
            // False tells the caller to start a new recording instead of resuming.
            this.onFinished.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
        } else {
            final Breadcrumb breadcrumb3 = new Breadcrumb();
            breadcrumb3.setMessage("Status Changed");
            breadcrumb3.setCategory("recordVoice");
            breadcrumb3.setLevel(SentryLevel.INFO);
            breadcrumb3.setData("willRecord", Boolean.TRUE);
            breadcrumb3.setData("hasPaused", Boolean.TRUE);
            Sentry.addBreadcrumb(breadcrumb3);
            final AnalyticsLogger b2 = this.plugin;
            Pair[] pairs2 = {new Pair("record_status", "true:true")};
            b2.log(new AnalyticsEvent("record_icon", pairs2));
            final AudioRecorder audioRecorder = this.recorderHolder.recorder;

            Object result;
            // Resume failures are caught and logged, so the state below still moves to recording.
            try {
                final MediaRecorder mediaRecorder = audioRecorder.recorder;
                if (mediaRecorder != null) {
                    // MediaRecorder.resume() needs API 24
                    if (Build.VERSION.SDK_INT >= 24) {
                        mediaRecorder.resume();
                    }
                }
                result = Unit.INSTANCE;
            }
            catch (final Throwable th)
            {
                result = ResultKt.createFailure(th);
            }
            final Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;

            if (error != null)
            {
                final Timber.Forest tree = Timber.Forest;
                tree.tag("RecorderTAG");
                tree.e(error);
            }

            // failed is not used afterwards.
            boolean failed = result instanceof Result.Failure;
            // Runs even when resume failed, so the timer and the displayed state assume recording
            // has resumed.
            this.stateHolder.onResumed();

            final RecorderState.RecordingState recordingState = new RecorderState.RecordingState(true);
            this.recordState.setValue(recordingState);

            return Unit.INSTANCE;
        }
    }
}
