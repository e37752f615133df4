/*
 * Abstract data-binding base for a screen with an app bar, a drawer, six custom edit fields, email
 * and password inputs with their layouts, and several text views, all exposed as final fields. It
 * reserves 12 observable field slots for the concrete binding. The bound LoginOTPViewModel lives
 * in a protected field that getViewModel returns and that stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.brinora.viewmodel.login.LoginOTPViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding
  extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final CustomTextView actionText;
  @NonNull
  public final CustomTextView captionText;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final EditText emailEdit;
  @NonNull
  public final TextInputLayout emailLayout;
  @NonNull
  public final CustomEditText fifthInput;
  @NonNull
  public final CustomEditText firstInput;
  @NonNull
  public final CustomTextView footerText;
  @NonNull
  public final CustomEditText fourthInput;
  @NonNull
  public final CustomTextView headerText;
  @NonNull
  public final CustomTextView hintText;
  @NonNull
  public final EditText passwordEdit;
  @NonNull
  public final TextInputLayout passwordLayout;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final CustomEditText secondInput;
  @NonNull
  public final CustomEditText sixthInput;
  @NonNull
  public final CustomEditText thirdInput;
  
  protected LoginOTPViewModel viewModel;
  
  /**
   * Arguments are matched by position, not by field order: text views 1 to 5 become headerText,
   * captionText, hintText, footerText and actionText, edit fields 1 to 6 become firstInput to
   * sixthInput, and EditText 1 and 2 are email and password.
   */
  public LoginBinding(Object paramObject, View paramView, AppBarLayout paramAppBarLayout, DrawerLayout paramDrawerLayout, CustomTextView paramCustomTextView1, CustomEditText paramCustomEditText1, CustomEditText paramCustomEditText2, CustomEditText paramCustomEditText3, CustomEditText paramCustomEditText4, CustomEditText paramCustomEditText5, CustomEditText paramCustomEditText6, CustomTextView paramCustomTextView2, EditText paramEditText1, TextInputLayout paramTextInputLayout1, EditText paramEditText2, TextInputLayout paramTextInputLayout2, FrameLayout paramFrameLayout, CustomTextView paramCustomTextView3, ConstraintLayout paramConstraintLayout, CustomTextView paramCustomTextView4, CustomTextView paramCustomTextView5) {
    // 12 is the number of observable field slots the subclass may register.
    super(paramObject, paramView, 12);
    this.appBar = paramAppBarLayout;
    this.drawerLayout = paramDrawerLayout;
    this.headerText = paramCustomTextView1;
    this.firstInput = paramCustomEditText1;
    this.secondInput = paramCustomEditText2;
    this.thirdInput = paramCustomEditText3;
    this.fourthInput = paramCustomEditText4;
    this.fifthInput = paramCustomEditText5;
    this.sixthInput = paramCustomEditText6;
    this.captionText = paramCustomTextView2;
    this.emailEdit = paramEditText1;
    this.emailLayout = paramTextInputLayout1;
    this.passwordEdit = paramEditText2;
    this.passwordLayout = paramTextInputLayout2;
    this.contentFrame = paramFrameLayout;
    this.hintText = paramCustomTextView3;
    this.rootLayout = paramConstraintLayout;
    this.footerText = paramCustomTextView4;
    this.actionText = paramCustomTextView5;
  }
  
  /**
   * Abstract, so binding a model depends on the concrete subclass; this class itself never assigns
   * viewModel.
   */
  public abstract void setViewModel(LoginOTPViewModel paramLoginOTPViewModel);

    public LoginOTPViewModel getViewModel() {
        return viewModel;
    }
}
