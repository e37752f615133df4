/*
 * Abstract binding base for a swipe card screen: it holds the swipe adapter view, a progress
 * indicator, the layout around it and two plain views, all fixed at construction. Subclasses
 * supply refresh().
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

public abstract class BaseSwipeBinding extends ViewDataBinding {

    @NonNull
    public final SwipeFlingAdapterView swipeView;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final RelativeLayout progressBar;

    @NonNull
    public final View chatView1;

    @NonNull
    public final View view1;


    /**
     * The fields are filled as follows: progressLoader from br, chatView1 from view1, and view1
     * from view0.
     */
    public BaseSwipeBinding(Object _bindingComponent, View _root, SwipeFlingAdapterView SwipeView, ProgressBar ProgressLoader, ProgressBar br, RelativeLayout progressBar, View view1, View view0, CustomTextView chat
    ) {
        super(_bindingComponent, _root, 0);
        this.swipeView = SwipeView;
        this.progressLoader = br;
        this.progressBar = progressBar;
        this.chatView1 = view1;
        this.view1 = view0;
    }

    public abstract void refresh();
}
