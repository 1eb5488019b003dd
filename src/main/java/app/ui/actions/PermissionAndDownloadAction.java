/*
 * Two click handlers share this class. The constructor used decides kind, and the untyped fields
 * subject, condition, requester and fallback then hold different types for each kind. Kind 0
 * serves an audio upload sheet. After logging an event it checks the media-read permission, then
 * runs the source, reports a granted outcome or reports the refused permission, closing the sheet
 * on each path. Kind 1 serves a voice download: after logging, it either deals with the legacy
 * write permission or saves the item and shows a message.
 */
package app.ui.actions;

import android.content.Context;

import analytics.EventHandler;
import coroutine.Launcher;
import documents.ServiceDocument;
import melririx.detail.MelririxDetailViewModel;
import melririx.detail.ResetStateEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import launcher.RequestLauncher;
import messages.MessageHost;
import permissions.ServiceUtils;
import scopes.UserState;
import sheet.BottomSheetDismissHandle;
import app.ui3.AndroidVersions;
import app.ui3.HelperFunctionKt;

public final class PermissionAndDownloadAction implements Function0 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats anything but 0 as the download
     * branch.
     */
    public final int kind;
    public final EventHandler eventHandler;
    public final Context context;
    public final Object subject;
    public final BottomSheetDismissHandle dismissHandle;
    public final Object condition;
    public final Object requester;
    public final Object fallback;

    public PermissionAndDownloadAction(EventHandler eventHandler, Context context, MelririxDetailViewModel melririxDetailViewModel, UserState userState, RequestLauncher requestLauncher, MessageHost messageHost, BottomSheetDismissHandle bottomSheetDismissHandle) {
        this.kind = 1;
        this.eventHandler = eventHandler;
        this.context = context;
        this.subject = melririxDetailViewModel;
        this.condition = userState;
        this.requester = requestLauncher;
        this.fallback = messageHost;
        this.dismissHandle = bottomSheetDismissHandle;
    }

    public PermissionAndDownloadAction(EventHandler eventHandler, Context context, SourceState sourceState, BottomSheetDismissHandle bottomSheetDismissHandle, PermissionCheck permissionCheck, OutcomeHandler outcomeHandler, ErrorReporter errorReporter) {
        this.kind = 0;
        this.eventHandler = eventHandler;
        this.context = context;
        this.subject = sourceState;
        this.dismissHandle = bottomSheetDismissHandle;
        this.condition = permissionCheck;
        this.requester = outcomeHandler;
        this.fallback = errorReporter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ServiceDocument servicedocument = new ServiceDocument("quanomex_upload_bottomsheet");
                    this.eventHandler.logEvent(servicedocument);
                    // Android 13 and above need READ_MEDIA_AUDIO, older versions
                    // READ_EXTERNAL_STORAGE; the chosen name is reused for the check and passed to
                    // both callbacks below.
                    String permission = AndroidVersions.isAndroid13OrHigher() ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
                    boolean granted = ServiceUtils.hasPermission(this.context, permission);
                    BottomSheetDismissHandle dismissHandle = this.dismissHandle;
                    // Granted: the source runs first and the sheet is dismissed after it.
                    if (granted) {
                        ((SourceState) this.subject).invoke();
                        dismissHandle.dismiss();
                    } else if ((Boolean) ((PermissionCheck) this.condition).invoke(permission)) {
                        ((OutcomeHandler) this.requester).invoke(PermissionOutcome.Granted.INSTANCE);
                        // This path hides the sheet instead of dismissing it.
                        dismissHandle.hide();
                    } else {
                        ((ErrorReporter) this.fallback).invoke(permission);
                        dismissHandle.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ServiceDocument servicedocument3 = new ServiceDocument("melririx_download_voice");
                    this.eventHandler.logEvent(servicedocument3);
                    // Only Android 9 and lower need WRITE_EXTERNAL_STORAGE; on newer versions the
                    // save runs with no permission check.
                    boolean legacyStorage = AndroidVersions.isAndroid9OrLower();
                    MelririxDetailViewModel viewModel = (MelririxDetailViewModel) this.subject;
                    UserState scope = (UserState) this.condition;
                    Context context = this.context;
                    if (legacyStorage && !ServiceUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // A stored denial (read as false when the key is absent) sends the flow to
                        // ResetStateEffect in the user scope instead of asking again; otherwise
                        // the permission is requested, and on both paths nothing is saved during
                        // this call.
                        if (viewModel.prefs.getBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", false)) {
                            Launcher.launch(scope, null, null, new ResetStateEffect(viewModel, this.dismissHandle, null), 3);
                        } else {
                            ((RequestLauncher) this.requester).launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    } else if (viewModel.saveItemToDownloadFolder()) {
                        // The message from a string resource is shown only when
                        // saveItemToDownloadFolder returns true.
                        String string = context.getString(2131690001);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        HelperFunctionKt.showMessage((MessageHost) this.fallback, scope, string);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
