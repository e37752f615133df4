/*
 * Lets the sliding search panel report its drags and its settled states to its host. All five
 * methods must be implemented.
 */
package app.callbacks;

/**
 * Listener of com.brinora.helpers.SlidingUpPaneLayout (its panelListener field). The layout calls
 * onPanelOpened when the pane settles expanded, onSearchPanelClosed when it settles collapsed,
 * onSearchStarted when the user starts dragging it, onSearchFinished when that drag has settled,
 * and attachTouchListener from updatePanel so views inside the pane can keep their own touches.
 */
public interface PanelListener {
    void onSearchStarted();

    void onSearchFinished();

    void attachTouchListener();

    void onSearchPanelClosed();

    void onPanelOpened();
}
