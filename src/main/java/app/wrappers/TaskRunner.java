/*
 * Bundles many unrelated zero-argument tasks behind one Function0, choosing the task by kind and
 * casting the single target to the type that task needs. Some kinds perform a side effect and
 * return Unit.INSTANCE. The rest compute and return a value: the current pipeline state, a
 * resolved result, the product of a builder filled with a file under the cache directory, a
 * progress figure, a slice of a URL field, a mode check, a Moshi adapter or a ComposeSetters
 * instance. A target of the wrong type for its kind throws ClassCastException on invoke.
 */
package app.wrappers;

import app.ui.actions.ShareItemRunner;

import app.sections.HomeViewModel;

import app.ui.compose.InsertUploadingContinuation;
import app.ui.compose.InsertUploadingRunner;

import app.ui.download.SwitchingCallbackA;
import app.ui.download.SwitchingCallbackF;

import app.cyraro.data.ImageStyle;

import app.results.EmptyResult;
import app.results.ResultHolder;
import app.results.ResultSource;

import ai.ralrevia.app.ViraApp;
import ai.ralrevia.app.features.quanomex.data.entity.QuanomexResponse;
import ai.ralrevia.app.utils.data.AiApiResult;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.processing.ProcessingStatus;

import app.meltevex.chat.VoiceComposables;

import app.ui3.SafeClick;

import app.login.otp.LaunchResendReference;

import app.palette.stylization.PaletteStylizationViewModel;

import java.io.File;

import app.palette.changebackground.ActionStateHolder;

import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;

import app.quanomex.dao.QuanomexRemoteDataSource;

import app.editing.pipeline.PipelineState;

import app.compose.modifier.ModifierController;
import app.compose.modifier.ModifierJobLambda;

import app.editor.NamedAction;

import app.onboarding.OnboardingAction;

import app.di.BaseViraApplication;

import app.storage.ComposeSetters;

import app.actions.ActionRunnable;

import app.callbacks.ActionCallback;

