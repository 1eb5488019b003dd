package app.quanomex.requests;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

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

/**
 * Dispatches one of several unrelated lambdas by id; the cast on target must match the id chosen
 * at construction.
 */
public final class SwitchLambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final Object target;

    public SwitchLambda(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object receiver = this.target;
        switch (this.id) {
            case 0:
                ((QuanomexRequestManagerHandler) receiver).cancelled = false;
                return kotlin.Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "inputPath");
                ((PaletteScreenNavigator) receiver).openImage(ImageOperation.EnhancementStart.INSTANCE, Uri.fromFile(new File(str)));
                return kotlin.Unit.INSTANCE;
            case 2:
                io.ktor.client.HttpClientConfig pluginConfig = (io.ktor.client.HttpClientConfig) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pluginConfig, "$this$HttpClient");
                // Installs the plugin before the engine block is chained, matching the receiver's
                // order.
                pluginConfig.install(Y9.K_2.b, new PluginConfigLambda(1));
                OkHttpConfigurer okHttpConfigurer = new OkHttpConfigurer(12, (OkHttpClient) receiver);
                // chain the OkHttp setup after the engine block already configured
                kotlin.jvm.functions.Function1 previousBlock = pluginConfig.getEngineConfig$ktor_client_core();
                // The new block keeps a reference to the previous one, so earlier engine
                // configuration is not lost.
                pluginConfig.engine(okHttpConfigurer);
                return kotlin.Unit.INSTANCE;
            case 3:
                File file = (File) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
                Voice2VoiceConversationViewModel voice2VoiceConversationViewModel = (Voice2VoiceConversationViewModel) receiver;
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Snapshots the current state at launch; later state changes are not seen by this
                // processing job. The job is stored so it can be cancelled.
                voice2VoiceConversationViewModel.listenJob = kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(voice2VoiceConversationViewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new FileProcessingBlock(voice2VoiceConversationViewModel, file, (Voice2VoiceConversationState) voice2VoiceConversationViewModel.stateFlow.getValue(), null), 2, null);
                return kotlin.Unit.INSTANCE;
            default:
                ((RateLimitedSender) receiver).sending = false;
                return kotlin.Unit.INSTANCE;
        }
    }
}
