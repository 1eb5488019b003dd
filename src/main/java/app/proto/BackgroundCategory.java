/*
 * Holds a protobuf-lite message with two string fields, a small image URL (field 1) and a category
 * key (field 2), both empty by default. The static setters change a given instance in place, so
 * they belong behind a builder that holds its own copy. The library drives parsing, building and
 * default lookup through m, which hands out one shared default instance and a lazily made parser.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BackgroundCategory extends GeneratedMessageLite<BackgroundCategory, BackgroundCategory.Builder> implements MessageLiteOrBuilder {
  /**
   * Volatile so that a parser stored under the class lock is seen fully built by threads that read
   * it without the lock.
   */
  private static volatile Parser<BackgroundCategory> PARSER;
  private static final BackgroundCategory DEFAULT_INSTANCE = new BackgroundCategory();
  public static final int SMALLIMAGEURL_FIELD_NUMBER = 1;
  private String smallImageUrl_ = "";
  public static final int CATEGORYKEY_FIELD_NUMBER = 2;
  private String categoryKey_ = "";

  public final String getCategoryKey() {
    return this.categoryKey_;
  }

  public final String getSmallImageUrl() {
    return this.smallImageUrl_;
  }

  @Override
  public final Object m(GeneratedMessageLite.MethodToInvoke method) {
    Object parser;
    // Ordinals follow the library's MethodToInvoke order, ending with the default instance (5) and
    // the parser (6).
    switch(method.ordinal()) {
      case 0: {
        // No field is required, so every instance counts as initialized.
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        // Field names must stay in field-number order for the schema the library builds from them.
        return new RawMessageInfo(BackgroundCategory.DEFAULT_INSTANCE, "", new Object[]{"smallImageUrl_", "categoryKey_"});
      }
      case 3: {
        return new BackgroundCategory();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return BackgroundCategory.DEFAULT_INSTANCE;
      }
      case 6: {
        // The second read under the lock stops two threads from each storing their own parser.
        parser = BackgroundCategory.PARSER;
        if(parser == null) {
          Class lock = BackgroundCategory.class;
          synchronized(lock) {
            parser = BackgroundCategory.PARSER;
            if(parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(BackgroundCategory.DEFAULT_INSTANCE);
              BackgroundCategory.PARSER = ((Parser<BackgroundCategory>) parser);
            }
          }
        }

        return parser;
      }
    }

    throw new UnsupportedOperationException();
  }

  public static BackgroundCategory emptyInstance() {
    return BackgroundCategory.DEFAULT_INSTANCE;
  }

  public static BackgroundCategory getDefaultInstance() {
    return BackgroundCategory.DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) BackgroundCategory.DEFAULT_INSTANCE.createBuilder();
  }

  public static void setCategoryKey(BackgroundCategory category, String categoryKey) {
    // getClass() throws NullPointerException on a null category before anything is written.
    category.getClass();
    category.categoryKey_ = categoryKey;
  }

  public static void setSmallImageUrl(BackgroundCategory category, String smallImageUrl) {
    category.getClass();
    smallImageUrl.getClass();
    category.smallImageUrl_ = smallImageUrl;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(BackgroundCategory.class, BackgroundCategory.DEFAULT_INSTANCE);
  }

  public BackgroundCategory() {
    super();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<BackgroundCategory, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(BackgroundCategory.emptyInstance());
    }
  }
}
