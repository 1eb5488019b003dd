package app.editing.pipeline;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;

/**
 * The stored photo-editor state: one enum field, mode (1), naming the editor that was active when
 * the app last ran. Lite-runtime message as protoc writes it for a proto3 file.
 */
public final class ActiveStateProto extends GeneratedMessageLite<ActiveStateProto, ActiveStateProto.Builder> implements MessageLiteOrBuilder {
    public static final int MODE_FIELD_NUMBER = 1;
    private static final ActiveStateProto DEFAULT_INSTANCE;
    private static volatile Parser<ActiveStateProto> PARSER;
    private int mode_;

    /** Which editor was active; NONE is the proto's zero value. */
    public enum Mode implements Internal.EnumLite {
        NONE(0),
        ENHANCEMENT(1),
        STYLIZATION(2),
        CHANGE_BACKGROUND_START(3),
        CHANGE_BACKGROUND_ACTION(4),
        REMOVE_OBJECT(5),
        UNRECOGNIZED(-1);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Mode forNumber(int value) {
            switch (value) {
                case 0: return NONE;
                case 1: return ENHANCEMENT;
                case 2: return STYLIZATION;
                case 3: return CHANGE_BACKGROUND_START;
                case 4: return CHANGE_BACKGROUND_ACTION;
                case 5: return REMOVE_OBJECT;
                default: return null;
            }
        }
    }

    private ActiveStateProto() {
    }

    public int getModeValue() {
        return mode_;
    }

    public Mode getMode() {
        Mode result = Mode.forNumber(mode_);
        return result == null ? Mode.UNRECOGNIZED : result;
    }

    private void setModeValue(int value) {
        mode_ = value;
    }

    private void setMode(Mode value) {
        mode_ = value.getNumber();
    }

    public static ActiveStateProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ActiveStateProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ActiveStateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ActiveStateProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ActiveStateProto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Mode getMode() {
            return instance.getMode();
        }

        public Builder setMode(Mode value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }

        public Builder setModeValue(int value) {
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActiveStateProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"mode_"};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ActiveStateProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ActiveStateProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ActiveStateProto>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        ActiveStateProto defaultInstance = new ActiveStateProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ActiveStateProto.class, defaultInstance);
    }
}
