package keyset;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.shaded.protobuf.h_2;
import m8.OutputPrefixType;
import m8.y_2;
import o8.a_2;

public final class KeyEntry {
  public final String name;
  public final a_2 nameBytes;
  public final h_2 protoKey;
  public final y_2.b_2 keyTemplate;
  public final OutputPrefixType outputPrefixType;
  public final Integer idRequirement;

  /**
   * Performs no validation, so callers that need the RAW/id pairing enforced should go through
   * create.
   */
  public KeyEntry(
      String name,
      h_2 protoKey,
      y_2.b_2 template,
      OutputPrefixType outputPrefixType,
      Integer idRequirement) {
    this.name = name;
    this.nameBytes = w.b(name);
    this.protoKey = protoKey;
    this.keyTemplate = template;
    this.outputPrefixType = outputPrefixType;
    this.idRequirement = idRequirement;
  }

  /**
   * Rejects the two mismatched combinations: a RAW prefix must come without an id requirement, and
   * every other prefix type must carry one.
   */
  public static KeyEntry create(
      String name,
      h_2 protoKey,
      y_2.b_2 template,
      OutputPrefixType outputPrefixType,
      Integer idRequirement)
      throws GeneralSecurityException {
    if (outputPrefixType == OutputPrefixType.RAW) {
      if (idRequirement != null) {
        throw new GeneralSecurityException(
            "Keys with output prefix type raw should not have an id requirement.");
      }
    } else if (idRequirement == null) {
      throw new GeneralSecurityException(
          "Keys with output prefix type different from raw should have an id requirement.");
    }
    KeyEntry entry = new KeyEntry(name, protoKey, template, outputPrefixType, idRequirement);
    return entry;
  }
}
