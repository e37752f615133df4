/*
 * Keeps typed handles to every view of the communication settings layout, so screen code can fill
 * its four RecyclerViews, switch the progress bar and the detail areas, and set section texts
 * without searching the view tree. The class is abstract: a concrete binding locates the views in
 * the inflated tree and hands them to the constructor, which only stores them. No variables are
 * declared, so nothing here pushes data into the views; all content comes from code that reads
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The communication settings screen: notification, matches, other-settings and alert sections, each with its list.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final ConstraintLayout optionalSection;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each of the four RecyclerViews is an independent list, and each shows no rows until it has
     * its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView rvActivity;

    @NonNull
    public final RecyclerView rvMoreAlerts;

    @NonNull
    public final RecyclerView rvMatches;

    @NonNull
    public final RecyclerView rvOtherSettings;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Declared as a plain View, so using anything beyond View methods needs a cast at the call
     * site.
     */
    @NonNull
    public final View toolbarLayout;

    @NonNull
    public final TextView tvAlertsTitle;

    @NonNull
    public final TextView sectionViewOne;

    @NonNull
    public final TextView sectionViewTwo;

    @NonNull
    public final TextView tvMoreAlerts;

    @NonNull
    public final TextView sectionViewThree;

    @NonNull
    public final TextView sectionViewFour;

    @NonNull
    public final TextView hiddenView;

    @NonNull
    public final TextView tvOtherSettingsSubtitle;

    @NonNull
    public final TextView tvOtherSettingsTitle;

    /**
     * Arguments are positional and mostly share a type, so swapping two TextViews or two
     * RecyclerViews still compiles but wires the wrong views. Every field is final, so the set of
     * views is fixed for the life of the binding.
     */
    public BaseSettingsBinding(Object _bindingComponent, View _root
            , ConstraintLayout mainLayout
            , ConstraintLayout detailLayout
            , ConstraintLayout optionalSection
            , ProgressBar progressBar
            , RecyclerView rvActivity
            , RecyclerView rvMoreAlerts
            , RecyclerView rvMatches
            , RecyclerView rvOtherSettings
            , ScrollView scrollView
            , View toolbarLayout
            , TextView tvAlertsTitle
            , TextView sectionViewOne
            , TextView sectionViewTwo
            , TextView tvMoreAlerts
            , TextView sectionViewThree
            , TextView sectionViewFour
            , TextView hiddenView
            , TextView tvOtherSettingsSubtitle
            , TextView tvOtherSettingsTitle) {
        // The third argument is the number of observable fields this layout watches; zero means
        // this binding never registers change listeners.
        super(_bindingComponent, _root, 0);
        this.mainLayout = mainLayout;
        this.detailLayout = detailLayout;
        this.optionalSection = optionalSection;
        this.progressBar = progressBar;
        this.rvActivity = rvActivity;
        this.rvMoreAlerts = rvMoreAlerts;
        this.rvMatches = rvMatches;
        this.rvOtherSettings = rvOtherSettings;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.tvAlertsTitle = tvAlertsTitle;
        this.sectionViewOne = sectionViewOne;
        this.sectionViewTwo = sectionViewTwo;
        this.tvMoreAlerts = tvMoreAlerts;
        this.sectionViewThree = sectionViewThree;
        this.sectionViewFour = sectionViewFour;
        this.hiddenView = hiddenView;
        this.tvOtherSettingsSubtitle = tvOtherSettingsSubtitle;
        this.tvOtherSettingsTitle = tvOtherSettingsTitle;
    }
}
