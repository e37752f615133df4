/*
 * Abstract base for a profile summary that holds an image, two CustomTextViews and a
 * ProfileInfoModel. Subclasses implement setProfileInfo and must store the model in profileInfo
 * for getProfileInfo to return it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.data.model.ProfileInfoModel;
import com.brinora.helpers.CustomTextView;

public abstract class ProfileInfoBaseBinding extends ViewDataBinding {
   @NonNull
   public final CustomTextView nameText;
   @NonNull
   public final ImageView profileImage;
   protected ProfileInfoModel profileInfo;
   @NonNull
   public final CustomTextView statusText;

   /**
    * Arguments arrive in image, name, status order, which differs from the field order above.
    */
   public ProfileInfoBaseBinding(Object componentBinding, View root, ImageView profileImage, CustomTextView nameText, CustomTextView statusText) {
      super(componentBinding, root, 0);
      this.profileImage = profileImage;
      this.nameText = nameText;
      this.statusText = statusText;
   }

   public abstract void setProfileInfo(ProfileInfoModel profileInfo);

    public ProfileInfoModel getProfileInfo() {
        return profileInfo;
    }
}
