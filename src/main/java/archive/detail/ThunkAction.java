package archive.detail;

import android.content.Context;

import app.ui.actions.MultiActionThunk;
import app.ui.download.ActionThunk;
import app.ui.download.PermissionThunk;
import app.ui3.AndroidVersions;
import app.ui3.SafeClickKt;

import browser.BrowserState;
import browser.BrowserViewModel;
import app.palette.changebackground.PromptState;

import dialog.DialogState;

import app.files2.FileView;

import java.util.ArrayList;

import media.PlaybackController;

import permissions.PermissionUtils;

import picker.MediaAccess;

import progress.ProgressState;

import prompt.PromptValue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * A no-argument action whose meaning comes from kind; first and second are cast to a different
 * type in each case.
 */
public final class ThunkAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ThunkAction(Object state, int i, Object onNavigateBack) {
        this.kind = i;
        this.first = state;
        this.second = onNavigateBack;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int ai = 0;
        Object object = this.second, object2 = this.first;
        switch (this.kind) {
            case 0:
                ((ProgressState) object2).setVisible(false);
                ((CloseAction) object).invoke();
                return unit;
            case 1:
                // Checks second but pauses first; both are expected to be the same kind of
                // controller.
                if (((PlaybackController) object).isPlaying()) {
                    ((PlaybackController) object2).pause();
                }
                return unit;
            case 2:

                kotlin.jvm.functions.Function1 onNavigateBack = (kotlin.jvm.functions.Function1) object2;
                DialogState dialogState = (DialogState) object;

                ActionThunk actionThunk = new ActionThunk(onNavigateBack, 3, dialogState);
                SafeClickKt.debounceClick(actionThunk);
                return unit;
            case 3:
                Context appContext = (Context) object2;
                MultiActionThunk multiActionThunk = (MultiActionThunk) object;
                // On media-permission versions full image access wins, then user-selected partial
                // access. If neither is granted, the thunk decides between permanent and ordinary
                // denial.
                boolean sdk33 = AndroidVersions.usesMediaPermissions();
                if (sdk33) {
                    boolean hasMediaImagesPerm = PermissionUtils.isGranted(appContext, "android.permission.READ_MEDIA_IMAGES");
                    if (hasMediaImagesPerm) {
                        return MediaAccess.FULL_ACCESS;
                    }
                    boolean hasVisualUserPerm = PermissionUtils.isGranted(appContext, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                    if (hasVisualUserPerm) {
                        return MediaAccess.PARTIAL_ACCESS;
                    }
                    boolean permNeverAsked = ((Boolean) multiActionThunk.invoke()).booleanValue();
                    if (permNeverAsked) {
                        return MediaAccess.DENIED_PERMANENTLY;
                    }
                    return MediaAccess.DENIED;
                }
                // Older versions only have the read-storage permission, so there is no partial
                // access here.
                boolean hasReadStoragePerm = PermissionUtils.isGranted(appContext, "android.permission.READ_EXTERNAL_STORAGE");
                if (hasReadStoragePerm) {
                    return MediaAccess.FULL_ACCESS;
                }
                boolean permNeverAsked = ((Boolean) multiActionThunk.invoke()).booleanValue();
                if (permNeverAsked) {
                    return MediaAccess.DENIED_PERMANENTLY;
                }
                return MediaAccess.DENIED;
            case 4:
                State promptHolder = (MutableState) object;
                // An empty prompt text does nothing; the callback only receives non-empty prompts.
                if (((PromptValue) promptHolder.getValue()).text.length() <= 0) {
                    ai = 1;
                }
                if (ai != 0) {
                    return unit;
                }
                PromptValue value = (PromptValue) promptHolder.getValue();
                ((kotlin.jvm.functions.Function1) object2).invoke(value);
                return unit;
            case 5:

                kotlin.jvm.functions.Function0 hasPermissionThunk = (kotlin.jvm.functions.Function0) object2;
                kotlin.jvm.functions.Function0 permissionDeniedThunk = (kotlin.jvm.functions.Function0) object;

                PermissionThunk permissionThunk = new PermissionThunk(hasPermissionThunk, 9, permissionDeniedThunk);
                SafeClickKt.debounceClick(permissionThunk);
                return unit;
            case 6:

                // Path part of the URL, without query or fragment.
                ArrayList levelListStr = (ArrayList) object2;
                String baseUrl = "";
                // With an empty list the result is "" and the URL is not read at all.
                if (levelListStr.isEmpty() ^ true) {
                    okhttp3.HttpUrl url = (okhttp3.HttpUrl) object;
                    String stringVal = url.toString();
                    int firstCellStartIdx = 3 + url.scheme().length();

                    int firstSlashIdx = kotlin.text.StringsKt.indexOf(stringVal, '/', firstCellStartIdx, false);
                    if (firstSlashIdx != -1) {

                        // The path ends at the first '?' or '#', whichever comes first, or runs to
                        // the end. For the example above the result is "/p".
                        int nextQueryParamDelim = kotlin.text.StringsKt.indexOfAny(stringVal, new char[]{'?', '#'}, firstSlashIdx, false);
                        if (nextQueryParamDelim == -1) {
                            String sliceVal = stringVal.substring(firstSlashIdx);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sliceVal, "substring(...)");
                            baseUrl = sliceVal;
                        } else {
                            String sliceVal = stringVal.substring(firstSlashIdx, nextQueryParamDelim);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sliceVal, "substring(...)");
                            baseUrl = sliceVal;
                        }
                    }
                }
                return baseUrl;
            case 7:


                MutableState stateHolder = (MutableState) object;
                final BrowserState docState = (BrowserState) stateHolder.getValue();
                final PromptState promptState = docState.prompt;
                // The stored prompt is cleared and unfocused before the live prompt is checked.
                promptState.setText("");


                MutableState focusFlag = promptState.focused;
                final Boolean oldFlag = Boolean.FALSE;
                focusFlag.setValue(oldFlag);


                BrowserViewModel browserViewModel = (BrowserViewModel) object2;
                BrowserState currentState = (BrowserState) browserViewModel.state.getValue();
                PromptState currentPrompt = currentState.prompt;
                String visibleUrl = currentPrompt.getText();
                boolean hasWebPageUrl = kotlin.text.StringsKt.isBlank(visibleUrl);
                MutableState currentFocus = currentPrompt.focused;
                // A focused prompt holding non-blank text is left alone; otherwise the page URL is
                // restored and reloaded.
                boolean isTextFocused = !hasWebPageUrl && ((Boolean) currentFocus.getValue()).booleanValue();
                if (isTextFocused) {
                    return kotlin.Unit.INSTANCE;
                }
                visibleUrl = browserViewModel.session.page.getUrl();
                currentPrompt.setText(visibleUrl);
                currentFocus.setValue(Boolean.FALSE);
                browserViewModel.load(visibleUrl);
                return kotlin.Unit.INSTANCE;
            default:

                kotlin.jvm.functions.Function1 actionConsumer = (kotlin.jvm.functions.Function1) object2;
                String fileUri = ((FileView) object).uri;

                actionConsumer.invoke(fileUri);
                return unit;
        }
    }
}
