/*
 * Lets the refine and filter rows report taps and changed values to their host.
 */
package app.callbacks;

/**
 * Host of the filter / refine / keyword rows (app.payment.RefineFilterAdapter): a tap on a row
 * that opens a picker, and a row whose value changed and is to be redrawn. searchType is the
 * adapter's list ("Filter", "Refine" or "keywordSearch").
 */
public interface RefineListener {
    void onFilterItemClick(int position, String searchType);

    /**
     * The host redraws the row at position in the named list.
     */
    void notifyItemAt(int position, String searchType);
}
