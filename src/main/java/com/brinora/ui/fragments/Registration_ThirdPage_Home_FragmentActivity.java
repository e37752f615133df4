/*
 * Registration's last page. showPage always builds a fresh RegistrationHoroscopeFragment with no
 * arguments. Steps arrive from the page through navigateToStep: 4 shows the chart-style dialog,
 * and every other step opens a list in the drawer. Answers from both list kinds end in
 * populateFields, which refills the page and moves it on: SearchFilterFragment answers through the
 * base, RefineSearchFragment through its listener.
 */
package com.brinora.ui.fragments;

import androidx.appcompat.app.AlertDialog;

import com.banglamatrimony.R;
import com.brinora.utils.Constants;

/**
 * Registration, last page (horoscope and place of birth): hosts RegistrationHoroscopeFragment and
 * opens what its steps ask for in a right-hand drawer: 41 star, 42 raasi, 43 gothram (single-pick
 * lists), 128 the dosham list (multi-pick), 1-3 country, state and city of birth; step 4, the
 * chart style, is picked from a short dialog. A pick fills the page again from the picked values,
 * which moves it on to the next missing step.
 */
public class Registration_ThirdPage_Home_FragmentActivity extends RegistrationHomeActivity
        implements RegistrationHoroscopeFragment.HoroscopeNavigationListener, RefineSearchFragment.RefineSearchListener {

    @Override
    public void showPage(int step) {
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_container, new RegistrationHoroscopeFragment()).commitAllowingStateLoss();
    }

    /** The page moves on to its next missing step by itself, so step is not needed. */
    @Override
    public void showPick(int step) {
        ((RegistrationHoroscopeFragment) page()).populateFields();
    }

    @Override
    public void navigateToStep(int stepCode) {
        if (stepCode == 4) {
            // Each array entry is "key,label". The dialog shows the part after the comma, and a
            // pick stores both parts in Constants; for example, an entry "1,North" shows "North"
            // and stores key "1".
            final String[] styles = getResources().getStringArray(R.array.Horoscope_Chart_Style_Array);
            String[] labels = new String[styles.length];
            for (int i = 0; i < styles.length; i++) {
                labels[i] = styles[i].split(",")[1];
            }
            new AlertDialog.Builder(this).setTitle(R.string.chart_style).setItems(labels, (dialog, which) -> {
                Constants.horoChartStyleKey = styles[which].split(",")[0];
                Constants.horoChartStyleValue = styles[which].split(",")[1];
                // showPick refills the page from Constants, which now holds the chosen style.
                showPick(0);
            }).show();
            // The dialog takes the place of the drawer for this step, so no list opens.
            return;
        }
        // Country, state and city of birth use the residence lists (2, 3, 4).
        int flag = stepCode >= 1 && stepCode <= 3 ? stepCode + 1 : stepCode;
        // Flags from 101 up, such as 128, go to RefineSearchFragment, the multi-pick list; lower
        // flags go to SearchFilterFragment.
        openList(flag < 101 ? new SearchFilterFragment() : new RefineSearchFragment(), flag);
    }

    @Override
    public void onFilterChanged(int flag) {
        // A change in the multi-pick list closes the drawer and refills the page at once.
        closeList();
        showPick(0);
    }

    @Override
    public void onValuePicked(int flag, String key, String value) {
        // The picked key and value are not read here; this method only closes the drawer and
        // refills the page.
        closeList();
        showPick(0);
    }
}
