package archive.detail;

import android.webkit.MimeTypeMap;
import app.gallery.PermissionResult;
import app.jobs.ResultMapper;
import app.plugin.DefaultEngine;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import androidx.compose.runtime.NeverEqualPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import network.ApiService;
import scroll.ScrollStates;
import androidx.compose.runtime.SnapshotStateKt;

// No-argument lambda that produces a default value chosen by kind.
public final class DefaultValueProvider implements Function0 {
   /**
    * kind selects the default. Each call builds a new object, except the Unit.INSTANCE and
    * MimeTypeMap singleton branches.
    */
   public final int kind;

   public DefaultValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // NeverEqualPolicy treats every write as a change, even a write of the same value.
         return SnapshotStateKt.mutableStateOf(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
      case 1:
         return Unit.INSTANCE;
      case 2:
         return SnapshotStateKt.mutableStateOf(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
      case 3:
         return SnapshotStateKt.mutableStateOf(new PermissionResult.PermissionDenied(false), NeverEqualPolicy.INSTANCE);
      case 4:
         return Unit.INSTANCE;
      case 5:
         return MimeTypeMap.getSingleton();
      case 6: {
         ResultMapper mapper = new ResultMapper(1);
         // Every call builds a new HTTP client and a new ApiService around it.
         HttpClient client = HttpClientKt.HttpClient(DefaultEngine.INSTANCE, mapper);
         return new ApiService(client);
      }
      default:
         return ScrollStates.create(-1);
      }
   }
}
