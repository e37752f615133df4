/*
 * Binds an SMS compose screen to an observable AppBarViewModel, keeping the title, the counter
 * subtitle and the message edit text in step with its availability, counterBase and message
 * fields. setViewModel registers this binding on the model as local field 0. Property changes then
 * reach onFieldChange, which sets one dirty bit each, and executeBindings redraws only the views
 * whose bits are set. Edits flow back through SmsTextObserver into viewModel.message, and the send
 * button re-notifies message before passing it to the model's smsSender.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.TextChangeHandler;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;
import app.viewmodel.AppBarViewModel;

public final class SmsComposeBinding extends AppBarFormBinding implements TextChangeHandler.TextChangeCallback, ClickCallback.ClickListener {
   /**
    * Built with id 2; onClick ignores the id and acts on the current view model.
    */
   public final ClickCallback clickListener;
   public long dirtyFlags;
   /**
    * Created in the constructor before invalidateAll, so the first pass can install it as the edit
    * text's inverse listener.
    */
   public SmsComposeBinding.SmsTextObserver smsTextObserver;
   public final TextChangeHandler textChangeListener;

   public SmsComposeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // Six slots, all filled from binding tags since no id map is passed; slot 0 is the
      // RelativeLayout root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
   }

   // Receives the views found in the layout, indexed by binding position
   private SmsComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 is the app bar, 3 the edit text, 5 the button, 2 the title and 4 the subtitle.
      super(bindingComponent, root, (AppBarLayout) bindings[1], (EditText) bindings[3], (Button) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
      this.smsTextObserver = new SmsComposeBinding.SmsTextObserver();
      this.dirtyFlags = -1L;
      this.appBar.setTag(null);
      this.editText.setTag(null);
      this.button.setTag(null);
      ((RelativeLayout) bindings[0]).setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.textChangeListener = new TextChangeHandler(this);
      this.clickListener = new ClickCallback(this, 2);
      this.invalidateAll();
   }

   // Flag bits: 1 view model, 2 title, 4 message, 8 counter, 16 initial binding
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0 is observed, which is the view model registered in setViewModel; any
      // other field is ignored and causes no rebind.
      if (localFieldId != 0) {
         return false;
      }

      AppBarViewModel changedViewModel = (AppBarViewModel) object;
      // Field id 0 means all properties changed; the other ids map to the availability title, the
      // message and the counter.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
      } else if (fieldId == BR.availability) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
      } else if (fieldId == BR.message) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
      } else {
         // An unrecognised property id returns false and no rebind follows; each recognised id
         // returns true, which lets the framework schedule one.
         if (fieldId != BR.counterBase) {
            return false;
         }

         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
      }

      return true;
   }

   /**
    * Each view's mask combines its own bit with 1 (whole view model) and 16 (initial pass): 25 for
    * the counter, 21 for the message and 19 for the title. Example: a change to availability sets
    * only bit 2, so 19 matches and the title is rewritten, while 21 and 25 miss and the message
    * and counter stay as they are.
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AppBarViewModel viewModel = this.mViewModel;
      String counterText;
      String message;
      String title;
      if ((31L & flags) != 0L) {
         if ((25L & flags) != 0L) {
            String counterBase;
            if (viewModel != null) {
               counterBase = viewModel.counterBase;
            } else {
               counterBase = null;
            }

            // A null model or a null counterBase leaves the subtitle null instead of showing the
            // suffix alone. Example: counterBase "120" becomes "120" followed by the sms_charleft
            // string.
            if (counterBase != null) {
               counterText = counterBase.concat(this.subtitleText.getResources().getString(R.string.sms_charleft));
            } else {
               counterText = null;
            }
         } else {
            counterText = null;
         }

         // With a null view model, both the message and the title below become null, so their
         // views are set to null text.
         if ((21L & flags) != 0L && viewModel != null) {
            message = viewModel.message;
         } else {
            message = null;
         }

         if ((flags & 19L) != 0L && viewModel != null) {
            title = viewModel.availability;
         } else {
            title = null;
         }
      } else {
         title = null;
         counterText = null;
         message = null;
      }

      if ((flags & 21L) != 0L) {
         TextViewBindingAdapter.setText(this.editText, message);
      }

      if ((flags & 16L) != 0L) {
         // The before-change callback and the inverse listener are installed once, on the initial
         // pass. smsTextObserver writes each edit back to the model as a plain field assignment,
         // which raises no property change, so the edit text is not rebound from its own edit.
         TextViewBindingAdapter.setTextWatcher(this.editText, this.textChangeListener, null, null, this.smsTextObserver);
         this.button.setOnClickListener(this.clickListener);
      }

      if ((flags & 19L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

      if ((flags & 25L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleText, counterText);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   /**
    * Notifying message first makes onFieldChange set bit 4, which schedules the edit text to
    * rebind to the model's current message. The message is then passed unchanged to smsSender, and
    * nothing happens while no view model is set.
    */
   @Override
   public final void onClick(int callbackId, View view) {
      AppBarViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         viewModel.notifyPropertyChanged(BR.message);
         viewModel.smsSender.onSendSms(viewModel.message);
      }

   }

   @Override
   public final void setViewModel(AppBarViewModel viewModel) {
      // Moves the observer from any previous model to this one, or drops it when given null, so
      // notifications from an old model stop reaching onFieldChange.
      this.updateRegistration(0, viewModel);
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   // Copies the edited text back into the view model
   public class SmsTextObserver implements InverseBindingListener {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(SmsComposeBinding.this.editText);
         AppBarViewModel viewModel = SmsComposeBinding.this.mViewModel;
         if (viewModel != null) {
            // Skipped when no view model is set, so edits made before setViewModel are not stored
            // anywhere.
            viewModel.message = text;
         }

      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Returns false for other ids; a value that is not an AppBarViewModel throws
      // ClassCastException.
      if (BR.viewModel == variableId) {
         setViewModel((AppBarViewModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   // Nothing is bound before a change; the text is copied back after it by smsTextObserver.
   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }
}