import com.squareup.moshi.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class TaskRunner implements Function0 {
    public final int kind;
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InsertUploadingRunner.run((InsertUploadingContinuation) this.target);
                return Unit.INSTANCE;
            case 1:
                ((ShareItemRunner) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                ((ActionRunnable) this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                final ModifierController modifierController = (ModifierController) this.target;
                final Job job = modifierController.job;
                // Any earlier job is cancelled before the field is overwritten with the value from
                // Fb.e_2.c, so a replaced job is always cancelled rather than dropped without a
                // cancel.
                if (job != null) {
                    job.cancel(null);
                }
                modifierController.job = Fb.e_2.c(ViewModelKt.getViewModelScope(modifierController), null, null, new ModifierJobLambda(modifierController, null), 3);
                return Unit.INSTANCE;
            case 4:
                // Returns the flow's value at the moment of the call; later emissions do not
                // change this result.
                return (PipelineState) ((HomeViewModel) this.target).pipelineState.stateFlow.getValue();
            case 5:
                ((SwitchingCallbackF) this.target).invoke();
                return Unit.INSTANCE;
            case 6:
                final ResultSource source = ((ResultHolder) this.target).source;
                // A null source yields EmptyResult.INSTANCE instead of null.
                return (source != null) ? source.resolve() : EmptyResult.INSTANCE;
            case 7:
                ((ActionCallback) this.target).invoke();
                return Unit.INSTANCE;
            case 8: {
                int n = ViraApp.y;
                final n6.a_2.a_3 builder = new n6.a_2.a_3();
                final String separator = ec.z_2.b;
                final File cacheDir = ((ViraApp) this.target).getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                // The cache name starts as a bare relative File; the steps below decide whether
                // its path already has a root or must be placed under getCacheDir.
                File file = new File("image_cache");
                final String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                final char separatorChar = File.separatorChar;
                final int firstSeparator = xb.o_2.H0(path, separatorChar, 0, false, 4);
                // length of the path's root part, 0 when the path is relative
                int rootLength;
                // A separator at position 0 followed by a second one gives a root that runs
                // through the position stored in thirdSeparator, or the whole path when none is
                // found; a single leading separator gives a root length of 1.
                if (firstSeparator == 0) {
                    if (path.length() > 1 && path.charAt(1) == separatorChar) {
                        final int secondSeparator = xb.o_2.H0(path, separatorChar, 2, false, 4);
                        if (secondSeparator >= 0) {
                            final int thirdSeparator = xb.o_2.H0(path, separatorChar, secondSeparator + 1, false, 4);
                            rootLength = thirdSeparator >= 0 ? thirdSeparator + 1 : path.length();
                        } else {
                            rootLength = 1;
                        }
                    } else {
                        rootLength = 1;
                    }
                } else {
                    // Otherwise a separator directly after ':' ends the root just past it, so
                    // firstSeparator 2 with ':' at index 1 gives 3; with firstSeparator -1, D0
                    // over ':' chooses between the whole path length and 0.
                    rootLength = firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':' ? firstSeparator + 1
                            : firstSeparator == -1 && xb.o_2.D0(':', path) ? path.length() : 0;
                }
                // Only a zero-length root moves the file. When the cache dir string is non-empty
                // and D0 reports false for the separator, one separator is inserted between the
                // two parts; otherwise the strings are joined directly. If H0 gives -1 and D0
                // gives false for "image_cache", rootLength is 0 and this branch runs.
                if (rootLength <= 0) {
                    final String string = cacheDir.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                    file = string.length() != 0 && !xb.o_2.D0(separatorChar, string)
                            ? new File(string + separatorChar + file) : new File(string + file);
                }
                // These assignments come after the File is settled, so builder.a receives the
                // cache-dir-based File whenever rootLength was 0.
                builder.a = ec.z_2.a_2.b(file);
                builder.c = 0.0;
                builder.f = 524288000L;
                return builder.a();
            }
            case 9:
                return H7.b_2.b0((ImageStyle) this.target, y3.s1_2.a);
            case 10:
                // Dividing by 200 and then multiplying by 100 halves the fraction: a fraction of
                // 0.8 returns 0.4 as a boxed Float.
                return ((ProcessingStatus) this.target).progress.getFraction() / 200.0f * 100;
            case 11:
                VoiceComposables.setFlag((MutableState) this.target, false);
                return Unit.INSTANCE;
            case 12:
                SafeClick.debounceLaunch((LaunchResendReference) this.target);
                return Unit.INSTANCE;
            case 13:
                final PaletteStylizationViewModel paletteStylizationViewModel = (PaletteStylizationViewModel) this.target;
                final String rawUrl = paletteStylizationViewModel.rawUrl;
                String substring;
                // A null rawUrl returns null and an empty one returns the empty string; only a
                // non-empty rawUrl leads to slicing urlText.
                if (rawUrl != null) {
                    if (rawUrl.length() == 0) {
                        substring = "";
                    }
                    else {
                        // The ':' search starts at the scheme name's length plus 3, for example at
                        // index 7 for a four-letter name, and the slice begins one past the
                        // position H0 returns.
                        final int n3 = paletteStylizationViewModel.scheme.name.length() + 3;
                        final String urlText = paletteStylizationViewModel.urlText;
                        final int plus = xb.o_2.H0(urlText, ':', n3, false, 4) + 1;
                        final int atIndex = xb.o_2.H0(urlText, '@', 0, false, 6);
                        // substring throws StringIndexOutOfBoundsException when plus is greater
                        // than atIndex or either lies outside urlText.
                        substring = urlText.substring(plus, atIndex);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    }
                }
                else {
                    substring = null;
                }
                return substring;
            case 14:
                // The mode value is read as any Number and compared as an int: 1 gives false, and
                // 2 or more gives true.
                return ((Number) ((ActionStateHolder) this.target).modeState.getValue()).intValue() >= 2;
            case 15:
                ((PaletteChangeBackgroundResultViewModel) this.target).fileSaveState.save();
                return Unit.INSTANCE;
            case 16:
                ((SwitchingCallbackA) this.target).invoke();
                return Unit.INSTANCE;
            case 17:
                // Only the wrapping OnboardingAction is handed to SafeClick.debounceClick; the
                // NamedAction is not invoked directly here.
                SafeClick.debounceClick(new OnboardingAction(13, (NamedAction) this.target));
                return Unit.INSTANCE;
            case 18:
                // Asks the data source's Moshi instance for an adapter of the type that C_2.d
                // builds from AiApiResult and QuanomexResponse.
                return ((QuanomexRemoteDataSource) this.target).moshi.adapter(C_2.d(AiApiResult.class, QuanomexResponse.class));
            default:
                // Any kind above 18, or a negative kind, lands here and needs a
                // BaseViraApplication target.
                return ComposeSetters.create((BaseViraApplication) this.target, "palette_active_state.pb");
        }
    }
}
