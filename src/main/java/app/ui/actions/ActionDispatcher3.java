/*
 * Packs ten unrelated one-argument callbacks into one Function1. The constructor stores a case
 * number and one captured object, and each invoke casts that object to the type its case expects
 * and applies the argument to it. Case 3 returns a Boolean and the other nine return Unit. The
 * captured object and the argument must both match the chosen case, or a cast throws
 * ClassCastException.
 */
package app.ui.actions;

import java.util.LinkedHashMap;
import java.util.List;

import android.media.MediaScannerConnection;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.meltevex.chat.ChatViewModel;
import app.di.BaseApplication;
import app.files.DownloadSaver;
import app.files.SaveResult;
import app.gallery.DefaultValueProvider;
import app.login.otp.LoginOtpViewModel;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.ui.dialog.ItemClickHandler;
import app.ui.dialog.ItemContentRenderer;
import app.ui.dialog.NullSelector;
import bottomsheet.BottomSheetPosition;
import conversation.ui.ConversationFailure;
import ui.colorpicker.ColorEnvelope;
import ui.colorpicker.ColorPickerController;

public final class ActionDispatcher3 implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 8 falls to the default branch, which
     * treats target as the palette background view model.
     */
    public final int kind;
    /**
     * The receiver for the chosen case; it is cast without checks, so its runtime type must agree
     * with kind.
     */
    public final Object target;

    public ActionDispatcher3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((MutableState) target).setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List list = (List) target;
                // Declares one lazy row per list element and passes no key function, so rows are
                // keyed by position; both helper objects hold the same list instance that is
                // counted here.
                lazyListScope.items(list.size(), null, new ItemClickHandler(NullSelector.INSTANCE, list), new ComposableLambdaImpl(-632812321, true, new ItemContentRenderer(list)));
                return Unit.INSTANCE;
            case 2:
                S9.c_2 client = (S9.c_2) obj;
                Intrinsics.checkNotNullParameter(client, "scope");
                la.a_2 pluginsKey = Y9.x_2.a;
                DefaultValueProvider defaultValueProvider = new DefaultValueProvider(2);
                la.b_2 attributes = (la.b_2) client.w.e(pluginsKey, defaultValueProvider);
                LinkedHashMap configurations = client.y.b;
                Y9.w plugin = (Y9.w) target;
                // Prepares the plugin from its stored configuration, installs it and records it.
                Object configure = configurations.get(plugin.getKey());
                // Throws NullPointerException when no configuration is stored under this plugin's
                // key, so one must be registered before this case runs.
                Intrinsics.checkNotNull(configure);
                Object prepared = plugin.b((Function1) configure);
                plugin.a(prepared, client);
                attributes.f(plugin.getKey(), prepared);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((BottomSheetPosition) obj, "it");
                // Returns false only while the session state equals the Rating instance; any other
                // state, including null, gives true.
                return Boolean.valueOf(!Intrinsics.areEqual(((ChatViewModel) target).sessionState.getValue(), ConversationFailure.Rating.instance));
            case 4:
                h4.s_2 size = (h4.s_2) obj;
                Intrinsics.checkNotNullParameter(size, "it");
                ((y3.m0_2) target).m((int) (size.a() & 4294967295L));
                return Unit.INSTANCE;
            case 5:
                Throwable th = (Throwable) obj;
                // A null throwable is ignored; a non-null one reaches channel.b only while
                // channel.e() returns false.
                if (th != null) {
                    io.ktor.utils.io.a_2 channel = (io.ktor.utils.io.a_2) target;
                    if (!channel.e()) {
                        channel.b(th);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                d4.x_2 change = (d4.x_2) obj;
                Intrinsics.checkNotNullParameter(change, "pointerInputChange");
                ColorPickerController controller = (ColorPickerController) target;
                Function1 colorSelector = controller.colorSelector;
                // Nothing changes when the picker is disabled or no selector is set, and the
                // pointer change is left as is.
                if (((Boolean) controller.enabled.getValue()).booleanValue() && colorSelector != null) {
                    long position = change.c;
                    // The stored point is taken from the returned pair, not from the touch
                    // position that went into the selector.
                    Pair pair = (Pair) colorSelector.invoke(new Q3.c_2(position));
                    long pickedColor = ((R3.T_2) pair.getFirst()).a;
                    long point = ((Q3.c_2) pair.getSecond()).a;
                    controller.selectedPoint.setValue(new Q3.c_2(point));
                    y3.f1_2 selectedColor = controller.selectedColor;
                    // selectedColor holds the processed color and rawColor the unprocessed pick;
                    // the envelope below is read back from selectedColor, so it carries the
                    // processed value.
                    selectedColor.setValue(new R3.T_2(ColorPickerController.processColor(pickedColor)));
                    controller.rawColor.setValue(new R3.T_2(pickedColor));
                    long color = ((R3.T_2) selectedColor.getValue()).a;
                    Ib.h0_2 colorFlow = controller.colorFlow;
                    // Publishes the selected color together with its hex code.
                    float alpha = R3.T_2.d(color);
                    // The cast to int truncates, so a channel value of 0.5 gives 127, not 128.
                    int red = (int) (R3.T_2.h(color) * 255);
                    int green = (int) (R3.T_2.g(color) * 255);
                    int blue = (int) (R3.T_2.e(color) * 255);
                    // The parts are joined in alpha, red, green, blue order, each formatted by
                    // Fb.K_2.a.
                    String hex = Fb.K_2.a((int) (alpha * 255)) + Fb.K_2.a(red) + Fb.K_2.a(green) + Fb.K_2.a(blue);
                    ColorEnvelope envelope = new ColorEnvelope(color, hex, true);
                    colorFlow.getClass();
                    colorFlow.l(null, envelope);
                }
                return Unit.INSTANCE;
            case 7:
                String newText = (String) obj;
                Intrinsics.checkNotNullParameter(newText, "newText");
                ((LoginOtpViewModel) target).updateOtp(newText);
                return Unit.INSTANCE;
            case 8:
                SaveResult.Success success = (SaveResult.Success) obj;
                Intrinsics.checkNotNullParameter(success, "success");
                BaseApplication application = ((DownloadSaver) target).context;
                String imagePath = success.imagePath;
                try {
                    // Asks the Android media scanner to scan the saved file, with no MIME type and
                    // no completion callback.
                    MediaScannerConnection.scanFile(application, new String[]{imagePath}, null, null);
                    return Unit.INSTANCE;
                } catch (Throwable scanError) {
                    // Any failure from the scan is wrapped and discarded; the callback still
                    // returns Unit, so a failed scan does not reach the caller.
                    ResultKt.createFailure(scanError);
                    return Unit.INSTANCE;
                }
            default:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                ((PaletteChangeBackgroundActionViewModel) target).syncPromptWithStore(text);
                return Unit.INSTANCE;
        }
    }
}
