/*
 * Abstract binding base holding final references to a drawer screen's views, including a nested
 * toolbar binding, plus a WCSMViewModel that subclasses store through setViewModel and
 * getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.viewmodel.quanolia.WCSMViewModel;

public abstract class QuanoLiaBinding extends ViewDataBinding {

    @NonNull
    public final TextConstraintBinding toolbarLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ExpandableListView expandableList;

    protected WCSMViewModel viewModel;

    public QuanoLiaBinding(Object bindingComponent, View view, TextConstraintBinding toolbarLayout, Button actionButton,
                              DrawerLayout drawerLayout, ExpandableListView expandableList,
                              FrameLayout contentFrame, FrameLayout overlay, View dim) {

        // The third argument gives subclasses one local field slot for registering an observable.
        super(bindingComponent, view, 1);

        this.toolbarLayout = toolbarLayout;

        this.actionButton = actionButton;
        this.drawerLayout = drawerLayout;
        this.expandableList = expandableList;

        this.contentFrame = contentFrame;

        this.overlayFrame = overlay;

        this.dimView = dim;
    }

    /**
     * getViewModel returns the protected field, so an implementation must assign viewModel for the
     * getter to see the new value.
     */
    public abstract void setViewModel(WCSMViewModel viewModel);

    /**
     * Returns null until a subclass has stored a view model.
     */
    public WCSMViewModel getViewModel() {
        return viewModel;
    }
}
