/*
 * Builds the report-abuse binding by mapping twenty views from the inflated layout and casting
 * fourteen of them into the base fields. The dirty-flag methods only cycle a bit: invalidateAll
 * sets 0x2 and requests a rebind, and executeBindings clears it without updating any view.
 * setVariable accepts the viewModel id and routes it to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomEditText;
import com.brinora.viewmodel.reportabuse.ReportAbuseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ReportAbuseBindingImpl extends ReportAbuseBinding  {

    /**
     * Slots 3 to 19 are found by these ids. Slots 1 and 2 (app bar and main report frame) and the
     * root drawer in slot 0 are found by their binding tags.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.toolbar, 3);
        viewIdIndex.put(R.id.connection_timeout_id, 4);
        viewIdIndex.put(R.id.laymainReport, 5);
        viewIdIndex.put(R.id.layReportMatriid, 6);
        viewIdIndex.put(R.id.tvReportMatriid, 7);
        viewIdIndex.put(R.id.layReportAbuse, 8);
        viewIdIndex.put(R.id.tvReportAbuse, 9);
        viewIdIndex.put(R.id.tv_comments, 10);
        viewIdIndex.put(R.id.comments_desc, 11);
        viewIdIndex.put(R.id.layComment, 12);
        viewIdIndex.put(R.id.tvcomment, 13);
        viewIdIndex.put(R.id.btnReport, 14);
        viewIdIndex.put(R.id.tv_content, 15);
        viewIdIndex.put(R.id.txtabusePhone, 16);
        viewIdIndex.put(R.id.txtabuseMail, 17);
        viewIdIndex.put(R.id.pbReportAbuse, 18);
        viewIdIndex.put(R.id.flReportAbuse, 19);
    }

    public ReportAbuseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdIndex));
    }
    private ReportAbuseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 0 drawerLayout, 1 appBar, 14 reportButton, 11 commentsDesc, 19
        // abuseFrame, 12 commentLayout, 2 mainReportFrame, 8 abuseLayout, 18 progressBar, 3
        // toolbar, 9 abuseLabel, 7 matriIdField, 17 mailField, 16 phoneField.
        super(bindingComponent, root
            , (DrawerLayout) bindings[0]
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[14]
            , (EditText) bindings[11]
            , (FrameLayout) bindings[19]
            , (TextInputLayout) bindings[12]
            , (FrameLayout) bindings[2]
            , (TextInputLayout) bindings[8]
            , (ProgressBar) bindings[18]
            , (View) bindings[3]
            , (EditText) bindings[9]
            , (CustomEditText) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            );
        // Clears the binding tags on the three tag-located views once mapping is done.
        this.drawerLayout.setTag(null);
        this.appBar.setTag(null);
        this.mainReportFrame.setTag(null);
        // Registers this binding on the root so the library can return it for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value, so hasPendingBindings stays true only until the
            // first executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ReportAbuseViewModel ViewModel) {
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((ReportAbuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
