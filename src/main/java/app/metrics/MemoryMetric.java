/*
 * A message type built on GeneratedMessageLite, whose generic machinery is driven through
 * dynamicMethod. A shared default instance is created and registered when the class loads. That
 * instance backs the Builder, the RawMessageInfo and the lazily created parser.
 */
package app.metrics;

import app.core.Parser;
import app.core.RawMessageInfo;

public final class MemoryMetric extends GeneratedMessageLite<MemoryMetric, MemoryMetric.Builder> implements MessageLiteOrBuilder {
    private static final MemoryMetric DEFAULT_INSTANCE;
    private static volatile Parser<MemoryMetric> PARSER;
    private int bitField;
    private long timestampMs;
    private int totalBytes;
    private int usedBytes;

    static {
        MemoryMetric memoryMetric = new MemoryMetric();
        DEFAULT_INSTANCE = memoryMetric;
        // Registering in the static initializer means the default exists before any dynamicMethod
        // call or Builder construction reads DEFAULT_INSTANCE.
        GeneratedMessageLite.registerDefaultInstance(MemoryMetric.class, memoryMetric);
    }

    public static MemoryMetric getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        // cases follow the declaration order of the requested operations
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Message info is built around the shared default instance rather than a new one.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new MemoryMetric();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without a lock, then
                // read again under the class lock, so concurrent first callers end up sharing one
                // parser.
                Parser<MemoryMetric> parser = PARSER;
                if (parser == null) {
                    synchronized (MemoryMetric.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<MemoryMetric, MemoryMetric.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(MemoryMetric.getDefaultInstance());
        }
    }
}
