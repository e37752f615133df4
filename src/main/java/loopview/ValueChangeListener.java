/*
 * Single-method interface, so callers can pass a lambda or a method reference.
 */
package loopview;

/**
 * Listener of com.brinora.ui.activities.LoopView: told the index of the item that settles in the
 * middle of the wheel after the user scrolls it.
 */
public interface ValueChangeListener {
    void onItemSelected(int index);
}
