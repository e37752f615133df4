/*
 * Forwards each click to HomeScreenActivity.handlePhotoOption with option 2 for the home screen
 * activity given at construction.
 */
package app.network;

import android.view.View;

import com.brinora.ui.activities.HomeScreenActivity;

public final class HomeTwoClickListener implements View.OnClickListener{
    public final HomeScreenActivity homeActivity;

    public HomeTwoClickListener(HomeScreenActivity homeScreenActivity) {
        this.homeActivity = homeScreenActivity;
    }

    @Override
    public void onClick(View view) {
        HomeScreenActivity.handlePhotoOption(homeActivity, 2);
    }
}
