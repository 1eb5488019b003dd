/*
 * Groups small static helpers with two parsers. apply walks a database cursor into a list of
 * f7.j_2 rows. b reads one JSON object into a D8.J_2. The cursor path throws on a null column 1,
 * and the JSON path gathers every absent required property into one IllegalStateException message.
 */
package app.ui.actions;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.material3.SnackbarHostState;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class EventRowMapper implements E8.c_2.a_2, m7.m_2.a_2 {
    public static int computeSizePlus(int value, int first, int second, int third) {
        // Adds the three given sizes to the size the protobuf helper computes for value.
        return com.google.crypto.tink.shaded.protobuf.k_2.E0(value) + first + second + third;
    }

    public static String trimEnds(int endOffset, int start, String text) {
        // Drops start characters from the front and endOffset from the back; e.g. trimEnds(1, 2,
        // "abcdef") gives "cde". Throws StringIndexOutOfBoundsException when start plus endOffset
        // exceeds the length.
        return text.substring(start, text.length() - endOffset);
    }

    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        // Returns the whole builder text, including anything it already held before the two
        // appends.
        return builder.toString();
    }

    public static SnackbarHostState newRememberedSnackbarHostState(y3.l_2 composer) {
        SnackbarHostState snackbarHostState = new SnackbarHostState();
        composer.D(snackbarHostState);
        return snackbarHostState;
    }

    public static void executeAll(O5.c_2 target, String first, String second, String third, String fourth) {
        target.E(first);
        target.E(second);
        target.E(third);
        target.E(fourth);
    }

    @Override // m7.m_2.a_2
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        // Reads columns by index: 1 is the name, 2 the priority code, 3 the optional extras.
        // Column 0, the id in the query TransportContextAdapter builds, is never read.
        while (cursor.moveToNext()) {
            String string = cursor.getString(1);
            if (string == null) {
                throw new NullPointerException("Null backendName");
            }
            c7.d_2 priority = p7.a_2.b(cursor.getInt(2));
            String extras = cursor.getString(3);
            // Extras are Base64 text decoded with default flags; a null column stays null rather
            // than becoming an empty array.
            arrayList.add(new f7.j_2(string, extras == null ? null : Base64.decode(extras, 0), priority));
        }
        return arrayList;
    }

    @Override // E8.c_2.a_2
    public final Object b(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String name = null;
        Long baseAddress = null;
        Long size = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Calling getClass() on the name throws NullPointerException for a null name before
            // the switch is reached.
            nextName.getClass();
            switch (nextName) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "size":
                    size = Long.valueOf(jsonReader.nextLong());
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes become the uuid string through
                    // the D8.X_2.a charset.
                    byte[] decoded = Base64.decode(jsonReader.nextString(), 2);
                    Charset charset = D8.X_2.a;
                    uuid = new String(decoded, charset);
                    break;
                case "baseAddress":
                    baseAddress = Long.valueOf(jsonReader.nextLong());
                    break;
                default:
                    // Unknown keys are skipped, so extra fields in the object do not break
                    // parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // uuid is optional and may stay null; e.g. an object carrying only name fails with
        // "Missing required properties: baseAddress size".
        String missing = baseAddress == null ? " baseAddress" : "";
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = R3.N_2.e(missing, " name");
        }
        if (missing.isEmpty()) {
            return new D8.J_2(baseAddress, size, name, uuid);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
