package palette.stylization.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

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

        public Builder setStyleKey(String value) {
            copyOnWrite();
            StyleResultProto.setStyleKey(instance, value);
            return this;
        }

        public Builder setResultImagePath(String value) {
            copyOnWrite();
            StyleResultProto.setResultImagePath(instance, value);
            return this;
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
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"styleKey_", "resultImagePath_"});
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

    public final String getResultImagePath() {
        return this.resultImagePath_;
    }

    public final String getStyleKey() {
        return this.styleKey_;
    }
}
