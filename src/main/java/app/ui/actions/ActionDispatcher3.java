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
import app.di.BaseViraApplication;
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

/**
 * Function1 whose behaviour is chosen by kind. target and the argument must have the types the
 * chosen case casts to.
 */
public final class ActionDispatcher3 implements Function1 {
    public final int kind;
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
                // One item per list entry. With a null key, items are identified by position.
                lazyListScope.items(list.size(), null, new ItemClickHandler(NullSelector.INSTANCE, list), new ComposableLambdaImpl(-632812321, true, new ItemContentRenderer(list)));
                return Unit.INSTANCE;
            case 2:
                io.ktor.client.HttpClient client = (io.ktor.client.HttpClient) obj;
                Intrinsics.checkNotNullParameter(client, "scope");
                io.ktor.util.AttributeKey pluginsKey = io.ktor.client.plugins.HttpClientPluginKt.getPLUGIN_INSTALLED_LIST();
                DefaultValueProvider defaultValueProvider = new DefaultValueProvider(2);
                io.ktor.util.Attributes attributes = (io.ktor.util.Attributes) client.getAttributes().computeIfAbsent(pluginsKey, defaultValueProvider);
                LinkedHashMap configurations = client.getConfig$ktor_client_core().pluginConfigurations;
                io.ktor.client.plugins.HttpClientPlugin plugin = (io.ktor.client.plugins.HttpClientPlugin) target;
                // Prepares the plugin from its stored configuration, installs it and records it.
                Object configure = configurations.get(plugin.getKey());
                // A plugin with no stored configuration fails here with a NullPointerException
                // before anything is installed.
                Intrinsics.checkNotNull(configure);
                Object prepared = plugin.prepare((Function1) configure);
                plugin.install(prepared, client);
                // Recorded only after a() returns, so a plugin whose install throws is never
                // recorded.
                attributes.put(plugin.getKey(), prepared);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((BottomSheetPosition) obj, "it");
                // False only while the session state equals ConversationFailure.Rating.instance.
                // The sheet position itself is not consulted.
                return Boolean.valueOf(!Intrinsics.areEqual(((ChatViewModel) target).sessionState.getValue(), ConversationFailure.Rating.instance));
            case 4:
                androidx.compose.ui.layout.LayoutCoordinates size = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(size, "it");
                ((androidx.compose.runtime.MutableIntState) target).setIntValue((int) (app.drawing2.DrawCalls.layoutSize(size) & 4294967295L));
                return Unit.INSTANCE;
            case 5:
                Throwable th = (Throwable) obj;
                // A null throwable does nothing. The channel receives the throwable only while e()
                // returns false.
                if (th != null) {
                    io.ktor.utils.io.ByteChannel channel = (io.ktor.utils.io.ByteChannel) target;
                    if (!channel.isClosedForWrite()) {
                        channel.cancel(th);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                Intrinsics.checkNotNullParameter(change, "pointerInputChange");
                ColorPickerController controller = (ColorPickerController) target;
                Function1 colorSelector = controller.colorSelector;
                // Touches are ignored while the picker is disabled or no selector is set.
                if (((Boolean) controller.enabled.getValue()).booleanValue() && colorSelector != null) {
                    long position = app.drawing2.DrawCalls.position(change);
                    Pair pair = (Pair) colorSelector.invoke(app.drawing2.DrawCalls.boxOffset(position));
                    long pickedColor = app.drawing2.DrawCalls.packedColor(pair.getFirst());
                    // The stored point is the one the selector returns, not the raw touch
                    // position.
                    long point = app.drawing2.DrawCalls.packedOffset(pair.getSecond());
                    controller.selectedPoint.setValue(app.drawing2.DrawCalls.boxOffset(point));
                    androidx.compose.runtime.MutableState selectedColor = controller.selectedColor;
                    // selectedColor holds the processed color and rawColor the unprocessed one.
                    // The hex below is built from the processed value.
                    selectedColor.setValue(app.drawing2.DrawCalls.boxColor(ColorPickerController.processColor(pickedColor)));
                    controller.rawColor.setValue(app.drawing2.DrawCalls.boxColor(pickedColor));
                    long color = app.drawing2.DrawCalls.packedColor(selectedColor.getValue());
                    kotlinx.coroutines.flow.MutableStateFlow colorFlow = controller.colorFlow;
                    // Publishes the selected color together with its hex code.
                    float alpha = ((color >>> 56) & 0xff) / 255.0f;
                    // Scaling by 255 truncates. For example, 0.5 becomes 127, not 128. The hex is
                    // assembled alpha first, then red, green, blue.
                    int red = (int) ((((color >>> 48) & 0xff) / 255.0f) * 255);
                    int green = (int) ((((color >>> 40) & 0xff) / 255.0f) * 255);
                    int blue = (int) ((((color >>> 32) & 0xff) / 255.0f) * 255);
                    String hex = Fb.K_2.a((int) (alpha * 255)) + Fb.K_2.a(red) + Fb.K_2.a(green) + Fb.K_2.a(blue);
                    ColorEnvelope envelope = new ColorEnvelope(color, hex, true);
                    colorFlow.getClass();
                    colorFlow.setValue(envelope);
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
                BaseViraApplication application = ((DownloadSaver) target).context;
                String imagePath = success.imagePath;
                try {
                    // A scan failure is caught and dropped. Unit is returned either way and the
                    // saved file is left in place.
                    MediaScannerConnection.scanFile(application, new String[]{imagePath}, null, null);
                    return Unit.INSTANCE;
                } catch (Throwable scanError) {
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
