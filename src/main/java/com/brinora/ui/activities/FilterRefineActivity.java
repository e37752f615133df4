/*
 * Hosts the refine-filter screen. onCreate puts a SearchFilterFragment tagged
 * "filter_refine_fragment" into the filterFragment container and keeps the intent's "filterfrom"
 * value in filterSource. Back and Up first close the fragment's drawer if it is open. Otherwise
 * they send an analytics event chosen by filterSource, return RESULT_OK with an empty intent, and
 * finish.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

import app.viewprofile.SearchFilterFragment;

public class FilterRefineActivity extends BaseScreenActivity {
	/**
	 * This holds a fragment transaction, not the manager itself, because it is assigned from
	 * getSupportFragmentManager().beginTransaction().
	 */
	public FragmentTransaction fragmentManager;
	public SearchFilterFragment refineFragment;
	/**
	 * Static, so it is shared by every instance and overwritten on each onCreate. It is null when
	 * the "filterfrom" extra is missing, which the null checks in onBackPressed allow for.
	 */
	public static String filterSource = "";


	/**
	 * Only forwards to the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.filter_refine_activity);
			CommonUtilities.getInstance().setTransition(this, 2);
			// The transaction is created and committed within onCreate.
			fragmentManager = getSupportFragmentManager().beginTransaction();
			refineFragment = new SearchFilterFragment("filterRefine");
			fragmentManager.replace(R.id.filterFragment, refineFragment, "filter_refine_fragment");
			fragmentManager.commit();
			filterSource = getIntent().getStringExtra("filterfrom");
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Up closes the fragment's drawer when it is open and stays on the screen. Otherwise it
		// runs onBackPressed. The method returns true for every item, so nothing reaches
		// super.onOptionsItemSelected.
		switch (item.getItemId()) {
		case android.R.id.home:
			if (refineFragment.isDrawerOpen()) {
				refineFragment.closeDrawer();
				break;
			}
			onBackPressed();
			break;
		}

		return true;
		
	}
	
	@Override
	public void onBackPressed() {
		if (refineFragment.isDrawerOpen()) {
			refineFragment.closeDrawer();
		} else {


			// Sends one event for "filterLM", "filterALL" or "filterNearby", matched
			// case-insensitively. Any other value, or null, sends no event, but the screen still
			// returns RESULT_OK and finishes.
			if(filterSource!=null && filterSource.equalsIgnoreCase("filterLM") ){
				GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.category_Filter_Refine), getResources().getString(R.string.action_Filter_Refine_LatestMatchesList), getResources().getString(R.string.label_Extended_Close), 1L);
			}else if(filterSource!=null && filterSource.equalsIgnoreCase("filterALL") ){
				GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.category_Filter_Refine), getResources().getString(R.string.action_Filter_Refine_MatchesList), getResources().getString(R.string.label_Extended_Close), 1L);
			}else if(filterSource!=null && filterSource.equalsIgnoreCase("filterNearby") ){
				GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.category_Filter_Refine), getResources().getString(R.string.action_Filter_Refine_NaryByMatches), getResources().getString(R.string.label_Extended_Close), 1L);
			}

			// The result intent carries no extras, so callers learn only that the screen closed
			// with RESULT_OK.
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			this.finish();
			CommonUtilities.getInstance().setTransition(this, 3);
		}
	}
}
