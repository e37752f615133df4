package com.brinora.ui.fragments;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

/**
 * Registration, last page (horoscope and place of birth): hosts RegistrationHoroscopeFragment and
 * opens what its steps ask for in a right-hand drawer: 41 star, 42 raasi, 43 gothram (single-pick
 * lists), 128 the dosham list (multi-pick), 1-3 country, state and city of birth; step 4, the
 * chart style, is picked from a short dialog. A pick rebuilds the page, which moves on to the next
 * missing step.
 */
public class Registration_ThirdPage_Home_FragmentActivity extends AppCompatActivity
        implements RegistrationHoroscopeFragment.HoroscopeNavigationListener, SearchFilterFragment.FilterSelectionListener,
        RefineSearchFragment.RefineSearchListener {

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
            showPage();
        }
    }

    public void showPage() {
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_container, new RegistrationHoroscopeFragment()).commitAllowingStateLoss();
    }

    @Override
    public void navigateToStep(int stepCode) {
        if (stepCode == 4) {
            final String[] styles = getResources().getStringArray(R.array.Horoscope_Chart_Style_Array);
            String[] labels = new String[styles.length];
            for (int i = 0; i < styles.length; i++) {
                labels[i] = styles[i].split(",")[1];
            }
            new AlertDialog.Builder(this).setTitle(R.string.chart_style).setItems(labels, (dialog, which) -> {
                Constants.horoChartStyleKey = styles[which].split(",")[0];
                Constants.horoChartStyleValue = styles[which].split(",")[1];
                showPage();
            }).show();
            return;
        }
        // Country, state and city of birth use the residence lists (2, 3, 4).
        int flag = stepCode >= 1 && stepCode <= 3 ? stepCode + 1 : stepCode;
        Bundle args = new Bundle();
        args.putInt(getString(R.string.flag), flag);
        Fragment list = flag < 101 ? new SearchFilterFragment() : new RefineSearchFragment();
        list.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_right_frame, list).commitAllowingStateLoss();
        drawerLayout.openDrawer(listFrame);
    }

    @Override
    public void onFilterSelected(int filterId, String key, String value) {
        closeList();
        if (!"close".equals(key)) {
            showPage();
        }
    }

    @Override
    public void onFilterChanged(int flag) {
        closeList();
        showPage();
    }

    @Override
    public void onValuePicked(int flag, String key, String value) {
        closeList();
        showPage();
    }

    public void closeList() {
        drawerLayout.closeDrawer(listFrame);
        CommonUtilities.getInstance().hideSoftKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(listFrame)) {
            closeList();
        } else {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.reg_goback), this);
        }
    }
}
