/*
 * Turns a serialized key record into an AES-GCM key through Tink's shaded protobuf parser,
 * checking type URL, version, key size and prefix kind before building parameters and then the
 * key. It also hands ONNX Runtime a native TensorRT provider options handle. The static string and
 * number helpers share no state with either role.
 */
package app.home;

import ai.onnxruntime.OrtProviderOptions;
import ai.onnxruntime.providers.OrtTensorRTProviderOptions;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import m9.k0_2;

// Parses serialized AES-GCM keys, supplies TensorRT provider options and holds small shared helpers.
public final class AesGcmKeyProvider implements OrtProviderOptions.OrtProviderSupplier, h8.b_2.a_2 {

  /**
   * Adds offset to the int that Za.t_2.a returns for value, then multiplies; if that int were 5,
   * offset 3 and multiplier 31 give (5 + 3) * 31 = 248.
   */
  public static int hashStep(int offset, int multiplier, long value) {
    return (Za.t_2.a(value) + offset) * multiplier;
  }

  /**
   * Returns the whole builder contents, not just the appended part: a builder holding "n=" with 7
   * and 'x' returns "n=7x".
   */
  public static String appendIntAndChar(StringBuilder builder, int number, char suffix) {
    builder.append(number);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Prefix "(", middle ", " and suffix ")" with 3 and 4 give "(3, 4)"; the builder is returned
   * unfinished so callers can append more.
   */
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

  /**
   * Appends in argument order and returns nothing; the caller reads the builder afterwards.
   */
  public static void appendIntAndStrings(StringBuilder builder, int number, String first, String second, String third) {
    builder.append(number);
    builder.append(first);
    builder.append(second);
    builder.append(third);
  }

  @Override
  public Ba.a_2 a(h8.s_2 key)
      throws GeneralSecurityException {
    a8.t_2 keyTemplate = a8.t_2.a;

    // Any other type URL is rejected before the key bytes are parsed.
    if (!key.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
      throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
    }
    try {
      m8.l_2 aesGcmKeyFormat =
          m8.l_2.H(key.c, ExtensionRegistryLite.getEmptyRegistry());
      // Only version 0 formats pass.
      if (aesGcmKeyFormat.F() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      b8.p_2.a_2 variant = b8.p_2.a_2.d;
      int keySize = aesGcmKeyFormat.E().size();
      // Key length in bytes must be 16, 24 or 32; a 20-byte key throws
      // InvalidAlgorithmParameterException.
      if (keySize != 16 && keySize != 24 && keySize != 32) {
        throw new InvalidAlgorithmParameterException(String.format(
            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
            Integer.valueOf(keySize)));
      }
      m8.I_2 outputPrefixType = key.e;
      // Ordinal 1 and ordinals 2 and 4 pick two different variants, 3 keeps the default set above,
      // and anything else, including 0, throws.
      switch (outputPrefixType.ordinal()) {
        case 1:
          variant = b8.p_2.a_2.b;
          break;
        case 2:
        case 4:
          variant = b8.p_2.a_2.c;
          break;
        case 3:
          // keeps the default variant
          break;
        default:
          throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
              + outputPrefixType.a());
      }
      // Parameters combine the checked key size, two fixed values and the chosen variant.
      b8.p_2 aesGcmParameters =
          new b8.p_2(keySize,
              12,
              16,
              variant);
      // The builder receives the parameters, key bytes derived with the template and key.f, and
      // a() then produces the key.
      b8.m_2.a_2 aesGcmKeyBuilder = new b8.m_2.a_2();
      aesGcmKeyBuilder.a = aesGcmParameters;
      aesGcmKeyBuilder.b = null;
      aesGcmKeyBuilder.c = null;
      aesGcmKeyBuilder.b = C7.b_2.a(aesGcmKeyFormat.E().v(), keyTemplate);
      aesGcmKeyBuilder.c = key.f;
      return aesGcmKeyBuilder.a();
    } catch (InvalidProtocolBufferException e) {
      // Protobuf parse errors surface as GeneralSecurityException, so callers handle a single
      // checked type.
      throw new GeneralSecurityException("Parsing AesGcmKey failed");
    }
  }

  @Override
  public long create() {
    return OrtTensorRTProviderOptions.c();
  }
}
