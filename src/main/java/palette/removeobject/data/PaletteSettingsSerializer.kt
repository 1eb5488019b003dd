/*
 * Reads and writes the stored remove-object history proto for DataStore. Its default has a stroke
 * width of 80, the drawing tool's default mode, empty item and undone lists, and revision 0.
 */
package palette.removeobject.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import app.drawing.OutlineUtils
import app.editing.pipeline.ProtoMapper
import java.io.InputStream
import java.io.OutputStream
import palette.removeobject.data.RemoveObjectHistoryProto as PaletteSettings

object PaletteSettingsSerializer : Serializer<PaletteSettings> {
	val DEFAULT_VALUE: PaletteSettings =
		PaletteSettings.getDefaultInstance()
			.toBuilder()
			.setStrokeWidth(80f)
			.setMode(ProtoMapper.toProtoMode(OutlineUtils.DEFAULT_MODE))
			.addAllItems(emptyList())
			.addAllUndoneItems(emptyList())
			.setRevision(0)
			.build()

	override val defaultValue: PaletteSettings
		get() = DEFAULT_VALUE

	override suspend fun readFrom(input: InputStream): PaletteSettings {
		try {
			return PaletteSettings.parseFrom(input)
		} catch (exception: InvalidProtocolBufferException) {
			// Rethrowing as CorruptionException lets DataStore treat an unparsable file as corrupt
			// and apply any configured corruption handler.
			throw CorruptionException("Cannot read proto.", exception)
		}
	}

	override suspend fun writeTo(t: PaletteSettings, output: OutputStream) {
		t.writeTo(output)
	}

}
