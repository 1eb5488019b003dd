package app.home;

import android.content.Context;

import app.analytics.EventHandler;
import app.request.params.ParamSpec;
import app.ui3.FileShareHelper;

import androidx.compose.material.ScaffoldState;

public final class ShareAppAction implements kotlin.jvm.functions.Function0 {
   public final EventHandler analytics;
   public final FileShareHelper shareSender;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final Context context;
   public final ScaffoldState settings;

   public ShareAppAction(EventHandler analytics, FileShareHelper shareSender, kotlinx.coroutines.CoroutineScope scope, Context context, ScaffoldState settings) {
      super();
      this.analytics = analytics;
      this.shareSender = shareSender;
      this.scope = scope;
      this.context = context;
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      // Logs the event before the share sheet opens.
      ParamSpec event = new ParamSpec("introduce_to_friends");
      this.analytics.logEvent(event);
      StringBuilder text = new StringBuilder();
      text.append(this.context.getString(2131689793));
      text.append("\n");
      text.append(this.context.getString(2131689711));
      text.append("\n");
      // The app link always goes last, after two lines of localized text.
      text.append("https://app.example");
      this.shareSender.shareText(text.toString());
      // A refresh is launched in the scope after sharing and is not awaited.
      kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeRefreshContinuation(this.settings, null));
      return kotlin.Unit.INSTANCE;
   }
}
