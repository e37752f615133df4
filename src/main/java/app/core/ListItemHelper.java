package app.core;

import android.view.View;

import java.util.List;

/**
 * Finds the list entry a row view stands for: list rows keep their position as the view's tag.
 */
public final class ListItemHelper {
    private ListItemHelper() {
    }

    public static Object getItemAt(View view, List<?> list) {
        return list.get(SearchPreferenceHelper.getSearchKey(view));
    }
}
