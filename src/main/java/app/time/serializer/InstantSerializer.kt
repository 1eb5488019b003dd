package app.time.serializer

import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores a Timestamp as its toString text and reads it back with parse, so both must agree on one
 * format.
 */
public object InstantSerializer : KSerializer<Timestamp> {
    public override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.Instant", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, value: Timestamp) {
        encoder.encodeString(value.toString())
    }

    /**
     * Malformed text makes parse fail, and deserialization fails with it.
     */
    public override fun deserialize(decoder: Decoder): Timestamp =
        Timestamp.parse(decoder.decodeString())
}
