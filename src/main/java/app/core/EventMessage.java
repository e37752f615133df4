/*
 * Describes one logged event as a lite message. It has a shared default instance, builders, and a
 * parser created lazily. All of these are reached through dynamicMethod, which turns a request
 * number 1–7 into a case through MethodSwitchMap.VALUES. For example, newBuilder calls
 * createBuilder, which asks for request 5; VALUES[4] is 2, so case 2 returns a new Builder. That
 * Builder then copies the default instance.
 */
package app.core;

/** One logged event, an element of RepeatedEventMessage. */
public final class EventMessage extends GeneratedMessage<EventMessage, EventMessage.Builder> implements MessageOrBuilder {
    /**
     * volatile, so a parser set by one thread in case 5 is seen fully built by the others.
     */
    private static volatile Parser<EventMessage> PARSER;
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();

    static {
        // Must run after DEFAULT_INSTANCE is assigned. The registry is a ConcurrentHashMap, which
        // would throw on a null value.
        GeneratedMessage.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // A number outside 1–7 reads outside VALUES and throws ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.VALUES[method - 1]) {
            case 1:
                return new EventMessage();
            case 2:
                return new EventMessage.Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<EventMessage> parser = PARSER;
                // Double-checked locking: only the first callers take the class lock, and only one
                // of them creates the parser.
                if (parser == null) {
                    synchronized (EventMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                // Request 1 (is-initialized) maps here. The answer 1 means the message is always
                // initialized.
                return (byte) 1;
            case 7:
                // Request 2 (set is-initialized) maps here; there is nothing to record.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessage.Builder<EventMessage, EventMessage.Builder>
            implements MessageOrBuilder {
        public Builder() {
            super(EventMessage.getDefaultInstance());
        }
    }
}
