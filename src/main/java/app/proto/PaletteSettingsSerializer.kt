/*
 * DataStore serializer that stores an ImageEditRequest as raw protobuf bytes. DataStore uses
 * defaultValue when nothing is stored yet. readFrom turns parse failures into CorruptionException
 * so DataStore can apply its corruption handling.
 */
package app.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import app.proto.ImageSourceProto
import java.io.InputStream
import java.io.OutputStream

object PaletteSettingsSerializer : Serializer<ImageEditRequest> {
    /**
     * Starts with an empty prompt, the "nature" category, the NONE image source and no custom
     * colors.
     */
    override val defaultValue: ImageEditRequest = ImageEditRequest.getDefaultInstance().toBuilder().apply {
        prompt = ""
        selectedCategoryKey = "nature"
        selectedImageType = ImageSourceProto.NONE
        addAllCustomColors(emptyList())
    }.build()

    override suspend fun readFrom(input: InputStream): ImageEditRequest {
        try {
            return ImageEditRequest.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message bytes directly with no length prefix, matching the parseFrom call in
     * readFrom.
     */
    override suspend fun writeTo(t: ImageEditRequest, output: OutputStream) = t.writeTo(output)
}
