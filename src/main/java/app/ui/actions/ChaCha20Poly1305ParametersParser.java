/*
 * Holds two unrelated groups of static code. The first is a ParserRegistry parsing function that
 * turns serialized parameters into a ChaChaKey, rejecting wrong type URLs, nonzero key versions
 * and unknown output-prefix ordinals. The second is a set of static helpers for Compose-style
 * code: a predicate call, a limit comparison, density conversions between pixel, dp and sp values,
 * an empty composer group, and string building. None of these methods share state, so each can be
 * called on its own and in any order.
 */
package app.ui.actions;

import access.SecretAccess;

import aead.ChaChaKey;
import aead.ChaChaSettings;

import app.dispatch.ComposeErrorsKt;
import base.SharedBase;

import functions.UnaryCall;

import geometry.Sizes;

import java.security.GeneralSecurityException;

import keyparsing.ParserRegistry;
import keyparsing.SerializedParameters;

import limits.Limit;

import protos.ChaChaKeyProto;
import protos.OutputPrefix;

import runtime.UiComposer;

import secrets.SecretData;

import tasks.UnmatchedBranchException;

import geometry.ConversionUtils;
import units.DpSizes;
import units.PixelDensity;
import units.TextUnits;
import units.UnitTypes;

public final class ChaCha20Poly1305ParametersParser implements ParserRegistry.ParsingFunction {
    @Override
    public SharedBase parse(SerializedParameters serialization) throws GeneralSecurityException {
        SecretAccess access = SecretAccess.INSTANCE;
        // A mismatched type URL is treated as a caller error, so it raises
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serialization.value, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // Any version other than 0 is rejected before the key bytes are used.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            OutputPrefix prefix = serialization.outputPrefixType;
            // The enum ordinal chooses the variant: 1 gives TINK, 2 and 4 both give CRUNCHY, and 3
            // gives NO_PREFIX. Ordinal 0 and anything above 4 fall through to the exception. For
            // example, ordinal 4 fails the checks for 1, 2 and 3, passes the check for 4, and ends
            // as CRUNCHY.
            int ordinal = prefix.ordinal();
            ChaChaSettings.Variant variant;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // The error message reports prefix.getNumber(), not the ordinal used
                            // for the decision.
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
                        }
                        variant = ChaChaSettings.Variant.CRUNCHY;
                    } else {
                        variant = ChaChaSettings.Variant.NO_PREFIX;
                    }
                } else {
                    variant = ChaChaSettings.Variant.CRUNCHY;
                }
            } else {
                variant = ChaChaSettings.Variant.TINK;
            }
            // The raw key bytes are wrapped in SecretData through the SecretAccess token. The
            // caller's idRequirement is passed on unchanged to ChaChaKey.create.
            return ChaChaKey.create(variant, SecretData.copyOf(keyProto.getKeyValue().toByteArray(), access), serialization.idRequirement);
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 exception) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * Runs the predicate on the element and unboxes its result. If the predicate returns null, the
     * unboxing throws NullPointerException; a non-Boolean result throws ClassCastException.
     */
    public static boolean invokeBooleanPredicate(androidx.compose.ui.f_2.b_2 element, UnaryCall predicate) {
        Boolean result = (Boolean) predicate.invoke(element);
        return result;
    }

    /**
     * Inclusive comparison: a value equal to limit.value() counts as at or above.
     */
    public static boolean isAtOrAbove(Limit limit, long value) {
        return value >= limit.value();
    }

    /**
     * Converts through density.toPx and rounds half up. For example, 10.5 becomes 11 and 10.4
     * becomes 10.
     */
    public static int toRoundedPx(float density, PixelDensity this_toRoundedPx) {
        float c = this_toRoundedPx.toPx(density);
        // An infinite conversion is mapped to Integer.MAX_VALUE instead of being passed to
        // Math.round.
        if (Float.isInfinite(c)) {
            return Integer.MAX_VALUE;
        }
        int roundToInt = Math.round(c);
        return roundToInt;
    }

    /**
     * For any other packed value, the width and height are unpacked with Sizes, converted with
     * toDp and repacked with packDpSize. The marker value is returned unchanged.
     */
    public static long toOffset(long j, PixelDensity this_toOffset) {
        // 9205357640488583168L marks an unspecified size
        if (j != 9205357640488583168L) {
            float c = this_toOffset.toDp(Sizes.width(j));
            float b = this_toOffset.toDp(Sizes.height(j));
            j = ComposeErrorsKt.packDpSize(c, b);
        }
        return j;
    }

    public static float toPxFromSp(long j, PixelDensity this_toPxFromSp) {
        long b = TextUnits.typeOf(j);
        // The unit type of the packed text value is compared with a fixed type constant. Only a
        // match is converted, first spToDp and then toPx; any other type throws
        // IllegalStateException.
        if (UnitTypes.same(b, 4294967296L)) {
            float P = this_toPxFromSp.spToDp(j);
            float ret = this_toPxFromSp.toPx(P);
            return ret;
        }
        throw new IllegalStateException("Only Sp can convert to Px");
    }

    /**
     * The reverse of toOffset: a packed dp width and height are each converted with toPx and
     * repacked as a float pair. The same marker value passes through unconverted.
     */
    public static long toPxSize(long j, PixelDensity this_toPxSize) {
        if (j != 9205357640488583168L) {
            float c = this_toPxSize.toPx(DpSizes.width(j));
            float b = this_toPxSize.toPx(DpSizes.height(j));
            j = ConversionUtils.packFloatPair(c, b);
        }
        return j;
    }

    /**
     * Opens and immediately closes a composer group with the given key, then returns, without
     * throwing, a new UnmatchedBranchException for the caller to throw.
     */
    public static UnmatchedBranchException stubComposable(int key, UiComposer composer) {
        composer.startGroup(key);
        composer.endGroup();
        return new UnmatchedBranchException();
    }

    /**
     * Joins the three parts in order. For example, ("key", 3, "_x") builds "key3_x".
     */
    public static StringBuilder buildKeyString(String prefix, int length, String suffix) {
        return new StringBuilder(prefix).append(length).append(suffix);
    }
}
