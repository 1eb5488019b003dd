package app.proto

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import app.datastore.StoreCorruptionException
import app.datastore.StoreOutputStream
import app.datastore.StoreSerializer
import app.drawing.OutlineUtils
import app.editing.pipeline.ProtoMapper
import io.sentry.instrumentation.file.SentryFileInputStream

object SettingsSerializer : StoreSerializer<MelririxApi> {

    /**
     * Default state used when no stored data exists: stroke width 80, the outline default mode,
     * and empty path and redo lists.
     */
    override val defaultValue: MelririxApi = MelririxApi.newBuilder().run{
            setStrokeWidth(80F)
            setMode(ProtoMapper.toProtoMode(OutlineUtils.DEFAULT_MODE))
            addAllPaths(emptyList())
            addAllRedoPaths(emptyList())
        }.build()

    override fun readFrom(input: SentryFileInputStream): MelririxApi {
        try {
            return MelririxApi.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Parse failures are rethrown as StoreCorruptionException so the store treats the file
            // as corrupt instead of crashing on an unknown exception type.
            throw StoreCorruptionException("Cannot read proto.", e)
        }
    }

    override fun writeTo(t: MelririxApi, output: StoreOutputStream) {
        t.writeTo(output)
    }

}
