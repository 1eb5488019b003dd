/*
 * Stores an ImagePathMessage as protobuf bytes for a DataStore, which starts from the empty
 * default instance when nothing has been written yet.
 */
package app.palette.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<ImagePathMessage> {
    override val defaultValue: ImagePathMessage = ImagePathMessage.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ImagePathMessage {
        try {
            return ImagePathMessage.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse failure in CorruptionException lets a DataStore corruption
            // handler, if one is set, replace the data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ImagePathMessage, output: OutputStream) = t.writeTo(output)
}
