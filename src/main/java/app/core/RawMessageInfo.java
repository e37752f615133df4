/*
 * Holds a message's field description: its default instance, the encoded info text, and the
 * objects that info refers to. The constructor stores the three arguments unchanged.
 */
package app.core;

/**
 * Describes the fields of a message: its default instance, the encoded field info and the
 * objects that info refers to.
 */
public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
