/*
 * Protobuf lite message holding one image path string as field 1 and a repeated list of DrawnPath
 * as field 2. A single default instance is created and registered when the class loads. That
 * instance backs the builder and the parser, and clearImagePath restores its path value. The
 * static mutators change a given instance in place, and m answers the library's per-message
 * requests.
 */
package palette.removeobject.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

import model.DrawnPath;

public final class ImagePaths extends GeneratedMessageLite<ImagePaths, ImagePaths.Builder>
implements MessageLiteOrBuilder {
    private static final ImagePaths DEFAULT_INSTANCE;
    public static final int IMAGEPATH_FIELD_NUMBER = 1;
    /**
     * Stays null until the first parser request; volatile so the double-checked lock in m
     * publishes a fully built parser.
     */
    private static volatile Parser<ImagePaths> PARSER = null;
    public static final int PATHS_FIELD_NUMBER = 2;
    private String imagePath_ = "";
    /**
     * Starts as the shared immutable empty list, so mutators must copy it before adding.
     */
    private Internal.ProtobufList<DrawnPath> paths_ = (Internal.ProtobufList<DrawnPath>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;

    static {
        ImagePaths imagePaths;
        DEFAULT_INSTANCE = imagePaths = new ImagePaths();
        GeneratedMessageLite.registerDefaultInstance(ImagePaths.class, imagePaths);
    }

    /**
     * If the list is not modifiable, for example the shared empty list, a mutable copy replaces it
     * first. That way adding never alters a list shared elsewhere; the items are then appended in
     * iteration order.
     */
    public static void addAllPaths(ImagePaths imagePaths, Iterable iterable) {
        Internal.ProtobufList<DrawnPath> paths = imagePaths.paths_;
        if (!paths.isModifiable()) {
            imagePaths.paths_ = GeneratedMessageLite.mutableCopy(paths);
        }
        AbstractMessageLite.addAll(iterable, imagePaths.paths_);
    }

    public static void clearImagePath(ImagePaths imagePaths) {
        imagePaths.imagePath_ = DEFAULT_INSTANCE.imagePath_;
    }

    public static void setImagePath(ImagePaths imagePaths, String string) {
        // Throws NullPointerException on a null path, so the field never holds null.
        string.getClass();
        imagePaths.imagePath_ = string;
    }

    public static ImagePaths getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImagePaths.Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object m(GeneratedMessageLite.MethodToInvoke method) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal != 6) {
                                    throw new UnsupportedOperationException();
                                }
                                Parser<ImagePaths> parser = PARSER;
                                if (parser == null) {
                                    Class<ImagePaths> class_ = ImagePaths.class;
                                    // The second check under the class lock ensures only one
                                    // parser is stored even when threads race here.
                                    synchronized (class_) {
                                        Parser<ImagePaths> current = PARSER;
                                        parser = current;
                                        if (current == null) {
                                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ImagePaths>();
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            return DEFAULT_INSTANCE;
                        }
                        return new Builder();
                    }
                    return new ImagePaths();
                }
                // Field names follow field-number order, and DrawnPath.class follows paths_ to
                // give the element type of the repeated field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"imagePath_", "paths_", DrawnPath.class});
            }
            return null;
        }
        return (byte)1;
    }

    public final String getImagePath() {
        return this.imagePath_;
    }

    public final Internal.ProtobufList getPathsList() {
        return this.paths_;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<ImagePaths, Builder>
    implements MessageLiteOrBuilder {
        public Builder() {
            super(ImagePaths.getDefaultInstance());
        }
    }
}
