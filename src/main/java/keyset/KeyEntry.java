/*
 * Holds one key entry: its name, the protobuf key bytes, the key material type, the output prefix
 * type and an optional id requirement, plus the name converted to Bytes. The create factory checks
 * that the id requirement agrees with the prefix type before building an entry. The public
 * constructor builds one without that check.
 */
package keyset;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.util.Bytes;

public final class KeyEntry {
  public final String name;
  public final Bytes nameBytes;
  public final ByteString protoKey;
  public final KeyData.KeyMaterialType keyTemplate;
  public final OutputPrefixType outputPrefixType;
  public final Integer idRequirement;

  public KeyEntry(
      String name,
      ByteString protoKey,
      KeyData.KeyMaterialType template,
      OutputPrefixType outputPrefixType,
      Integer idRequirement) {
    this.name = name;
    // The name is converted once at construction through Tink's printable-ASCII helper, so a name
    // with other characters fails here rather than when it is used.
    this.nameBytes = com.google.crypto.tink.internal.Util.toBytesFromPrintableAscii(name);
    this.protoKey = protoKey;
    this.keyTemplate = template;
    this.outputPrefixType = outputPrefixType;
    this.idRequirement = idRequirement;
  }

  public static KeyEntry create(
      String name,
      ByteString protoKey,
      KeyData.KeyMaterialType template,
      OutputPrefixType outputPrefixType,
      Integer idRequirement)
      throws GeneralSecurityException {
    // RAW requires a null idRequirement, and every other prefix type requires a non-null one. For
    // example, RAW with 5 or TINK with null throws GeneralSecurityException.
    if (outputPrefixType == OutputPrefixType.RAW) {
      if (idRequirement != null) {
        throw new GeneralSecurityException(
            "Keys with output prefix type raw should not have an id requirement.");
      }
    } else if (idRequirement == null) {
      throw new GeneralSecurityException(
          "Keys with output prefix type different from raw should have an id requirement.");
    }
    return new KeyEntry(name, protoKey, template, outputPrefixType, idRequirement);
  }
}
