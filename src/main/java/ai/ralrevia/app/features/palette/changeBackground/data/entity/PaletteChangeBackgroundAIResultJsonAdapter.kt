/*
 * Reads and writes PaletteChangeBackgroundAIResult as a JSON object with the single key
 * "filePaths". It parses that key's value as a list of strings through an adapter built from
 * Types.newParameterizedType(List, String). fromJson ignores any other key and requires filePaths
 * to be present and non-null. An empty array is accepted and gives an empty list. toJson always
 * writes the one key.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaletteChangeBackgroundAIResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaletteChangeBackgroundAIResult>() {
    /**
     * Index 0 is the only match fromJson handles, and any other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filePaths")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "filePaths")

    public override fun fromJson(reader: JsonReader): PaletteChangeBackgroundAIResult {
        // This stays null until the key is seen, so its absence can be reported after the loop.
        var filePaths: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "filePaths": null throws unexpectedNull here, while a missing key throws
                    // missingProperty at the return.
                    val filePathsNonNull_ = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("filePaths", "filePaths", reader)
                    filePaths = filePathsNonNull_
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the unknown name and its value keeps the reader positioned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaletteChangeBackgroundAIResult(filePaths =
                filePaths ?: throw Util.missingProperty("filePaths", "filePaths", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: PaletteChangeBackgroundAIResult?): Unit {
        // Null input throws, so writing nullable values needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filePaths")
        listOfStringAdapter.toJson(writer, value_.filePaths)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        this.append("GeneratedJsonAdapter(").append("PaletteChangeBackgroundAIResult").append(')')
    }
}
