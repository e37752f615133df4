/*
 * Binds a horoscope form layout to three variables (a click listener, a HoroscopeGenerationModel
 * and a HoroscopeGenrationViewModel) and to an included connection_timeout_new layout held as
 * toolbarInclude. Each setter stores its value, ORs a bit into dirtyFlags and calls requestRebind,
 * and changes to an observed field reach onFieldChange and set bits the same way. executeBindings
 * later takes and clears the flags under the object lock, derives visibilities and a date string,
 * and applies only the groups whose bits are set. It then runs the included binding. The model
 * decides whether the date spinners or the selected date are shown, and the view model's progress
 * string switches most views against infoText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.banglamatrimony.BR;

import com.brinora.data.model.HoroscopeGenerationModel;
import com.brinora.viewmodel.editprofile.HoroscopeGenrationViewModel;

/**
 * The view fields it assigns, such as titleText and spinner1, belong to HoroscopeGenerationBinding
 * and are filled by the super call from slots of the bindings array.
 */
public final class HoroscopeBinding extends HoroscopeGenerationBinding {

    /**
     * Holds include data for a 52-slot bindings array; the static block registers the single
     * include so that its binding lands in slot 25.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(52);

    /**
     * Maps view ids to bindings slots for views located by id; slots 0 to 22 and 25 never appear
     * in this table.
     */
    public static final SparseIntArray VIEW_ID_INDEX;

