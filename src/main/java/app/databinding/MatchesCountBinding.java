/*
 * Holds the match-count card's six text views and two bound variables. The ProfileInfoModel
 * supplies the values the implementation shows, and the ResultListener receives the upgrade click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.listener.ResultListener;

import com.brinora.data.model.ProfileInfoModel;
import com.brinora.helpers.CustomTextView;

public abstract class MatchesCountBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView daysLeftText;

  @NonNull
  public final CustomTextView matchesCountText;

  @NonNull
  public final CustomTextView matchesLabel;

  @NonNull
  public final CustomTextView upgradeText;

  @NonNull
  public final CustomTextView unusedCountText;

  @NonNull
  public final CustomTextView unusedLabel;

  /**
   * Read when the upgrade text is clicked, not during binding.
   */
  public ResultListener mHandler;

  /**
   * Supplies the match count and the days-left value shown on the card; it may be null, which the
   * implementation renders with fallback text.
   */
  public ProfileInfoModel mProfileInfo;

  public MatchesCountBinding(Object _bindingComponent, View _root, CustomTextView daysLeftText,
      CustomTextView matchesCountText, CustomTextView matchesLabel, CustomTextView upgradeText,
      CustomTextView unusedCountText, CustomTextView unusedLabel) {
    super(_bindingComponent, _root, 0);
    this.daysLeftText = daysLeftText;
    this.matchesCountText = matchesCountText;
    this.matchesLabel = matchesLabel;
    this.upgradeText = upgradeText;
    this.unusedCountText = unusedCountText;
    this.unusedLabel = unusedLabel;
  }

  public abstract void setHandler(ResultListener handler);

  /**
   * Setting it marks the profile bit dirty, so both texts are recomputed on the next bind.
   */
  public abstract void setProfileInfo(ProfileInfoModel ProfileInfo);

    public ResultListener getHandler() {
        return mHandler;
    }

    public ProfileInfoModel getProfileInfo() {
        return mProfileInfo;
    }
}
