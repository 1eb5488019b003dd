package app.time.serializer

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores an Instant as its toString text and reads it back with parse, so both must agree on one
 * format.
 */
public object InstantSerializer : KSerializer<Instant> {
    public override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.Instant", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }

    /**
     * Malformed text makes parse fail, and deserialization fails with it.
     */
    public override fun deserialize(decoder: Decoder): Instant =
        Instant.parse(decoder.decodeString())
}