    // 0x1: included layout, 0x2: progress field, 0x4: model, 0x8: click handler,
    // 0x10: view model, 0x20: full rebind pending
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 52-element array, which the private constructor then
     * casts slot by slot to the types the base class expects; a slot holding a different view type
     * fails here with ClassCastException.
     */
    public HoroscopeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, VIEW_ID_INDEX));
    }

    private HoroscopeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[20],
                (Button) bindings[3],
                (Button) bindings[22],
                (TextConstraintBinding) bindings[25],
                (DrawerLayout) bindings[0],
                (FrameLayout) bindings[51],
                (TextView) bindings[11],
                (ImageView) bindings[49],
                (TextView) bindings[8],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[18],
                (TextView) bindings[21],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[27],
                (LinearLayout) bindings[26],
                (ProgressBar) bindings[50],
                (View) bindings[19],
                (Spinner) bindings[6],
                (Spinner) bindings[28],
                (Spinner) bindings[30],
                (Spinner) bindings[29],
                (Spinner) bindings[5],
                (Spinner) bindings[7],
                (View) bindings[24],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[15]);
        // Clears the tags on the views that were located through their layout tags, once
        // mapBindings has placed them.
        this.titleText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        // Attaches toolbarInclude to this binding; invalidateAll, hasPendingBindings and
        // executeBindings also forward to it.
        setContainedBinding(this.toolbarInclude);
        this.drawer.setTag(null);
        this.infoText.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.iconImage2.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.divider1.setTag(null);
        this.spinner1.setTag(null);
        this.spinner5.setTag(null);
        this.spinner6.setTag(null);
        this.resultText1.setTag(null);
        this.resultText2.setTag(null);
        this.resultText3.setTag(null);
        this.resultText4.setTag(null);
        this.resultText5.setTag(null);
        this.resultText6.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched again
        // from that view.
        root.setTag(com.banglamatrimony.R.id.dataBinding, this);
        // Sets the full-rebind bit before any variable exists, so the first pass applies every
        // group with nulls. Example: a null model leaves the spinners VISIBLE and hides iconImage2
        // and resultText2, and a null view model shows the form and hides infoText.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32;
        }
        // Invalidating the include here makes a full rebind cover its views as well, since
        // executeBindings only reaches them through executeBindingsOn.
        toolbarInclude.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public final void setModel(HoroscopeGenerationModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(HoroscopeGenrationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionTimeout((TextConstraintBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, which data binding uses for a change to the whole object, sets a bit;
     * other property ids return false and cause no rebind.
     */
    private boolean onChangeConnectionTimeout(TextConstraintBinding toolbarInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A new progress value sets 0x2, which falls only in mask 0x32, so only the progress-driven
     * visibilities are reapplied.
     */
    private boolean onChangeViewModelProgress(ObservableField ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable into a local once, so every group in this pass works from the same
        // values even if a setter runs meanwhile.
        com.brinora.data.model.HoroscopeGenerationModel model = this.model;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        com.brinora.viewmodel.editprofile.HoroscopeGenrationViewModel viewModel = this.viewModel;
        int userSelectedNullVisibility;
        int userSelectedNotNullVisibility;
        java.lang.String userSelectedDate;

        // Runs when the model changed or a full rebind is pending. The null checks walk
        // model.VALUE.DOB.USER_SELECTED and stop at the first null link, which leaves
        // USER_SELECTED null.
        if ((dirtyFlags & 0x24L) != 0) {
            com.brinora.data.model.HoroscopeGenerationModel.VALUE ModelVALUE = null;
            com.brinora.data.model.HoroscopeGenerationModel.DOB ModelVALUEDOB = null;
            com.brinora.data.model.HoroscopeGenerationModel.USERSELECTED ModelVALUEDOBUSERSELECTED = null;
            java.lang.String userSelectedYEARS = null;
            java.lang.String userSelectedMONTHS = null;
            java.lang.String userSelectedDAYS = null;

            if (model != null) {
                // read model.VALUE
                ModelVALUE = model.VALUE;
            }
            if (ModelVALUE != null) {
                // read model.VALUE.DOB
                ModelVALUEDOB = ModelVALUE.DOB;
            }
            if (ModelVALUEDOB != null) {
                // read model.VALUE.DOB.USER_SELECTED
                ModelVALUEDOBUSERSELECTED = ModelVALUEDOB.USER_SELECTED;
            }


            // read model.VALUE.DOB.USER_SELECTED == null
            boolean ModelVALUEDOBUSERSELECTedNull = (ModelVALUEDOBUSERSELECTED) == (null);
            // read !(model.VALUE.DOB.USER_SELECTED == null)
            boolean ModelVALUEDOBUSERSELECTedNotNull = (ModelVALUEDOBUSERSELECTED) != (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(ModelVALUEDOBUSERSELECTedNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(ModelVALUEDOBUSERSELECTedNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }



            // Example: YEARS "1990", MONTHS "Mar" and DAYS "5" give "Mar 5,1990". When
            // USER_SELECTED is null the three parts stay null and the text becomes null null,null,
            // but resultText2 is then GONE.
            if (ModelVALUEDOBUSERSELECTED != null) {
                // read model.VALUE.DOB.USER_SELECTED.YEARS
                userSelectedYEARS = ModelVALUEDOBUSERSELECTED.YEARS;
                // read model.VALUE.DOB.USER_SELECTED.MONTHS
                userSelectedMONTHS = ModelVALUEDOBUSERSELECTED.MONTHS;
                // read model.VALUE.DOB.USER_SELECTED.DAYS
                userSelectedDAYS = ModelVALUEDOBUSERSELECTED.DAYS;
            }

            // read model.VALUE.DOB.USER_SELECTED == null ? View.VISIBLE : View.GONE
            userSelectedNullVisibility = ((ModelVALUEDOBUSERSELECTedNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !(model.VALUE.DOB.USER_SELECTED == null) ? View.VISIBLE : View.GONE
            userSelectedNotNullVisibility = ((ModelVALUEDOBUSERSELECTedNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // shown as "MONTHS DAYS,YEARS"
            userSelectedDate = userSelectedMONTHS + " " + userSelectedDAYS + "," + userSelectedYEARS;
        }
        else {
            // Zero equals View.VISIBLE, but these defaults are never applied, because the views
            // that use them are only touched under the same mask.
            userSelectedNotNullVisibility = 0;
            userSelectedNullVisibility = 0;
            userSelectedDate = null;
        }

        int progressOneVisibility;
        int progressNotOneVisibility;
        // Runs when the view model, its progress field or a full rebind changed.
        if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel != null ? viewModel.progress : null
                ObservableField<java.lang.String> viewModelProgress = viewModel != null ? viewModel.progress : null;
                // Registers the current progress field at local field id 1, so its later changes
                // call onChangeViewModelProgress and set bit 0x2.
                updateRegistration(1, viewModelProgress);
                java.lang.String viewModelProgressValue = viewModelProgress != null ? viewModelProgress.get() : null;
                // Because the match ignores case, only the text 1 counts; null, "0" or any other
                // value count as not one. Example: "1" makes infoText VISIBLE and hides titleText,
                // cancelButton, the labels, divider1 and resultText1, and "0" does the reverse.
                boolean viewModelProgressIsOne = viewModelProgressValue != null ? viewModelProgressValue.equalsIgnoreCase("1") : false;
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelProgressIsOne) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.progress equals "1" ? View.VISIBLE : View.GONE
                progressOneVisibility = (viewModelProgressIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.progress equals "1" ? View.GONE : View.VISIBLE
                progressNotOneVisibility = (viewModelProgressIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        else {
            progressNotOneVisibility = 0;
            progressOneVisibility = 0;
        }

        // saveButton is not in this group and keeps its visibility, while cancelButton follows the
        // form labels.
        if ((dirtyFlags & 0x32L) != 0) {
            this.titleText.setVisibility(progressNotOneVisibility);
            this.cancelButton.setVisibility(progressNotOneVisibility);
            this.infoText.setVisibility(progressOneVisibility);
            this.label1.setVisibility(progressNotOneVisibility);
            this.label2.setVisibility(progressNotOneVisibility);
            this.label3.setVisibility(progressNotOneVisibility);
            this.label4.setVisibility(progressNotOneVisibility);
            this.label5.setVisibility(progressNotOneVisibility);
            this.divider1.setVisibility(progressNotOneVisibility);
            this.resultText1.setVisibility(progressNotOneVisibility);
        }
        // The same listener goes on all seven views, so the handler has to tell clicks apart by
        // the View it receives; a null handler removes the listeners.
        if ((dirtyFlags & 0x28L) != 0) {
            this.saveButton.setOnClickListener(clickHandler);
            this.cancelButton.setOnClickListener(clickHandler);
            this.iconImage2.setOnClickListener(clickHandler);
            this.resultText3.setOnClickListener(clickHandler);
            this.resultText4.setOnClickListener(clickHandler);
            this.resultText5.setOnClickListener(clickHandler);
            this.resultText6.setOnClickListener(clickHandler);
        }
        // Shows the three date spinners only while no date is selected, and iconImage2 and
        // resultText2 only once one is.
        if ((dirtyFlags & 0x24L) != 0) {
            this.iconImage2.setVisibility(userSelectedNotNullVisibility);
            this.spinner1.setVisibility(userSelectedNullVisibility);
            this.spinner5.setVisibility(userSelectedNullVisibility);
            this.spinner6.setVisibility(userSelectedNullVisibility);
            TextViewBindingAdapter.setText(this.resultText2, userSelectedDate);
            this.resultText2.setVisibility(userSelectedNotNullVisibility);
        }

        // Runs the included binding's pending bindings after this binding's own, within the same
        // pass.
        executeBindingsOn(toolbarInclude);
    }

    static {
        // Declares that the view in slot 1 includes connection_timeout_new; its binding goes to
        // slot 25 and reaches the base class as TextConstraintBinding.
        sIncludes.setIncludes(1, new String[]{"connection_timeout_new"}, new int[]{25},
                new int[]{com.banglamatrimony.R.layout.connection_timeout_new});
        // Views located by id go into slots 23 to 51, skipping the include's slot 25.
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.connection_timeout_id, 23);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.toolbar, 24);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.layHoroscope, 26);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.layGenerateHoroscope, 27);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.spinHour, 28);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.spinMin, 29);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.spinMeridiem, 30);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.dateTxt, 31);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.timeTxt, 32);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.countryTxt, 33);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.stateTxt, 34);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.cityTxt, 35);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.chartTxt, 36);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.countryView, 37);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.chartView, 38);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.cityView, 39);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.stateView, 40);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.dateView, 41);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.timeView, 42);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.guideline_end, 43);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.guideline_start, 44);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.guideline_startTxt, 45);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.guideline_end1, 46);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.guideline_start1, 47);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.guideline_startTxt1, 48);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.headericon, 49);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.pbHoroscope, 50);
        VIEW_ID_INDEX.put(com.banglamatrimony.R.id.editprofile_right_sliding_frameLayout, 51);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((HoroscopeGenerationModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HoroscopeGenrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
