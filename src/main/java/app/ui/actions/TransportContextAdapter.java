/*
 * Combines small helpers with two readers. apply lists the transport contexts that have at least
 * one event and maps their rows through EventRowMapper. b reads one JSON object into a D8.M_2
 * built from a name, an importance and frames, all three required.
 */
package app.ui.actions;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import j4.e_2$a_2$c;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.conscrypt.OpenSSLProvider;

import app.di.AppComponent;

public final class TransportContextAdapter implements E8.c_2.a_2, m7.m_2.a_2 {
    public static O9.d_2 cachedProvider(AppComponent component, int id) {
        return O9.b_2.b(new AppComponent.SwitchingProvider<>(component, id));
    }

    public static void appendAndPut(StringBuilder builder, String first, String second, OpenSSLProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        // Stores the builder's whole text under key, including anything it held before the two
        // appends.
        provider.put(key, builder.toString());
    }

    public static boolean updateModifierAndCheckChanged(y3.l_2 composer, androidx.compose.ui.f_2 modifier, e_2$a_2$c setter, int key, Function0 callback) {
        p8.b_2.h(modifier, setter, composer);
        composer.L(key);
        // Returns whatever composer.K reports for the callback, after the modifier step and the
        // key call, in that order.
        return composer.K(callback);
    }

    @Override // m7.m_2.a_2
    public final Object apply(Object obj) {
        // The join with events, together with distinct, returns each context that has one or more
        // events exactly once and leaves out contexts with no events; the empty argument array
        // fits a query with no placeholders.
        return (List) m7.m_2.n(((SQLiteDatabase) obj)
                .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), new EventRowMapper());
    }

    @Override // E8.c_2.a_2
    public final Object b(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        D8.Y_2 frames = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "frames":
                    E8.b_2 frameParser = new E8.b_2();
                    // Frames are read as a list through E8.c_2.d, with a new E8.b_2 reading each
                    // element.
                    frames = E8.c_2.d(jsonReader, frameParser);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    importance = Integer.valueOf(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // e.g. an object carrying only frames fails with "Missing required properties: name
        // importance"; importance.intValue() is reached only after importance has been checked.
        String missing = name == null ? " name" : "";
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = R3.N_2.e(missing, " frames");
        }
        if (missing.isEmpty()) {
            return new D8.M_2(name, importance.intValue(), frames);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
