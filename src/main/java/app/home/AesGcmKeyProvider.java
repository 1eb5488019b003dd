package app.home;

import ai.onnxruntime.OrtProviderOptions;
import ai.onnxruntime.providers.OrtTensorRTProviderOptions;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import m9.k0_2;

// Parses serialized AES-GCM keys, supplies TensorRT provider options and holds small shared helpers.
public final class AesGcmKeyProvider implements OrtProviderOptions.OrtProviderSupplier, com.google.crypto.tink.internal.KeyParser.KeyParsingFunction<com.google.crypto.tink.internal.ProtoKeySerialization> {

  /**
   * Adds offset to the value's hash and scales the sum, as one step of a running hash; int
   * overflow wraps silently.
   */
  public static int hashStep(int offset, int multiplier, long value) {
    return (Long.hashCode(value) + offset) * multiplier;
  }

  public static String appendIntAndChar(StringBuilder builder, int number, char suffix) {
    builder.append(number);
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder buildWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
    return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
  }

  // Constructs a value for each string in turn; only the last one is returned.
  public static k0_2 createFour(String first, String second, String third, String fourth) {
    new k0_2(first);
    new k0_2(second);
    new k0_2(third);
    return new k0_2(fourth);
  }

  public static void appendIntAndStrings(StringBuilder builder, int number, String first, String second, String third) {
    builder.append(number);
    builder.append(first);
    builder.append(second);
    builder.append(third);
  }

  @Override
  public com.google.crypto.tink.Key parseKey(com.google.crypto.tink.internal.ProtoKeySerialization key, com.google.crypto.tink.SecretKeyAccess access)
      throws GeneralSecurityException {
    com.google.crypto.tink.SecretKeyAccess keyTemplate = com.google.crypto.tink.InsecureSecretKeyAccess.get();

    // Only the AES-GCM type URL is accepted; any other key is rejected before its bytes are
    // parsed.
    if (!key.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
      throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
    }
    try {
      com.google.crypto.tink.proto.AesGcmKey aesGcmKeyFormat =
          com.google.crypto.tink.proto.AesGcmKey.parseFrom(key.getValue(), ExtensionRegistryLite.getEmptyRegistry());
      // Only format version 0 is accepted.
      if (aesGcmKeyFormat.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      com.google.crypto.tink.aead.AesGcmParameters.Variant variant = com.google.crypto.tink.aead.AesGcmParameters.Variant.NO_PREFIX;
      int keySize = aesGcmKeyFormat.getKeyValue().size();
      // AES allows only 16-, 24- or 32-byte keys, so any other length fails here instead of when
      // the key is used.
      if (keySize != 16 && keySize != 24 && keySize != 32) {
        throw new InvalidAlgorithmParameterException(String.format(
            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
            Integer.valueOf(keySize)));
      }
      com.google.crypto.tink.proto.OutputPrefixType outputPrefixType = key.getOutputPrefixType();
      // Maps the output prefix type ordinal to a variant; ordinal 3 keeps the default set above,
      // and unknown ordinals throw.
      switch (outputPrefixType.ordinal()) {
        case 1:
          variant = com.google.crypto.tink.aead.AesGcmParameters.Variant.TINK;
          break;
        case 2:
        case 4:
          variant = com.google.crypto.tink.aead.AesGcmParameters.Variant.CRUNCHY;
          break;
        case 3:
          // keeps the default variant
          break;
        default:
          throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
              + outputPrefixType.getNumber());
      }
      // Builds parameters from the checked key size with a 12-byte IV and a 16-byte tag.
      com.google.crypto.tink.aead.AesGcmParameters aesGcmParameters =
          com.google.crypto.tink.aead.AesGcmParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(
              12).setTagSizeBytes(
              16).setVariant(
              variant).build();
      com.google.crypto.tink.aead.AesGcmKey.Builder aesGcmKeyBuilder = com.google.crypto.tink.aead.AesGcmKey.builder();
      aesGcmKeyBuilder.setParameters(aesGcmParameters);
      aesGcmKeyBuilder.setKeyBytes(null);
      aesGcmKeyBuilder.setIdRequirement(null);
      // Wraps the raw key bytes with the template read at the top of the method.
      aesGcmKeyBuilder.setKeyBytes(com.google.crypto.tink.util.SecretBytes.copyFrom(aesGcmKeyFormat.getKeyValue().toByteArray(), keyTemplate));
      aesGcmKeyBuilder.setIdRequirement(key.getIdRequirementOrNull());
      return aesGcmKeyBuilder.build();
    } catch (InvalidProtocolBufferException e) {
      // A malformed key body surfaces as a GeneralSecurityException, like the other checks here.
      throw new GeneralSecurityException("Parsing AesGcmKey failed");
    }
  }

  @Override
  public long create() {
    // Returns the native TensorRT options handle as a long.
    return OrtTensorRTProviderOptions.c();
  }
}
