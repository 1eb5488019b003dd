package palette.stylization.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class StyleResultProto extends GeneratedMessageLite<StyleResultProto, StyleResultProto.Builder> implements MessageLiteOrBuilder {
    private static final StyleResultProto DEFAULT_INSTANCE;
    private static volatile Parser<StyleResultProto> PARSER = null;
    public static final int RESULTIMAGEPATH_FIELD_NUMBER = 2;
    public static final int STYLEKEY_FIELD_NUMBER = 1;
    private String styleKey_ = "";
    private String resultImagePath_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<StyleResultProto, StyleResultProto.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StyleResultProto.getDefaultInstance());
        }
    }

    static {
        StyleResultProto defaultInstance = new StyleResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StyleResultProto.class, defaultInstance);
    }

    public static void setResultImagePath(StyleResultProto styleResultProto, String resultImagePath) {
        resultImagePath.getClass();
        styleResultProto.resultImagePath_ = resultImagePath;
    }

    public static void setStyleKey(StyleResultProto styleResultProto, String styleKey) {
        styleKey.getClass();
        styleResultProto.styleKey_ = styleKey;
    }

    public static final StyleResultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.l();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object m(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"styleKey_", "resultImagePath_"});
            case 3:
                return new StyleResultProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StyleResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StyleResultProto.class) {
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

    public final String getResultImagePath() {
        return this.resultImagePath_;
    }

    public final String getStyleKey() {
        return this.styleKey_;
    }
}
