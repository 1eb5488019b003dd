/*
 * Tells DataStore how to read and write the BackgroundState proto. Bytes are parsed on read and
 * written back as is, and a fixed default state is supplied when nothing has been stored yet.
 */
package app.proto

import com.google.protobuf.InvalidProtocolBufferException
import androidx.datastore.core.CorruptionException
import java.io.OutputStream
import androidx.datastore.core.Serializer
import app.drawing.OutlineUtils
import app.editing.pipeline.ProtoMapper
import java.io.InputStream
import app.proto.BackgroundState

object SettingsSerializer : Serializer<BackgroundState> {

    override val defaultValue: BackgroundState = BackgroundState.newBuilder().run{
            // The default stroke width is 80, and the mode comes from OutlineUtils.DEFAULT_MODE
            // converted by ProtoMapper; both path lists start empty.
            setStrokeWidth(80F)
            setMode(ProtoMapper.toProtoMode(OutlineUtils.DEFAULT_MODE))
            addAllPaths(emptyList())
            addAllUndonePaths(emptyList())
        }.build()

    override suspend fun readFrom(input: InputStream): BackgroundState {
        try {
            return BackgroundState.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Parse failures are rethrown as CorruptionException so the store treats the file
            // as corrupt instead of crashing on an unknown exception type.
            throw CorruptionException("Cannot read proto.", e)
        }
    }

    override suspend fun writeTo(t: BackgroundState, output: OutputStream) {
        t.writeTo(output)
    }

}
