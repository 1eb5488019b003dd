/*
 * Protobuf lite message for an edit request, numbered 1 to 6 in this order: input image path,
 * brush mode stored as its enum number, brush size, a list of ImagePaths items, a list of undone
 * ImagePaths items, and a request count. The default instance is registered at class load; it
 * seeds the builder and the parser and is the schema parseFrom decodes against. Static setters
 * change a given instance directly, while the Builder wraps the list mutators behind copyOnWrite.
 * m answers the library's per-message requests.
 */
package palette.removeobject.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.IOException;

import model.BrushMode;

public final class PaletteEditRequest extends GeneratedMessageLite<PaletteEditRequest, PaletteEditRequest.Builder>
implements MessageLiteOrBuilder {
    public static final int BRUSHMODE_FIELD_NUMBER = 2;
    public static final int BRUSHSIZE_FIELD_NUMBER = 3;
    private static final PaletteEditRequest DEFAULT_INSTANCE;
    public static final int INPUTIMAGEPATH_FIELD_NUMBER = 1;
    public static final int ITEMS_FIELD_NUMBER = 4;
    private static volatile Parser<PaletteEditRequest> PARSER = null;
    public static final int REQUESTCOUNT_FIELD_NUMBER = 6;
    public static final int UNDONEITEMS_FIELD_NUMBER = 5;
    /**
     * Holds the raw enum number; getBrushMode maps it back and tolerates numbers that match no
     * constant.
     */
    private int brushMode_;
    private float brushSize_;
    private String inputImagePath_ = "";
    /**
     * Both lists start as the shared immutable empty list and are copied on the first add.
     */
    private Internal.ProtobufList<ImagePaths> items_ = (Internal.ProtobufList<ImagePaths>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    private int requestCount_;
    private Internal.ProtobufList<ImagePaths> undoneItems_ = (Internal.ProtobufList<ImagePaths>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;

    static {
        PaletteEditRequest paletteEditRequest;
        DEFAULT_INSTANCE = paletteEditRequest = new PaletteEditRequest();
        GeneratedMessageLite.registerDefaultInstance(PaletteEditRequest.class, paletteEditRequest);
    }

    public static void setInputImagePath(PaletteEditRequest paletteEditRequest, String string) {
        // Rejects null with NullPointerException, so inputImagePath_ is never null.
        string.getClass();
        paletteEditRequest.inputImagePath_ = string;
    }

    public static void setRequestCount(PaletteEditRequest paletteEditRequest, int count) {
        paletteEditRequest.requestCount_ = count;
    }

    public static PaletteEditRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same instance as getDefaultInstance.
     */
    public static PaletteEditRequest getRequestDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Decodes the whole stream into a new message using the default instance's schema. Malformed
     * data surfaces as an IOException from the protobuf parser.
     */
    public static PaletteEditRequest parseFrom(SentryFileInputStream stream) throws IOException {
        return (PaletteEditRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    /**
     * Copies the list first when it is not modifiable, such as the shared empty list left by
     * construction or by clearItems. It then appends every element in iteration order.
     */
    public static void addAllItems(PaletteEditRequest paletteEditRequest, Iterable iterable) {
        Internal.ProtobufList<ImagePaths> items = paletteEditRequest.items_;
        if (!items.isModifiable()) {
            paletteEditRequest.items_ = GeneratedMessageLite.mutableCopy(items);
        }
        AbstractMessageLite.addAll(iterable, paletteEditRequest.items_);
    }

    /**
     * Applies the same copy-then-append steps as addAllItems, but to undoneItems_.
     */
    public static void addAllUndoneItems(PaletteEditRequest paletteEditRequest, Iterable iterable) {
        Internal.ProtobufList<ImagePaths> undoneItems = paletteEditRequest.undoneItems_;
        if (!undoneItems.isModifiable()) {
            paletteEditRequest.undoneItems_ = GeneratedMessageLite.mutableCopy(undoneItems);
        }
        AbstractMessageLite.addAll(iterable, paletteEditRequest.undoneItems_);
    }

    /**
     * Swaps in the shared empty list instead of clearing in place. Because that list is
     * unmodifiable, the next add copies it.
     */
    public static void clearItems(PaletteEditRequest paletteEditRequest) {
        paletteEditRequest.items_ = (Internal.ProtobufList<ImagePaths>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static void clearUndoneItems(PaletteEditRequest paletteEditRequest) {
        paletteEditRequest.undoneItems_ = (Internal.ProtobufList<ImagePaths>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static void setBrushMode(PaletteEditRequest paletteEditRequest, BrushMode brushMode) {
        paletteEditRequest.brushMode_ = brushMode.getNumber();
    }

    public static void setBrushSize(PaletteEditRequest paletteEditRequest, float size) {
        paletteEditRequest.brushSize_ = size;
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
                                Parser<PaletteEditRequest> parser = PARSER;
                                if (parser == null) {
                                    Class<PaletteEditRequest> class_ = PaletteEditRequest.class;
                                    synchronized (class_) {
                                        Parser<PaletteEditRequest> current = PARSER;
                                        parser = current;
                                        if (current == null) {
                                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PaletteEditRequest>();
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
                    return new PaletteEditRequest();
                }
                // Field names are listed in field-number order 1 to 6, and each ImagePaths.class
                // entry follows a repeated field to give its element type.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"inputImagePath_", "brushMode_", "brushSize_", "items_", ImagePaths.class, "undoneItems_", ImagePaths.class, "requestCount_"});
            }
            return null;
        }
        return (byte)1;
    }

    public final BrushMode getBrushMode() {
        // forNumber yields null for a number no constant has. That case becomes UNRECOGNIZED, so
        // callers never receive null.
        BrushMode brushMode = BrushMode.forNumber(this.brushMode_);
        BrushMode unrecognized = BrushMode.UNRECOGNIZED;
        if (brushMode == null) {
            brushMode = unrecognized;
        }
        return brushMode;
    }

    public final float getBrushSize() {
        return this.brushSize_;
    }

    public final String getInputImagePath() {
        return this.inputImagePath_;
    }

    /**
     * Returns the internal list itself, which remains the shared immutable empty list until
     * something is added.
     */
    public final Internal.ProtobufList getItemsList() {
        return this.items_;
    }

    public final int getRequestCount() {
        return this.requestCount_;
    }

    public final Internal.ProtobufList getUndoneItemsList() {
        return this.undoneItems_;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<PaletteEditRequest, Builder>
    implements MessageLiteOrBuilder {
        public Builder() {
            super(PaletteEditRequest.getDefaultInstance());
        }

        /**
         * copyOnWrite runs before every mutation, so messages already built from this builder keep
         * their contents.
         */
        public final void addAllItems(Iterable iterable) {
            this.copyOnWrite();
            PaletteEditRequest.addAllItems(this.instance, iterable);
        }

        public final void addAllUndoneItems(Iterable iterable) {
            this.copyOnWrite();
            PaletteEditRequest.addAllUndoneItems(this.instance, iterable);
        }

        public final void clearItems() {
            this.copyOnWrite();
            PaletteEditRequest.clearItems(this.instance);
        }

        public final void clearUndoneItems() {
            this.copyOnWrite();
            PaletteEditRequest.clearUndoneItems(this.instance);
        }
    }
}
