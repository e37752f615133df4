/*
 * Pages through search-result profiles, building one ViewProfileFragment per profile and passing
 * it the profile, its ids, the context, its index and the pager. The adapter copies the given
 * profiles into its own list, so setProfiles is the way to change them. Because getItemPosition
 * always returns POSITION_NONE, each notifyDataSetChanged makes the pager drop and rebuild its
 * pages from the new list. When a page is destroyed, its profile image's drawables are released.
 */
package app.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;

import app.viewprofile.ViewProfileFragment;

public final class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public ViewPager viewPager;
    public ViewGroup currentView;

    public ArrayList<SearchResultsModel.PROFILE> profiles = new ArrayList<>();

    public ProfilePagerAdapter(FragmentManager fm,
                               Context ctx,
                               ArrayList<SearchResultsModel.PROFILE> profiles,
                               ViewPager viewPager) {

        super(fm);
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // are not seen.
        this.profiles.addAll(profiles);
        context = ctx;
        this.viewPager = viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        currentView = container;

        // The fragment's view can be null if it was never created or is already gone; then no
        // image is released.
        View pageView = ((Fragment) object).getView();
        ImageView image = (pageView != null)
                ? (ImageView) pageView.findViewById(R.id.profileimage) : null;
        if (image != null) {
            CommonUtilities.getInstance().unbindDrawables(image);
        }

        currentView.removeView(currentView);
        ((ViewPager) currentView).removeView(currentView);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every page makes each notifyDataSetChanged rebuild all pages, which
        // setProfiles relies on to show new data.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return (profiles != null) ? profiles.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // A position outside the list gives null instead of a fragment, and so does any
            // exception, which is logged.
            if (profiles != null && position < profiles.size()) {
                SearchResultsModel.PROFILE profile = profiles.get(position);
                ViewProfileFragment fragment = new ViewProfileFragment();
                // The profile, ids, context, index and pager are handed over by setting fields on
                // the fragment, not through arguments.
                fragment.profile = profile;
                fragment.profileMatriId = profile.MATRIID;
                fragment.maskedMatriId = profile.MASKEDMATRIID;
                fragment.context = context;
                fragment.listPosition = position;
                fragment.viewPager = viewPager;
                return fragment;
            }
            return null;
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return null;
        }
    }

    public void setProfiles(ArrayList<SearchResultsModel.PROFILE> profiles) {
        // Clears and refills the same list object, then notifies the pager so every page is
        // rebuilt.
        this.profiles.clear();
        this.profiles.addAll(profiles);
        this.notifyDataSetChanged();
    }
}
