package palette.stylization.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.IOException;

public final class StylizationStateProto extends GeneratedMessageLite<StylizationStateProto, StylizationStateProto.Builder> implements MessageLiteOrBuilder {
    public static final int IMAGEPATH_FIELD_NUMBER = 1;
    public static final int LASTGENERATEDSTYLEKEY_FIELD_NUMBER = 4;
    public static final int RESULTS_FIELD_NUMBER = 3;
    public static final int SELECTEDSTYLEKEY_FIELD_NUMBER = 2;
    private static final StylizationStateProto DEFAULT_INSTANCE;
    private static volatile Parser<StylizationStateProto> PARSER;
    private String imagePath_ = "";
    private String selectedStyleKey_ = "";
    private Internal.ProtobufList<StyleResultProto> results_ = (Internal.ProtobufList<StyleResultProto>) (Internal.ProtobufList) ProtobufArrayList.d;
    private String lastGeneratedStyleKey_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<StylizationStateProto, StylizationStateProto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StylizationStateProto.getDefaultMessage());
        }
    }

    static {
        StylizationStateProto defaultInstance = new StylizationStateProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StylizationStateProto.class, defaultInstance);
    }

    public static StylizationStateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StylizationStateProto parseFrom(SentryFileInputStream inputStream) throws IOException {
        return (StylizationStateProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static void addAllResults(StylizationStateProto stylizationStateProto, Iterable iterable) {
        Internal.ProtobufList<StyleResultProto> results = stylizationStateProto.results_;
        if (!results.isModifiable()) {
            stylizationStateProto.results_ = GeneratedMessageLite.mutableCopy(results);
        }
        AbstractMessageLite.addAll(iterable, stylizationStateProto.results_);
    }

    public static void clearResults(StylizationStateProto stylizationStateProto) {
        stylizationStateProto.results_ = (Internal.ProtobufList<StyleResultProto>) (Internal.ProtobufList) ProtobufArrayList.d;
    }

    public static void setImagePath(StylizationStateProto stylizationStateProto, String imagePath) {
        imagePath.getClass();
        stylizationStateProto.imagePath_ = imagePath;
    }

    public static void setLastGeneratedStyleKey(StylizationStateProto stylizationStateProto, String lastGeneratedStyleKey) {
        lastGeneratedStyleKey.getClass();
        stylizationStateProto.lastGeneratedStyleKey_ = lastGeneratedStyleKey;
    }

    public static void setSelectedStyleKey(StylizationStateProto stylizationStateProto, String selectedStyleKey) {
        selectedStyleKey.getClass();
        stylizationStateProto.selectedStyleKey_ = selectedStyleKey;
    }

    public static StylizationStateProto getDefaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object m(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"imagePath_", "selectedStyleKey_", "results_", StyleResultProto.class, "lastGeneratedStyleKey_"});
            case 3:
                return new StylizationStateProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StylizationStateProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StylizationStateProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getImagePath() {
        return this.imagePath_;
    }

    public final String getLastGeneratedStyleKey() {
        return this.lastGeneratedStyleKey_;
    }

    public final Internal.ProtobufList getResultsList() {
        return this.results_;
    }

    public final String getSelectedStyleKey() {
        return this.selectedStyleKey_;
    }
}
