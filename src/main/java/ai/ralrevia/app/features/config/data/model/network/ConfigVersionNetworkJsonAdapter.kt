/*
 * Converts the app's version configuration between JSON and ConfigVersionNetwork. Decoding reads
 * the object key by key and matches each key against a fixed name table to pick a branch. It holds
 * each value in a nullable local, and only after the closing brace checks that all five were seen
 * and builds the result. Encoding writes the same five keys in table order. The nested release
 * note array goes through a Moshi list adapter, which hands each element to the adapter Moshi
 * supplies for ConfigVersionReleaseNoteNetwork.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigVersionNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigVersionNetwork>() {
    /**
     * selectName returns the position of the matched key in this table, so 0 is isForce and 4 is
     * versionNumber, and the when branches in fromJson depend on this exact order; any key not
     * listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isForce",
            "osType",
            "releaseNote",
            "versionName",
            "versionNumber",
        )

    /**
     * One instance serves both isForce and versionNumber, since both are plain Int fields with no
     * qualifier annotations.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "isForce",
        )

    /**
     * Also reused for versionName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "osType",
        )

    private val listOfConfigVersionReleaseNoteNetworkAdapter:
        JsonAdapter<List<@JvmSuppressWildcards ConfigVersionReleaseNoteNetwork>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ConfigVersionReleaseNoteNetwork::class.java,
            ),
            emptySet(),
            "releaseNote",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ConfigVersionNetwork {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var isForce: Int? = null
        var osType: String? = null
        var releaseNote: List<ConfigVersionReleaseNoteNetwork>? = null
        var versionName: String? = null
        var versionNumber: Int? = null

        reader.beginObject()
        // A repeated key overwrites the earlier value: {"osType":"a","osType":"b"} leaves osType
        // as "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here with an exception naming the field, rather than
                    // being stored and later reported as missing.
                    isForce = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isForce",
                        "isForce",
                        reader,
                    )
                }

                1 -> {
                    osType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osType",
                        "osType",
                        reader,
                    )
                }

                2 -> {
                    releaseNote =
                        listOfConfigVersionReleaseNoteNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "releaseNote",
                            "releaseNote",
                            reader,
                        )
                }

                3 -> {
                    versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "versionName",
                        "versionName",
                        reader,
                    )
                }

                4 -> {
                    versionNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "versionNumber",
                        "versionNumber",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays or objects included, so
                    // the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key throws here, so an object lacking even one of the five keys yields no
        // ConfigVersionNetwork.
        return ConfigVersionNetwork(
            isForce = isForce ?: throw Util.missingProperty(
                "isForce",
                "isForce",
                reader,
            ),
            osType = osType ?: throw Util.missingProperty(
                "osType",
                "osType",
                reader,
            ),
            releaseNote = releaseNote ?: throw Util.missingProperty(
                "releaseNote",
                "releaseNote",
                reader,
            ),
            versionName = versionName ?: throw Util.missingProperty(
                "versionName",
                "versionName",
                reader,
            ),
            versionNumber = versionNumber ?: throw Util.missingProperty(
                "versionNumber",
                "versionNumber",
                reader,
            ),
        )
    }

    /**
     * Writes every field in table order through the same adapters used for reading, so the output
     * decodes back to an equal object.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ConfigVersionNetwork?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isForce")
        intAdapter.toJson(writer, value.isForce)
        writer.name("osType")
        stringAdapter.toJson(writer, value.osType)
        writer.name("releaseNote")
        listOfConfigVersionReleaseNoteNetworkAdapter.toJson(writer, value.releaseNote)
        writer.name("versionName")
        stringAdapter.toJson(writer, value.versionName)
        writer.name("versionNumber")
        intAdapter.toJson(writer, value.versionNumber)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact label length: 21 for the prefix, 20 for the class name, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConfigVersionNetwork").append(')')
    }
}
