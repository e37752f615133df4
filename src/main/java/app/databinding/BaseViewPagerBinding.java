/*
 * Abstract binding for a pager screen that holds a button, a ViewPager and a LinearLayout as final
 * fields, plus an ActionHandler. Subclasses implement setListener() to store the handler in the
 * protected field, and ViewPagerBinding reads that field when its button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.brinora.helpers.CustomButton;
import app.viewmodel.ActionHandler;

public abstract class BaseViewPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomButton button;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final android.widget.LinearLayout layout;

    protected ActionHandler listener;

    public BaseViewPagerBinding(Object bindingComponent, View root, CustomButton button,
                                androidx.viewpager.widget.ViewPager pager, android.widget.LinearLayout layout) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.pager = pager;
        this.layout = layout;
    }

    public abstract void setListener(ActionHandler listener);

    public ActionHandler getListener() {
        return listener;
    }
}
