/*
 * Builds the chat screen: a ViewPager of ChatPagerAdapter pages tied to a TabLayout, with
 * screen-view analytics sent on tab changes. When a user id is stored in shared preferences, it
 * also finishes any activity held in Constants.ChatScreenActivity and may open page 1 first. Every
 * step runs inside one try block, so a failure is logged and the method returns the view inflated
 * so far, or null.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.google.android.material.tabs.TabLayout;

import app.payment.ChatPagerAdapter;

/**
 * Fragment with a non-default constructor besides the default one the system uses to recreate it;
 * the lint check for that is suppressed.
 */
@SuppressLint("ValidFragment")
public final class ChatTabsFragment extends Fragment {
    /**
     * Static, so the font loaded here is shared by every instance and outlives this fragment; it
     * is loaded again on each onCreateView that has an activity.
     */
    public static Typeface typeface;
    public boolean openMyChat;

    public ChatTabsFragment()
    {
    }
    /**
     * openMyChat lives only in this field, so a copy the system recreates with the no-argument
     * constructor starts with false.
     */
    public ChatTabsFragment(boolean openMyChat)
    {
        this.openMyChat=openMyChat;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=null;
        try {
            rootView = inflater.inflate(R.layout.chat_members_activity, container, false);

             if (getActivity()!=null)
             typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montserrat-Regular.otf");

            // Locate the ViewPager
            final ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

            // Locate the TabLayout
             final TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.pagertabs);

            // Set the ViewPagerAdapter into ViewPager
            ChatPagerAdapter vpAdapter=new ChatPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(vpAdapter);
            // Bind the tabs to the ViewPager
            tabLayout.setupWithViewPager(viewPager);
            CommonUtilities.getInstance().setTabLayoutFill(getActivity(),tabLayout);

            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // With no stored UserMatriId (empty after trimming), the method stops here, so no page
            // is preselected and no tab listener or screen event is set up.
            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "UserMatriId").trim().length() == 0) {
                return rootView;
            }
            if (Constants.ChatScreenActivity !=null) {
                Constants.ChatScreenActivity.finish();
            }
            // Opens page 1 when msgCountArray has at least one entry or the caller asked for it;
            // the flag is then cleared so the request is used once.
            if (Constants.msgCountArray.size()>=1 || openMyChat)
            {
                viewPager.setCurrentItem(1);
                openMyChat=false;
            }

            // Tab 0 reports the chat-online screen and any other tab reports the my-chat screen.
            // The page switch made in the previous step happens before this listener exists, so
            // that switch sends no event.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                    if (tab.getPosition() ==0) {
                        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(getActivity(),getResources().getString(R.string.screen_chatonline));
                    } else {
                        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(getActivity(),getResources().getString(R.string.screen_mychat));
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Sent once per view creation, for the chat-online screen, whatever page is showing.
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(getActivity(),getResources().getString(R.string.screen_chatonline));

        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return rootView;
    }
}
