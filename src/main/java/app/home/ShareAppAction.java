/*
 * Shares a promotional text when invoked: logs an event, joins two resource strings and a fixed
 * final line with newlines, sends the text through the share helper, and then launches a refresh
 * job with the settings in the given scope.
 */
package app.home;

import android.content.Context;

import app.analytics.EventHandler;
import app.request.params.ParamSpec;
import app.ui3.FileShareHelper;

import w3.S1_2;

public final class ShareAppAction implements nb.a_2 {
   public final EventHandler analytics;
   public final FileShareHelper shareSender;
   public final Kb.c_2 scope;
   public final Context context;
   public final S1_2 settings;

   public ShareAppAction(EventHandler analytics, FileShareHelper shareSender, Kb.c_2 scope, Context context, S1_2 settings) {
      super();
      this.analytics = analytics;
      this.shareSender = shareSender;
      this.scope = scope;
      this.context = context;
      this.settings = settings;
   }

   @Override
   public final Object invoke() {
      ParamSpec event = new ParamSpec("introduce_to_friends");
      this.analytics.logEvent(event);
      StringBuilder text = new StringBuilder();
      text.append(this.context.getString(2131689793));
      text.append("\n");
      text.append(this.context.getString(2131689711));
      text.append("\n");
      text.append("https://app.example");
      // Sharing is requested before the refresh job is launched.
      this.shareSender.shareText(text.toString());
      Fb.e_2.c(this.scope, null, null, new HomeRefreshContinuation(this.settings, null), 3);
      return Za.z_2.a;
   }
}
