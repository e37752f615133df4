/*
 * Stores the four views of a list layout, which are a divider, an empty-state text, a progress bar
 * and the RecyclerView, and declares no variables. Choosing whether the list, the empty text or
 * the progress bar shows is entirely up to code reading these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the list layout with divider, empty text and progress bar, with no observables.
 */
public abstract class RecyclerProgressBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerProgressBinding(Object _bindingComponent, View _root, View divider, TextView emptyText, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
