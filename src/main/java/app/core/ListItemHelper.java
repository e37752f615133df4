/*
 * Finds the list entry a row view stands for, using the position kept in the view's tag. It also
 * adds the community id to option-list request parameters.
 */
package app.core;

import android.view.View;

import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the list entry a row view stands for (list rows keep their position as the view's tag), and
 * adds the values every option-list request shares.
 */
public final class ListItemHelper {
    private ListItemHelper() {
    }

    public static Object getItemAt(View view, List<?> list) {
        // The tag text is parsed as an int and used as the index. For example, tag "3" gives
        // list.get(3). A null tag throws NullPointerException, a non-numeric tag throws
        // NumberFormatException, and an index out of range throws IndexOutOfBoundsException.
        return list.get(SearchPreferenceHelper.getSearchKey(view));
    }

    public static Object itemForView(View view, List<?> list) {
        return getItemAt(view, list);
    }

    public static Object getTaggedItem(View view, List<?> list) {
        return getItemAt(view, list);
    }

    /**
     * Adds the request values every option list shares after its leading list number: the
     * member's community id (e.g. [36] becomes [36, communityId], then the caller adds the rest).
     */
    public static void populateList(ArrayList<String> params) {
        // Adds the value to the end, so call this right after the list number and before the
        // caller's own values.
        params.add(Constants.COMMUNITYID);
    }

    public static void appendCommonParams(ArrayList<String> params) {
        // Same as populateList.
        populateList(params);
    }

    public static void addParam(ArrayList<String> params) {
        populateList(params);
    }
}
