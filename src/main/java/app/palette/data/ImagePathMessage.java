package app.palette.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

import java.io.IOException;

public final class ImagePathMessage extends GeneratedMessageLite<ImagePathMessage, ImagePathMessage.Builder> implements MessageLiteOrBuilder {
    private static final ImagePathMessage DEFAULT_INSTANCE;
    public static final int IMAGEPATH_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private String imagePath_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ImagePathMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ImagePathMessage.getDefaultInstance());
        }

        public Builder setImagePath(String value) {
            copyOnWrite();
            ImagePathMessage.setImagePath(instance, value);
            return this;
        }
    }

    static {
        ImagePathMessage imagePathMessage = new ImagePathMessage();
        DEFAULT_INSTANCE = imagePathMessage;
        GeneratedMessageLite.registerDefaultInstance(ImagePathMessage.class, imagePathMessage);
    }

    public static ImagePathMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImagePathMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setImagePath(ImagePathMessage imagePathMessage, String str) {
        imagePathMessage.getClass();
        str.getClass();
        imagePathMessage.imagePath_ = str;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"imagePath_"});
            case 3:
                return new ImagePathMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ImagePathMessage.class) {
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
        return imagePath_;
    }

    public static ImagePathMessage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }
}
