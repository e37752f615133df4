/*
 * A protobuf-lite message with two fields. The static setters record in bitField that a field was
 * set, alongside its value. One default instance is made and registered when the class loads;
 * newBuilder starts from it, and dynamicMethod gives the message runtime new messages, builders
 * and a lazily created parser.
 */
package app.metrics;

import app.core.Parser;
import app.core.RawMessageInfo;

/**
 * One sample of the app's memory use: client time in microseconds and the used Java heap in
 * kilobytes.
 */
public final class AndroidMemoryReading extends GeneratedMessageLite<AndroidMemoryReading, AndroidMemoryReading.Builder> implements MessageLiteOrBuilder {
    private static final AndroidMemoryReading DEFAULT_INSTANCE;
    private static volatile Parser<AndroidMemoryReading> PARSER;
    /**
     * Bit 1 is set once the client time is stored, bit 2 once the heap size is. The getters return
     * 0 for an unset field, so only these bits tell an unset field from a stored 0.
     */
    private int bitField;
    private long clientTimeUs;
    private int usedAppJavaHeapMemoryKb;

    static {
        AndroidMemoryReading reading = new AndroidMemoryReading();
        DEFAULT_INSTANCE = reading;
        // Registering the default instance when the class loads lets the message runtime look it
        // up by class.
        GeneratedMessageLite.registerDefaultInstance(AndroidMemoryReading.class, reading);
    }

    public static AndroidMemoryReading getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /** Sets the client time. */
    public static void setClientTimeUs(AndroidMemoryReading reading, long clientTimeUs) {
        // OR only adds bits. Example: setting the heap and then the time gives bitField 3, and
        // setting either field again keeps it at 3.
        reading.bitField |= 1;
        reading.clientTimeUs = clientTimeUs;
    }

    /** Sets the used Java heap in kilobytes. */
    public static void setUsedAppJavaHeapMemoryKb(AndroidMemoryReading reading, int usedKb) {
        reading.bitField |= 2;
        reading.usedAppJavaHeapMemoryKb = usedKb;
    }

    public final long getClientTimeUs() {
        return clientTimeUs;
    }

    public final int getUsedAppJavaHeapMemoryKb() {
        return usedAppJavaHeapMemoryKb;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Always answers 1, whatever the message holds.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                // A fresh message with both fields 0 and no bits set.
                return new AndroidMemoryReading();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once outside the lock and
                // again inside it. Concurrent first calls then create only one parser, and later
                // calls skip the lock.
                Parser<AndroidMemoryReading> parser = PARSER;
                if (parser == null) {
                    synchronized (AndroidMemoryReading.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AndroidMemoryReading, AndroidMemoryReading.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Every builder starts from the shared default instance, with both fields 0 and no
            // bits set.
            super(AndroidMemoryReading.getDefaultInstance());
        }
    }
}
