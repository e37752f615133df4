/*
 * Hosts the branch list screen: the layout's toolbar becomes the action bar, and
 * BranchLocatorFragment is placed in branch_container.
 */
package com.brinora.view.branchlocator

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarBinding2
import com.banglamatrimony.R
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.CommonUtilities

/**
 * The branch locator: the branches nearest the member (BranchLocatorFragment) under the title bar.
 */
class OurBranches : BaseScreenActivity() {

    var binding: AppBarBinding2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_our_branches)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setToolbarTitle(getString(R.string.our_branches))
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.branch_container, BranchLocatorFragment(), "branch_locator").commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtilities.getInstance().setTransition(this, 1)
    }
}
