/*
 * Implements a no-argument factory whose result depends on an integer kind fixed at construction.
 * Kinds 0 to 6 each produce a state holder, Unit, the platform MIME map or a new API client, and
 * any other kind yields a scroll state.
 */
package archive.detail;

import android.webkit.MimeTypeMap;
import app.gallery.PermissionResult;
import app.jobs.ResultMapper;
import app.plugin.DefaultEngine;
import app.plugin.HttpClient;
import app.plugin.HttpClients;
import app.state3.NeverEqualPolicy;
import core.Unit;
import functions.Function0;
import network.ApiService;
import scroll.ScrollStates;
import snapshot.FlowKt;

// No-argument lambda that produces a default value chosen by kind.
public final class DefaultValueProvider implements Function0 {
   public final int kind;

   public DefaultValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 2 build the same thing, a new false state under NeverEqualPolicy; kinds 1 and
      // 4 both return Unit.
      switch(this.kind) {
      case 0:
         return FlowKt.mutableStateOf(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
      case 1:
         return Unit.INSTANCE;
      case 2:
         return FlowKt.mutableStateOf(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
      case 3:
         // Starts the permission state as a denied result built with false.
         return FlowKt.mutableStateOf(new PermissionResult.PermissionDenied(false), NeverEqualPolicy.INSTANCE);
      case 4:
         return Unit.INSTANCE;
      case 5:
         // Android returns its one shared MimeTypeMap here, not a new object.
         return MimeTypeMap.getSingleton();
      case 6: {
         // Every call builds a new mapper, HTTP client and ApiService, so callers should keep the
         // result and not call again.
         ResultMapper mapper = new ResultMapper(1);
         HttpClient client = HttpClients.create(DefaultEngine.INSTANCE, mapper);
         return new ApiService(client);
      }
      default:
         // Any kind outside 0 to 6, negative ones included, lands here and creates a scroll state
         // from -1.
         return ScrollStates.create(-1);
      }
   }
}
