/*
 * Moshi adapter that maps ReleaseNote to a JSON object with an integer "type" and a string
 * "title". fromJson reads the keys in any order into nullable locals and skips keys outside the
 * options table. It throws when either value is null or missing. toJson writes type, then title.
 */
package ai.ralrevia.app.features.home.changelog.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class ReleaseNoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReleaseNote>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "title"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): ReleaseNote {
        var type: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 selects type and 1 selects title. A repeated key overwrites the earlier value, so
            // {"type":1,"type":2,"title":"x"} yields type 2.
            when (reader.selectName(options)) {
                0 -> type = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("type", "type", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("title", "title", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so an object holding only title fails here
        // with missingProperty for type.
        return ReleaseNote(
            type = type
                ?: throw JsonErrors.missingProperty("type", "type", reader),
            title = title
                ?: throw JsonErrors.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReleaseNote?) {
        // A null ReleaseNote can only be written through a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 33 matches the length of "GeneratedJsonAdapter(ReleaseNote)": 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReleaseNote").append(')')
    }
}
