/*
 * Moshi adapter that maps ChangelogView to a JSON object with keys versionCode, versionName and
 * releaseNotes. The releaseNotes key holds an array of ReleaseNote objects, decoded by a nested
 * list adapter. The Kotlin property releaseNotesTitles appears in JSON only as "releaseNotes", so
 * the options table and the writer use that JSON name, while the error calls carry both names.
 * Reading accepts keys in any order, skips unknown ones and requires all three keys with non-null
 * values. Writing emits the keys in a fixed order.
 */
package ai.ralrevia.app.features.home.changelog.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonErrors

class ChangelogViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangelogView>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "versionCode",
        "versionName",
        "releaseNotes"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "versionCode"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "versionName"
    )

    /**
     * Each element is decoded by whatever adapter this Moshi instance supplies for ReleaseNote. An
     * empty array yields an empty list, which passes the null checks.
     */
    private val listOfReleaseNoteAdapter: JsonAdapter<List<ReleaseNote>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ReleaseNote::class.java
        ),
        emptySet(), "releaseNotesTitles"
    )

    override fun fromJson(reader: JsonReader): ChangelogView {
        var versionCode: Int? = null
        var versionName: String? = null
        var releaseNotesTitles: List<ReleaseNote>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 2 matches the JSON key "releaseNotes". A key literally named
            // "releaseNotesTitles" is not in options, so it returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> versionCode = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("versionCode", "versionCode", reader)

                1 -> versionName = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("versionName", "versionName", reader)

                // A null array throws here and a missing one throws after endObject. Neither case
                // leaves a default empty list.
                2 -> releaseNotesTitles = listOfReleaseNoteAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("releaseNotesTitles", "releaseNotes", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are reported in constructor order, so an object with neither versionCode
        // nor versionName reports versionCode.
        return ChangelogView(
            versionCode = versionCode ?: throw JsonErrors.missingProperty(
                "versionCode", "versionCode", reader
            ),
            versionName = versionName ?: throw JsonErrors.missingProperty(
                "versionName", "versionName", reader
            ),
            releaseNotesTitles = releaseNotesTitles ?: throw JsonErrors.missingProperty(
                "releaseNotesTitles", "releaseNotes", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangelogView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versionCode")
        intAdapter.toJson(writer, value_.versionCode)

        writer.name("versionName")
        stringAdapter.toJson(writer, value_.versionName)

        writer.name("releaseNotes")
        listOfReleaseNoteAdapter.toJson(writer, value_.releaseNotesTitles)
        writer.endObject()
    }

    /**
     * The capacity 35 is exactly the length of "GeneratedJsonAdapter(ChangelogView)": 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChangelogView").append(')')
    }
}
