/*
 * Holds a protobuf-lite message for brush state: an image path, a brush mode kept as its enum
 * number, a brush size, and two repeated SelectionRowEffect lists, paths and undone paths. Both
 * lists start as the library's shared immutable empty list and are replaced by a mutable copy just
 * before the first append. Builder methods call copyOnWrite and then the static mutators on the
 * builder's own instance. parseFrom rebuilds a whole state from a file stream.
 */
package app.proto;

import brush.BrushMode;
import brush.SelectionRowEffect;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.IOException;

public final class BrushState extends GeneratedMessageLite<BrushState, BrushState.Builder> implements MessageLiteOrBuilder {
  private static volatile Parser<BrushState> PARSER;
  private static final BrushState DEFAULT_INSTANCE = new BrushState();
  public static final int IMAGEPATH_FIELD_NUMBER = 1;
  private String imagePath_ = "";
  public static final int BRUSHMODE_FIELD_NUMBER = 2;
  /**
   * Kept as the raw number, so a value with no matching constant survives a parse and a rewrite.
   */
  private int brushMode_;
  public static final int BRUSHSIZE_FIELD_NUMBER = 3;
  private float brushSize_;
  public static final int PATHS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<SelectionRowEffect> paths_;
  public static final int UNDONEPATHS_FIELD_NUMBER = 5;
  private Internal.ProtobufList<SelectionRowEffect> undonePaths_;

  public final BrushMode getBrushMode() {
    // forNumber gives null for an unknown number, so a stored 99 with no matching constant reads
    // back as UNRECOGNIZED.
    BrushMode mode = BrushMode.forNumber(this.brushMode_);
    return mode == null ? BrushMode.UNRECOGNIZED : mode;
  }

  public final float getBrushSize() {
    return this.brushSize_;
  }

  public final String getImagePath() {
    return this.imagePath_;
  }

  /**
   * Returns the live field, which may be the shared immutable empty list, so callers must not add
   * to it.
   */
  public final Internal.ProtobufList getPathsList() {
    return this.paths_;
  }

  public final Internal.ProtobufList getUndonePathsList() {
    return this.undonePaths_;
  }

  @Override
  public final Object m(GeneratedMessageLite.MethodToInvoke method) {
    Object parser;
    switch(method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        // Each repeated field name is followed by its element class, which tells the library what
        // to parse into that list; the names stay in field-number order.
        return new RawMessageInfo(BrushState.DEFAULT_INSTANCE, "", new Object[]{"imagePath_", "brushMode_", "brushSize_", "paths_", SelectionRowEffect.class, "undonePaths_", SelectionRowEffect.class});
      }
      case 3: {
        return new BrushState();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return BrushState.DEFAULT_INSTANCE;
      }
      case 6: {
        // The parser is made lazily, once, under the class lock; the second read inside the lock
        // stops two threads from each storing a parser.
        parser = BrushState.PARSER;
        if(parser == null) {
          Class lock = BrushState.class;
          synchronized(lock) {
            parser = BrushState.PARSER;
            if(parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
              BrushState.PARSER = ((Parser<BrushState>) parser);
            }
          }
        }

        return parser;
      }
    }

    throw new UnsupportedOperationException();
  }

  public static void addAllPaths(BrushState state, Iterable values) {
    Internal.ProtobufList<SelectionRowEffect> paths = state.paths_;
    // The list of a shared empty or already built message cannot be written, so it is swapped for
    // a mutable copy before appending.
    if(!paths.isModifiable()) {
      state.paths_ = GeneratedMessageLite.mutableCopy(paths);
    }

    AbstractMessageLite.addAll(values, state.paths_);
  }

  public static void addAllUndonePaths(BrushState state, Iterable values) {
    Internal.ProtobufList<SelectionRowEffect> undonePaths = state.undonePaths_;
    if(!undonePaths.isModifiable()) {
      state.undonePaths_ = GeneratedMessageLite.mutableCopy(undonePaths);
    }

    AbstractMessageLite.addAll(values, state.undonePaths_);
  }

  public static void clearPaths(BrushState state) {
    state.getClass();
    // Resets by pointing at the shared empty list rather than clearing in place, which would fail
    // on an immutable list.
    state.paths_ = (Internal.ProtobufList<SelectionRowEffect>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
  }

  public static void clearUndonePaths(BrushState state) {
    state.getClass();
    state.undonePaths_ = (Internal.ProtobufList<SelectionRowEffect>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
  }

  public static BrushState getDefaultInstance() {
    return BrushState.DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) BrushState.DEFAULT_INSTANCE.createBuilder();
  }

  public static BrushState parseFrom(SentryFileInputStream stream) throws IOException {
    // Malformed data and read failures surface as IOException.
    return (BrushState) GeneratedMessageLite.parseFrom(BrushState.DEFAULT_INSTANCE, stream);
  }

  public static void setBrushMode(BrushState state, BrushMode mode) {
    state.getClass();
    state.brushMode_ = mode.getNumber();
  }

  public static void setBrushSize(BrushState state, float brushSize) {
    state.brushSize_ = brushSize;
  }

  public static void setImagePath(BrushState state, String imagePath) {
    state.getClass();
    // A null path throws NullPointerException here instead of being stored.
    imagePath.getClass();
    state.imagePath_ = imagePath;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(BrushState.class, BrushState.DEFAULT_INSTANCE);
  }

  public BrushState() {
    super();
    this.paths_ = (Internal.ProtobufList<SelectionRowEffect>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    this.undonePaths_ = (Internal.ProtobufList<SelectionRowEffect>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<BrushState, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(BrushState.getDefaultInstance());
    }

    public final void addAllPaths(Iterable values) {
      // copyOnWrite first gives the builder a private instance, so the static mutator never
      // changes an already built message or the default.
      copyOnWrite();
      BrushState.addAllPaths(instance, values);
    }

    public final void addAllUndonePaths(Iterable values) {
      copyOnWrite();
      BrushState.addAllUndonePaths(instance, values);
    }
  }
}
