/*
 * Returns Object, so callers cast the list to the type they expect.
 */
package platform.factory;

/** Makes new, empty lists. */
public interface ListFactory {
    Object newList();
}
