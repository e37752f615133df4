/*
 * Shows SMS history as two swipeable pages under tabs, served by an SmsTabsAdapter, with page
 * titles read from resources. onCreate must run first, because it fills the lateinit view fields
 * that every other method uses. The tabs and the pager are linked in both directions. Selecting a
 * tab expands the app bar and informs the page's SmsListFragment, and activity results are
 * forwarded to the fragment on the current page.
 */
package com.brinora.view.smsHistory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import app.sms.SmsListFragment
import app.sms.SmsTabsAdapter
import com.banglamatrimony.R
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

class MvvmSMSHistoryActivity : BaseActivity() {
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var appBar: AppBarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activityboard)
        CommonUtilities.getInstance().setTransition(this, 0)
        appBar = findViewById(R.id.appBar)
        tabLayout = findViewById(R.id.tabLayout)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The toolbar was just installed as the action bar, so it is non-null here; the up arrow
        // it shows is handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setTitle(resources.getString(R.string.ln_SMSactivity))
        viewPager = findViewById(R.id.vpActivityBoard)
        viewPager.setOffscreenPageLimit(0);

        val pageTitles = arrayOf(resources.getString(R.string.who_sent_me_sms), resources.getString(R.string.who_i_me_sms))
        val viewPagerAdapter = SmsTabsAdapter(supportFragmentManager, viewPager, pageTitles)
        viewPager.setAdapter(viewPagerAdapter)
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Selecting a tab expands the app bar and tells the fragment at that tab position
            // which tab it is.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                appBar.setExpanded(true)
                if (viewPager.adapter != null)
                    // instantiateItem returns the fragment for the position, reusing the existing
                    // one if it was already created.
                    if (viewPager.adapter!!.instantiateItem(viewPager, viewPager.currentItem) is SmsListFragment)
                        (viewPager.adapter!!.instantiateItem(viewPager, tab!!.position) as SmsListFragment).onTabSelected(tab.position)
            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Results always go to the base class; those started by the activity itself also go to the
     * current page's fragment when it is an SmsListFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fragments that start an activity themselves get request codes with the upper 16 bits
        // set. A code like 5 gives zero under the 0xffff0000 mask and is forwarded, while 0x10005
        // gives a nonzero result and is skipped.
        if (viewPager.adapter != null && (requestCode and 0xffff0000.toInt()) == 0) {
            if (viewPager.adapter!!.instantiateItem(viewPager, viewPager.currentItem) is SmsListFragment)
                (viewPager.adapter!!.instantiateItem(viewPager, viewPager.currentItem) as SmsListFragment).onActivityResult(requestCode, resultCode, data)
        }
    }
}
