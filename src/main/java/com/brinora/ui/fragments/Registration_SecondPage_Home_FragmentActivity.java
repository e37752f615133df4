package com.brinora.ui.fragments;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

/**
 * Registration, page 2 (location, citizenship, marital status, children): hosts
 * RegistrationSecondPageFragment (extra firstPage, 1 after page 1) and opens the lists of the
 * steps it asks for (2 country, 3 state, 4 city, 6 citizenship, 16 resident status, 17 children,
 * 18 children living with) in a right-hand drawer. A pick rebuilds the page on the pick's step.
 */
public class Registration_SecondPage_Home_FragmentActivity extends AppCompatActivity
        implements RegistrationSecondPageFragment.StepListener, SearchFilterFragment.FilterSelectionListener {

    public DrawerLayout drawerLayout;
    public FrameLayout listFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_home_activity);
        drawerLayout = findViewById(R.id.drawer_layout);
        listFrame = findViewById(R.id.registration_right_frame);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, listFrame);
        if (savedInstanceState == null) {
            showPage(getIntent().getIntExtra("firstPage", 0));
        }
    }

    public void showPage(int step) {
        RegistrationSecondPageFragment page = new RegistrationSecondPageFragment();
        Bundle args = new Bundle();
        args.putInt("firstPage", step);
        page.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_container, page).commitAllowingStateLoss();
    }

    @Override
    public void goToStep(int page) {
        SearchFilterFragment list = new SearchFilterFragment();
        Bundle args = new Bundle();
        args.putInt(getString(R.string.flag), page);
        list.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_right_frame, list).commitAllowingStateLoss();
        drawerLayout.openDrawer(listFrame);
    }

    @Override
    public void onFilterSelected(int filterId, String key, String value) {
        drawerLayout.closeDrawer(listFrame);
        CommonUtilities.getInstance().hideSoftKeyboard(this);
        if (!"close".equals(key)) {
            showPage(filterId);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(listFrame)) {
            drawerLayout.closeDrawer(listFrame);
        } else {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.reg_goback), this);
        }
    }
}
