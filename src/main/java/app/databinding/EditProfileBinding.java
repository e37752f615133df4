/*
 * Abstract base binding for a profile form. It keeps the header, photo, name, age, height and city
 * views, plus the email and phone inputs with their TextInputLayout wrappers, and leaves setData()
 * to a subclass. getData() returns whatever mData holds, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.login.LoginApiRequester;

import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the profile edit form; mData holds the bound LoginApiRequester.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView headerText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView ageText;

  @NonNull
  public final CustomTextView heightText;

  @NonNull
  public final CustomTextView cityText;

  @NonNull
  public final CustomEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final CustomEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * Public and non-final; getData() reads it directly, with no copy and no check.
   */
  public LoginApiRequester mData;

  public EditProfileBinding(Object _bindingComponent, View _root, CustomTextView headerText,
      ImageView profileImage, CustomTextView nameText, CustomTextView ageText,
      CustomTextView heightText, CustomTextView cityText, CustomEditText emailInput,
      TextInputLayout emailLayout, CustomEditText phoneInput, TextInputLayout phoneLayout) {
    // Passes 0 local fields, so this class does not observe the LoginApiRequester in mData.
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.heightText = heightText;
    this.cityText = cityText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
  }

  /**
   * Implemented by a subclass; this class never assigns mData itself.
   */
  public abstract void setData(LoginApiRequester data);

    public LoginApiRequester getData() {
        return mData;
    }
}
