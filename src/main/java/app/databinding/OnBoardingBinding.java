/*
 * Holds typed references to the onboarding pager, its dots row, the intro text and three action
 * texts, plus one variable, the login click handler. The variable's accessors are named
 * ClickCallback, but the backing field is named handler. setClickCallback is left to a concrete
 * subclass, and getClickCallback returns that field, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.login.LoginClickHandler;

/**
 * The onboarding pager with its dots, an intro text and three action texts.
 */
public abstract class OnBoardingBinding extends ViewDataBinding {
    /**
     * Nothing here links this row to the pager; keeping the dots in step with the current page is
     * up to calling code.
     */
    @NonNull
    public final LinearLayout dotsLayout;

    @NonNull
    public final TextView introText;

    @NonNull
    public final TextView secondActionText;

    @NonNull
    public final TextView firstActionText;

    @NonNull
    public final TextView thirdActionText;

    @NonNull
    public final ViewPager pager;

    @Nullable
    protected LoginClickHandler handler;

    public OnBoardingBinding(Object _bindingComponent, View _root
            , LinearLayout dotsLayout
            , TextView introText
            , TextView secondActionText
            , TextView firstActionText
            , TextView thirdActionText
            , ViewPager pager) {
        super(_bindingComponent, _root, 0);
        this.dotsLayout = dotsLayout;
        this.introText = introText;
        this.secondActionText = secondActionText;
        this.firstActionText = firstActionText;
        this.thirdActionText = thirdActionText;
        this.pager = pager;
    }

    public abstract void setClickCallback(@Nullable LoginClickHandler clickCallback);

    @Nullable
    public LoginClickHandler getClickCallback() {
        return handler;
    }
}
