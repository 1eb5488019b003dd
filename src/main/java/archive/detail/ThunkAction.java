/*
 * A no-argument handler holding two objects whose types depend on kind. It covers nine small jobs:
 * hiding a progress view, pausing playback, running actions through SafeClick, working out media
 * access, submitting a prompt, extracting a URL path, reloading a browser page and passing on a
 * file uri. Kind 3 returns a MediaAccess value and kind 6 returns a string, while the other kinds
 * return Za.z_2.a. first and second are read into object2 and object, and each case casts them to
 * its own types, so the constructor's argument order must match the kind.
 */
package archive.detail;

import android.content.Context;

import app.ui.actions.MultiActionThunk;
import app.ui.download.ActionThunk;
import app.ui.download.PermissionThunk;
import app.ui3.AndroidVersions;
import app.ui3.SafeClick;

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

import app.state3.f1_2;
import app.state3.p0_2;
import app.state3.p1_2;

public final class ThunkAction implements nb.a_2 {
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
        Za.z_2 unit = Za.z_2.a;
        int ai = 0;
        Object object = this.second, object2 = this.first;
        switch (this.kind) {
            case 0:
                ((ProgressState) object2).setVisible(false);
                ((CloseAction) object).invoke();
                return unit;
            case 1:
                // The playing state is read from second, while pause() is called on first.
                if (((PlaybackController) object).isPlaying()) {
                    ((PlaybackController) object2).pause();
                }
                return unit;
            case 2:

                nb.l_2 onNavigateBack = (nb.l_2) object2;
                DialogState dialogState = (DialogState) object;

                // The callback and dialog state are wrapped in an ActionThunk with tag 3 and run
                // through SafeClick.run rather than called directly.
                ActionThunk actionThunk = new ActionThunk(onNavigateBack, 3, dialogState);
                SafeClick.run(actionThunk);
                return unit;
            case 3:
                Context appContext = (Context) object2;
                MultiActionThunk multiActionThunk = (MultiActionThunk) object;
                boolean sdk33 = AndroidVersions.usesMediaPermissions();
                // When media permissions are in use, full image access wins over user-selected
                // access. Only when neither is granted does the thunk's answer choose between
                // DENIED_PERMANENTLY (true) and DENIED (false).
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
                // On this path only READ_EXTERNAL_STORAGE is checked, so it never returns
                // PARTIAL_ACCESS.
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
                p1_2 promptHolder = (p0_2) object;
                // An empty prompt text returns without calling the callback; any non-empty text is
                // passed on as the whole PromptValue.
                if (((PromptValue) promptHolder.getValue()).text.length() <= 0) {
                    ai = 1;
                }
                if (ai != 0) {
                    return unit;
                }
                PromptValue value = (PromptValue) promptHolder.getValue();
                ((nb.l_2) object2).invoke(value);
                return unit;
            case 5:

                nb.a_2 hasPermissionThunk = (nb.a_2) object2;
                nb.a_2 permissionDeniedThunk = (nb.a_2) object;

                // Same pattern as kind 2, with the two thunks wrapped in a PermissionThunk with
                // tag 9.
                PermissionThunk permissionThunk = new PermissionThunk(hasPermissionThunk, 9, permissionDeniedThunk);
                SafeClick.run(permissionThunk);
                return unit;
            case 6:

                // Path part of the URL, without query or fragment.
                ArrayList levelListStr = (ArrayList) object2;
                String baseUrl = "";
                // The list is only tested for emptiness; an empty list gives the empty string
                // without the URL being read.
                if (levelListStr.isEmpty() ^ true) {
                    ja.L_2 url = (ja.L_2) object;
                    String stringVal = url.f;
                    // The search in url.f starts at 3 plus the length of url.h.a. If xb.o_2.H0
                    // returns -1 the result stays empty. Otherwise it runs from that index up to
                    // the index J0 returns, or to the end of url.f when J0 returns -1.
                    int firstCellStartIdx = 3 + url.h.a.length();

                    int firstSlashIdx = xb.o_2.H0(stringVal, '/', firstCellStartIdx, false, 4);
                    if (firstSlashIdx != -1) {

                        int nextQueryParamDelim = xb.o_2.J0(stringVal, new char[]{'?', '#'}, firstSlashIdx, false);
                        if (nextQueryParamDelim == -1) {
                            String sliceVal = stringVal.substring(firstSlashIdx);
                            ob.l_2.e(sliceVal, "substring(...)");
                            baseUrl = sliceVal;
                        } else {
                            String sliceVal = stringVal.substring(firstSlashIdx, nextQueryParamDelim);
                            ob.l_2.e(sliceVal, "substring(...)");
                            baseUrl = sliceVal;
                        }
                    }
                }
                return baseUrl;
            case 7:


                p0_2 stateHolder = (p0_2) object;
                final BrowserState docState = (BrowserState) stateHolder.getValue();
                final PromptState promptState = docState.prompt;
                // The holder's prompt is cleared and unfocused before the view model's own state
                // is read below.
                promptState.setText("");


                f1_2 focusFlag = promptState.focused;
                final Boolean oldFlag = Boolean.FALSE;
                focusFlag.setValue(oldFlag);


                BrowserViewModel browserViewModel = (BrowserViewModel) object2;
                BrowserState currentState = (BrowserState) browserViewModel.state.getValue();
                PromptState currentPrompt = currentState.prompt;
                String visibleUrl = currentPrompt.getText();
                boolean hasWebPageUrl = xb.o_2.K0(visibleUrl);
                f1_2 currentFocus = currentPrompt.focused;
                boolean isTextFocused = !hasWebPageUrl && ((Boolean) currentFocus.getValue()).booleanValue();
                // The reload is skipped when xb.o_2.K0 is false for the prompt text and the prompt
                // is still focused. Otherwise the page's current URL replaces the text, focus is
                // cleared and that URL is loaded.
                if (isTextFocused) {
                    return Za.z_2.a;
                }
                visibleUrl = browserViewModel.session.page.getUrl();
                currentPrompt.setText(visibleUrl);
                currentFocus.setValue(Boolean.FALSE);
                browserViewModel.load(visibleUrl);
                return Za.z_2.a;
            default:

                nb.l_2 actionConsumer = (nb.l_2) object2;
                // Only the uri string of the FileView is passed to the consumer.
                String fileUri = ((FileView) object).uri;

                actionConsumer.invoke(fileUri);
                return unit;
        }
    }
}
