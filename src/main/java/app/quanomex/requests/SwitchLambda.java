/*
 * Packs five one-argument actions into one class, picked by id, with target cast to whichever
 * receiver the case needs. Id 0 and any id outside 0 to 3 clear a boolean flag on their receiver.
 * Id 1 opens an image from a path. Id 2 configures an HTTP client around the OkHttp client in
 * target. Id 3 starts processing a file in a view model.
 */
package app.quanomex.requests;

import android.net.Uri;

import androidx.lifecycle.S_2;

import network.PluginConfigLambda;
import newaudio.OkHttpConfigurer;
import app.palette.filter.ImageOperation;
import app.palette.filter.PaletteScreenNavigator;
import app.utils.ratelimit.RateLimitedSender;
import voice.FileProcessingBlock;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import app.voice.model.Voice2VoiceConversationState;

import java.io.File;

import okhttp3.OkHttpClient;

public final class SwitchLambda implements nb.l_2 {
    public final int id;
    public final Object target;

    public SwitchLambda(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // nb.l_2
    public final Object invoke(Object obj) {
        Object receiver = this.target;
        switch (this.id) {
            case 0:
                ((QuanomexRequestManagerHandler) receiver).cancelled = false;
                return Za.z_2.a;
            case 1:
                String str = (String) obj;
                ob.l_2.f(str, "inputPath");
                ((PaletteScreenNavigator) receiver).openImage(ImageOperation.EnhancementStart.INSTANCE, Uri.fromFile(new File(str)));
                return Za.z_2.a;
            case 2:
                S9.g pluginConfig = (S9.g) obj;
                ob.l_2.f(pluginConfig, "$this$HttpClient");
                pluginConfig.a(Y9.K_2.b, new PluginConfigLambda(1));
                OkHttpConfigurer okHttpConfigurer = new OkHttpConfigurer(12, (OkHttpClient) receiver);
                // chain the OkHttp setup after the engine block already configured
                nb.l_2 previousBlock = pluginConfig.d;
                pluginConfig.d = new S9.f_2(previousBlock, 0, okHttpConfigurer);
                return Za.z_2.a;
            case 3:
                File file = (File) obj;
                ob.l_2.f(file, "it");
                Voice2VoiceConversationViewModel voice2VoiceConversationViewModel = (Voice2VoiceConversationViewModel) receiver;
                Mb.c_2 defaultDispatcher = Fb.X_2.a;
                // The new job replaces any earlier reference in listenJob. The block receives the
                // state value read at launch, not a later one.
                voice2VoiceConversationViewModel.listenJob = Fb.e_2.c(S_2.a(voice2VoiceConversationViewModel), Mb.b_2.c, null, new FileProcessingBlock(voice2VoiceConversationViewModel, file, (Voice2VoiceConversationState) voice2VoiceConversationViewModel.stateFlow.getValue(), null), 2);
                return Za.z_2.a;
            default:
                ((RateLimitedSender) receiver).sending = false;
                return Za.z_2.a;
        }
    }
}
