/*
 * Tells DataStore how to read and write the ActiveState proto. It returns the proto's default
 * instance when no data exists yet. Parse failures are turned into CorruptionException.
 */
package app.editing.pipeline

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import app.editing.pipeline.ActiveStateProto as ActiveState

object ActiveStateSerializer : Serializer<ActiveState> {
    private val DEFAULT_INSTANCE: ActiveState = ActiveState.getDefaultInstance()

    override val defaultValue: ActiveState
        get() = DEFAULT_INSTANCE

    override suspend fun readFrom(input: InputStream): ActiveState {
        try {
            return ActiveState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats CorruptionException as corrupt data, which a corruption handler can
            // recover from. Other exceptions pass through unchanged.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ActiveState, output: OutputStream) = t.writeTo(output)

}
