/*
 * Is the base of the lite messages. Each message answers requests through dynamicMethod;
 * createBuilder and toBuilder rely on it to get a builder. Copies are shallow Object.clone copies.
 * Builders never edit the shared default instance directly: they edit a clone, and after handing a
 * message out they clone again through copyOnWrite. A static registry maps each message class to
 * its default instance.
 */
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. A message answers requests through dynamicMethod, whose
 * argument is a request number from 1 to 7 that MethodSwitchMap.VALUES maps to the message's
 * switch cases.
 */
public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>,
        BuilderType extends GeneratedMessage.Builder<MessageType, BuilderType>> extends AbstractMessage
        implements MessageLite, Cloneable {

    /** Request number of a new builder. */
    public static final int NEW_BUILDER = 5;

    /**
     * ConcurrentHashMap, so classes can register from their static initializers on any thread. A
     * second registration for a class replaces the first.
     */
    private static final Map<Class<?>, GeneratedMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public final BuilderType createBuilder() {
        // The cast holds only if each subclass returns its own Builder for NEW_BUILDER.
        return (BuilderType) dynamicMethod(NEW_BUILDER);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BuilderType toBuilder() {
        BuilderType builder = createBuilder();
        // mergeFrom swaps in a clone of this message, so the builder starts with this message's
        // values, not the default's.
        builder.mergeFrom((MessageType) this);
        return builder;
    }

    /** A modifiable copy of the list. */
    public static <E> ProtobufList<E> mutableCopy(ProtobufList<E> list) {
        // The copy is always modifiable, even when list is the shared EMPTY list.
        return new ProtobufArrayList<>(list);
    }

    @SuppressWarnings("unchecked")
    final MessageType copy() {
        try {
            // This class implements Cloneable, so the catch below is never reached in practice.
            // The clone is shallow, so lists and nested messages stay shared with the original.
            return (MessageType) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Parser of a message type, made from its default instance. */
    public static class DefaultInstanceBasedParser<T extends GeneratedMessage<T, ?>> implements Parser<T> {
    }

    /**
     * Edits a private copy of a message: instance is the message being built, isBuilt tells that
     * it was handed out, copyOnWrite copies it before the next change.
     */
    public static class Builder<MessageType extends GeneratedMessage<MessageType, BuilderType>,
            BuilderType extends Builder<MessageType, BuilderType>> {
        public final MessageType defaultInstance;
        public MessageType instance;
        public boolean isBuilt;

        public Builder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            // Edits go to a clone, so the registered default instance is never changed.
            this.instance = defaultInstance.copy();
        }

        public void copyOnWrite() {
            // Call this before changing a message that buildPartial has already handed out, so the
            // caller's message stays unchanged.
            instance = instance.copy();
        }

        /**
         * The messages carry no field descriptions to merge by, so the builder takes a copy of
         * other in place of its message.
         */
        public void mergeFrom(MessageType other) {
            instance = other.copy();
            isBuilt = false;
        }

        public MessageType buildPartial() {
            isBuilt = true;
            // Returns the builder's own instance, not a copy, and sets isBuilt so callers know to
            // copy before the next edit.
            return instance;
        }

        public MessageType build() {
            // No extra checks: build() is the same as buildPartial().
            return buildPartial();
        }
    }
}
