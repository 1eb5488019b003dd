/*
 * DataStore serializer for the stylization state proto. Reads parse the stored bytes, writes emit
 * the message unchanged, and defaultValue supplies the state used when nothing has been stored
 * yet.
 */
package palette.stylization.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PaletteStylizationStoreSerializer : Serializer<StylizationStateProto> {
    override val defaultValue: StylizationStateProto =
        StylizationStateProto.getDefaultInstance().toBuilder().apply {
            // Both style keys start as "none" rather than the proto's empty-string default, and
            // the result list starts empty.
            setSelectedStyleKey("none")
            setLastGeneratedStyleKey("none")
            addAllResults(emptyList())
        }.build()

    override suspend fun readFrom(input: InputStream): StylizationStateProto {
        try {
            return StylizationStateProto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping parse failures in CorruptionException lets DataStore apply a configured
            // corruption handler instead of surfacing a raw protobuf exception.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: StylizationStateProto,
        output: OutputStream,
    ) = t.writeTo(output)
}
