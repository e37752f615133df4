/*
 * Maps request numbers to switch cases through index request minus 1. For example, request 5 (new
 * builder) reads VALUES[4], which is case 2.
 */
package app.core;

/**
 * Maps dynamicMethod request numbers 1 to 7 (is-initialized get and set, message info, new
 * instance, new builder, default instance, parser) to the case numbers of the messages' switch.
 */
public final class MethodSwitchMap {
    public static final int[] VALUES = {6, 7, 3, 1, 2, 4, 5};
}
