/*
 * Lets a profile list report its loading, empty results, result count and scroll position to its
 * host.
 */
package app.callbacks;

/**
 * Host of a profile list (app.viewprofile.MatchesFragment2): the list tells it when a page load
 * starts and ends, when nothing was found, the number of results, and how far the list has been
 * scrolled (the first visible position and "up" or "down"). setFullScreenHeight asks the host to
 * give the search panel the whole screen. Hosts override what they use.
 */
public interface ListingView {
    default void onLoadStarted() {
    }

    default void onLoadFinished() {
    }

    default void onListEmpty() {
    }

    /**
     * The count arrives already formatted as text.
     */
    void showResultCount(String count);

    default void showNoProfilesMessage() {
    }

    default void setFullScreenHeight() {
    }

    /**
     * direction is the text "up" or "down"; position is the first visible row.
     */
    void onListScrolled(int position, String direction);
}
