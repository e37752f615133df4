/*
 * Only isEmpty is declared; subclasses decide what empty means.
 */
package proto;

/**
 * Extension fields kept with a message; messages compare and hash them only when it is not empty.
 */
public abstract class ExtensionHolder {
    public abstract boolean isEmpty();
}
