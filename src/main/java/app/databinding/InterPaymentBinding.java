/*
 * Binds one layout to an ActionListener in both directions. Three observable strings on the
 * listener fill an edit field, a title and a button, text typed into the field is written back,
 * and clicks on three views go to the listener. Pending work is kept as bits in dirtyFlags, read
 * and written under synchronized(this). Setters and observable callbacks only set bits and request
 * a rebind, and executeBindings takes the bits, then re-reads just the observables they select.
 * The constructor calls invalidateAll, so the first bind also wires the click listeners and the
 * text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.viewmodel.ActionListener;

public final class InterPaymentBinding extends BaseProfileBinding implements ClickCallback.ClickListener {
  // Pending-change bits: 1 input text, 2 title text, 4 button text, 8 listener, 16 initial full bind.
  public long dirtyFlags = -1L;
  
  public final ClickCallback thirdListener;
  
  public final ClickCallback firstListener;
  
  public final ClickCallback secondListener;
  
  public InterPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 9-slot view array, and slots 6, 7 and 8 are located through VIEW_IDS;
    // the private constructor casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }
  
  private InterPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, (ImageView) objects[1], (CustomButton) objects[4], (CustomTextView) objects[2], (CustomEditText) objects[3], (LinearLayout) objects[7], (ImageView) objects[6], (CustomTextView) objects[8], (CustomTextView) objects[5]);
    this.photoView.setTag(null);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.inputField.setTag(null);
    this.valueText.setTag(null);
    ((LinearLayout) objects[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.thirdListener = new ClickCallback(this, 3);
    this.firstListener = new ClickCallback(this, 1);
    this.secondListener = new ClickCallback(this, 2);
    // Sets bit 16 so the first executeBindings wires the listeners and fills every text.
    invalidateAll();
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    ActionListener current;
    // Ids 1, 2 and 3 all pass the clicked view to the current listener and do nothing when it is
    // null; any other id is ignored.
    switch (sourceId) {
      default:
        return;
      case 3:
        current = this.listener;
        if (current == null)
          return; 
        current.onClick(callbackArg_0);
        return;
      case 2:
        current = this.listener;
        if (current == null)
          return; 
        current.onClick(callbackArg_0);
        return;
      case 1:
        break;
    } 
    current = this.listener;
    if (current == null)
      return; 
    current.onClick(callbackArg_0);
  }
  
  @Override
  public final void setListener(ActionListener listener) {
    // Bit 8 is in all three text masks (0x19, 0x1A, 0x1C), so after a new listener the next bind
    // re-reads and re-registers each of its observables.
    this.listener = listener;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(BR.listener);
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the 16 set by invalidateAll(), means a bind is still pending.
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void executeBindings() {
    String valueInput, valueTitle, valueActionButton;
    long dirtyFlags = 0L;
    // Taking and clearing the bits in one locked step means a change arriving mid-bind sets a
    // fresh bit for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ActionListener local = this.listener;
    if ((dirtyFlags & 0x1FL) != 0L) {
      // 0x19 is bits 16, 8 and 1; after only setListener the flags are 8, and 8 & 0x19 = 8, so the
      // input text is re-read.
      if ((dirtyFlags & 0x19L) != 0L) {
        ObservableField inputObservable = (local != null) ? local.inputText : null;
        // Binds slot 0 to the current observable so its changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, inputObservable);
        if (inputObservable != null) {
          valueInput = (String) inputObservable.get();
        } else {
          valueInput = null;
        } 
      } else {
        valueInput = null;
      } 
      if ((dirtyFlags & 0x1AL) != 0L) {
        ObservableField titleObservable = (local != null) ? local.titleText : null;
        updateRegistration(1, titleObservable);
        if (titleObservable != null) {
          valueTitle = (String) titleObservable.get();
        } else {
          valueTitle = null;
        } 
      } else {
        valueTitle = null;
      } 
      if ((dirtyFlags & 0x1CL) != 0L) {
        ObservableField buttonObservable = (local != null) ? local.buttonText : null;
        updateRegistration(2, buttonObservable);
        if (buttonObservable != null) {
          valueActionButton = (String) buttonObservable.get();
        } else {
          valueActionButton = null;
        } 
      } else {
        valueActionButton = null;
      } 
    } else {
      valueActionButton = null;
      valueInput = null;
      valueTitle = null;
    } 
    // Only a full bind has bit 16; single-field changes never attach the click listeners or the
    // watcher again.
    if ((dirtyFlags & 0x10L) != 0L) {
      this.photoView.setOnClickListener(this.firstListener);
      this.actionButton.setOnClickListener(this.secondListener);
      // paymentWatcher is called as the field's text changes and copies it into the listener's
      // inputText.
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.paymentWatcher);
      this.valueText.setOnClickListener(this.thirdListener);
    } 
    if ((dirtyFlags & 0x1CL) != 0L) {
      TextViewBindingAdapter.setText(this.actionButton, valueActionButton);
    } 
    if ((dirtyFlags & 0x1AL) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, valueTitle);
    } 
    // setText leaves the field alone when its contents already match, so text copied back by
    // paymentWatcher does not loop into another edit.
    if ((dirtyFlags & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(this.inputField, valueInput);
    } 
  }
  
  /**
   * Returning true marks the change as handled so the base class schedules a rebind; an unknown
   * slot returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match those passed to updateRegistration() in executeBindings(): 0 is input, 1 is title, 2 is button.
    switch (localFieldId) {
      default:
        return false;
      case 2:
        return onChangeObserver_2((ObservableField) object, fieldId);
      case 1:
        return onChangeObserver_1((ObservableField) object, fieldId);
      case 0:
        return onChangeObserver_0((ObservableField) object, fieldId);
    } 
  }
  
  private boolean onChangeObserver_0(ObservableField inputObservable, int fieldId) {
    // fieldId 0 is the whole-object notification that ObservableField.set sends; the value is not
    // read here, only bit 1 is set.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeObserver_1(ObservableField titleObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeObserver_2(ObservableField buttonObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing drops any pending bits, but bit 16 already selects every
      // update in executeBindings().
      this.dirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  /**
   * Maps layout ids to slots 6 to 8 of the array that mapBindings fills.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  
  static {
    VIEW_IDS.put(R.id.inter_icon, 6);
    VIEW_IDS.put(R.id.inter_editLayout, 7);
    VIEW_IDS.put(R.id.inter_payment_content, 8);
  }
  
  // Writes text typed into the input field back into the listener's observable.
  public InverseBindingListener paymentWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(InterPaymentBinding.this.inputField);
        ActionListener listener1 = InterPaymentBinding.this.listener;
        // With no listener or no inputText observable, the edit is not stored anywhere.
        if (listener1 != null) {
          ObservableField<String> value = listener1.inputText;
          if (value != null)
            value.set(text); 
        } 
      }
    };

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.listener is accepted; any other id returns false, and a value of the wrong type
    // fails the ActionListener cast.
    if (BR.listener == variableId) {
      setListener((ActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
