package app.ui.actions;

import com.google.crypto.tink.InsecureSecretKeyAccess;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;

import com.google.crypto.tink.Key;

import kotlin.jvm.functions.Function1;


import java.security.GeneralSecurityException;

import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;

import limits.Limit;

import com.google.crypto.tink.proto.OutputPrefixType;

import androidx.compose.runtime.Composer;

import com.google.crypto.tink.util.SecretBytes;

import kotlin.NoWhenBranchMatchedException;

import geometry.ConversionUtils;
import androidx.compose.ui.unit.Density;

/**
 * Turns a serialized ChaCha20-Poly1305 key record into a ChaChaKey.
 */
public final class ChaCha20Poly1305ParametersParser implements KeyParser.KeyParsingFunction<ProtoKeySerialization> {
    @Override
    public Key parseKey(ProtoKeySerialization serialization, com.google.crypto.tink.SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        com.google.crypto.tink.SecretKeyAccess access = InsecureSecretKeyAccess.get();
        // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException.
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            com.google.crypto.tink.proto.ChaCha20Poly1305Key keyProto = com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(serialization.getValue(), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefixType prefix = serialization.getOutputPrefixType();
            int ordinal = prefix.ordinal();
            ChaCha20Poly1305Parameters.Variant variant;
            // Prefix ordinal 1 maps to TINK, 2 and 4 both to CRUNCHY, and 3 to NO_PREFIX. Ordinal
            // 0 or any other value throws.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
                        }
                        variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                    } else {
                        variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                    }
                } else {
                    variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                }
            } else {
                variant = ChaCha20Poly1305Parameters.Variant.TINK;
            }
            // The ID requirement is passed through unchanged.
            return ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access), serialization.getIdRequirementOrNull());
        } catch (com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException exception) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * A null predicate result throws NullPointerException when unboxed.
     */
    public static boolean invokeBooleanPredicate(androidx.compose.ui.Modifier.Element element, Function1 predicate) {
        Boolean result = (Boolean) predicate.invoke(element);
        return result;
    }

    /**
     * Inclusive: a value equal to the limit counts.
     */
    public static boolean isAtOrAbove(Limit limit, long value) {
        return value >= limit.value();
    }

    /**
     * Math.round rounds halves up, so 2.5 gives 3, and NaN gives 0. An infinite value returns
     * Integer.MAX_VALUE.
     */
    public static int toRoundedPx(float density, Density this_toRoundedPx) {
        float c = density * this_toRoundedPx.getDensity();
        if (Float.isInfinite(c)) {
            return Integer.MAX_VALUE;
        }
        int roundToInt = Math.round(c);
        return roundToInt;
    }

    /**
     * Converts both dimensions with toDp and repacks them; the unspecified marker passes through
     * unchanged.
     */
    public static long toOffset(long j, Density this_toOffset) {
        // 9205357640488583168L marks an unspecified size
        if (j != 9205357640488583168L) {
            float c = Float.intBitsToFloat((int) (j >> 32)) / this_toOffset.getDensity();
            float b = Float.intBitsToFloat((int) (j & 4294967295L)) / this_toOffset.getDensity();
            j = (((long) Float.floatToRawIntBits(c)) << 32) | (((long) Float.floatToRawIntBits(b)) & 4294967295L);
        }
        return j;
    }

    public static float toPxFromSp(long j, Density this_toPxFromSp) {
        long b = j & 1095216660480L;
        // Any unit type other than the one matched here throws.
        if (b == 4294967296L) {
            float P = Float.intBitsToFloat((int) (j & 4294967295L)) * this_toPxFromSp.getFontScale();
            float ret = P * this_toPxFromSp.getDensity();
            return ret;
        }
        throw new IllegalStateException("Only Sp can convert to Px");
    }

    /**
     * Same marker rule as toOffset, converting dp to px.
     */
    public static long toPxSize(long j, Density this_toPxSize) {
        if (j != 9205357640488583168L) {
            float c = Float.intBitsToFloat((int) (j >> 32)) * this_toPxSize.getDensity();
            float b = Float.intBitsToFloat((int) (j & 4294967295L)) * this_toPxSize.getDensity();
            j = ConversionUtils.packFloatPair(c, b);
        }
        return j;
    }

    /**
     * Starts and at once ends a group with this key, so the groups stay balanced. The exception is
     * returned for the caller to throw.
     */
    public static NoWhenBranchMatchedException stubComposable(int key, Composer composer) {
        composer.startGroup(key);
        composer.endGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * ("key", 3, "x") gives "key3x".
     */
    public static StringBuilder buildKeyString(String prefix, int length, String suffix) {
        return new StringBuilder(prefix).append(length).append(suffix);
    }
}
