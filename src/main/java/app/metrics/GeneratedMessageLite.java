/*
 * Lite messages answer every generic request through one abstract dynamicMethod, switched on
 * MethodToInvoke, and the base class builds on it: createBuilder asks it for NEW_BUILDER. Builders
 * never edit a shared message: the constructor clones the default instance, copyOnWrite clones the
 * current one, and buildPartial hands out that very object. Default instances are kept per class
 * in one static map.
 */
package app.metrics;

import app.core.Parser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protocol messages here. Each message answers the requests of MethodToInvoke
 * through dynamicMethod; its Builder edits a private copy of the message: instance is the message
 * being built, isBuilt tells that it was handed out by buildPartial, copyOnWrite copies it before
 * the next change.
 */
public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
        BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>> implements Cloneable {

    /**
     * A ConcurrentHashMap keyed by message class; a second registration for a class replaces the
     * first, and a null class or instance throws NullPointerException.
     */
    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /** The requests a message answers through dynamicMethod, in this order. */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    public abstract Object dynamicMethod(MethodToInvoke methodToInvoke);

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public final BuilderType createBuilder() {
        // The unchecked cast holds only if each subclass answers NEW_BUILDER with a builder of its
        // own BuilderType; otherwise a ClassCastException follows.
        return (BuilderType) dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }

    @SuppressWarnings("unchecked")
    final MessageType copy() {
        // Object.clone makes a shallow field-by-field copy; because this class implements
        // Cloneable the exception cannot arise, so it is rethrown as AssertionError.
        try {
            return (MessageType) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Parser of a message type, made from its default instance. */
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
    }

    public static class Builder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>,
            BuilderType extends Builder<MessageType, BuilderType>> {
        public MessageType instance;
        public boolean isBuilt;

        public Builder(MessageType defaultInstance) {
            // Copying keeps every edit off the registered default instance.
            this.instance = defaultInstance.copy();
        }

        /** Copies the message before it is changed, so a message already built stays as it was. */
        public void copyOnWrite() {
            instance = instance.copy();
        }

        /** Returns the message built so far; later changes go to a copy. */
        public MessageType buildPartial() {
            isBuilt = true;
            return instance;
        }
    }
}
