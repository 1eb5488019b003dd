package palette.stylization.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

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
    private Internal.ProtobufList<StyleResultProto> results_ = emptyProtobufList();
    private String lastGeneratedStyleKey_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<StylizationStateProto, StylizationStateProto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StylizationStateProto.getDefaultMessage());
        }

        public String getImagePath() {
            return instance.getImagePath();
        }

        public String getSelectedStyleKey() {
            return instance.getSelectedStyleKey();
        }

        public String getLastGeneratedStyleKey() {
            return instance.getLastGeneratedStyleKey();
        }

        public Builder setImagePath(String value) {
            copyOnWrite();
            StylizationStateProto.setImagePath(instance, value);
            return this;
        }

        public Builder setSelectedStyleKey(String value) {
            copyOnWrite();
            StylizationStateProto.setSelectedStyleKey(instance, value);
            return this;
        }

        public Builder setLastGeneratedStyleKey(String value) {
            copyOnWrite();
            StylizationStateProto.setLastGeneratedStyleKey(instance, value);
            return this;
        }

        public Builder clearResults() {
            copyOnWrite();
            StylizationStateProto.clearResults(instance);
            return this;
        }

        public Builder addAllResults(Iterable<? extends StyleResultProto> values) {
            copyOnWrite();
            StylizationStateProto.addAllResults(instance, values);
            return this;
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

    public static StylizationStateProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static void addAllResults(StylizationStateProto stylizationStateProto, Iterable iterable) {
        Internal.ProtobufList<StyleResultProto> results = stylizationStateProto.results_;
        if (!results.isModifiable()) {
            stylizationStateProto.results_ = GeneratedMessageLite.mutableCopy(results);
        }
        AbstractMessageLite.addAll(iterable, stylizationStateProto.results_);
    }

    public static void clearResults(StylizationStateProto stylizationStateProto) {
        stylizationStateProto.results_ = emptyProtobufList();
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
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0208", new Object[]{"imagePath_", "selectedStyleKey_", "results_", StyleResultProto.class, "lastGeneratedStyleKey_"});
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
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public final Internal.ProtobufList<StyleResultProto> getResultsList() {
        return this.results_;
    }

    public final String getSelectedStyleKey() {
        return this.selectedStyleKey_;
    }
}
