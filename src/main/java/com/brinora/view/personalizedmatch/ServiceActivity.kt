/*
 * Shows the personalized-match services as tabs over a ViewPager filled by ServicePagerAdapter.
 * The pager is published in the companion object, so TabSelectListener can follow tab selections
 * and ServicesKnowmore can switch tabs before it finishes. Leaving resets
 * ServicesFragment.interestSent and plays the closing transition.
 */
package com.brinora.view.personalizedmatch

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import app.assisted.ServicesFragment
import assisted.ServicePagerAdapter

import app.databinding.TabbedBaseBinding

import com.banglamatrimony.R
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.CommonUtilities

class ServiceActivity : BaseScreenActivity(){

    companion object {
        /**
         * Set in onCreate and read by TabSelectListener and ServicesKnowmore. It stays null until
         * some instance has run onCreate, and afterwards holds the pager of the most recently
         * created one.
         */
        var pager: ViewPager? = null
    }
    var binding: TabbedBaseBinding? = null
    /**
     * Resets the flag that ServicesKnowmore sets to true when interest is sent from page 0.
     */
    override fun onBackPressed() {
        ServicesFragment.interestSent = false
        finish()
        CommonUtilities.getInstance().setTransition(this, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_service)
            CommonUtilities.getInstance().setTransition(this, 0)
            setSupportActionBar(binding!!.toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                actionBar.setTitle(applicationContext.resources.getString(R.string.ln_personalized_MM))
            }
            pager = binding!!.viewPager
            pager!!.adapter = ServicePagerAdapter(supportFragmentManager)
            binding!!.tabLayout.setupWithViewPager(pager)
            CommonUtilities.getInstance().setTabLayoutFill(applicationContext, binding!!.tabLayout)
            // Selecting a tab moves the shared pager to that position through TabSelectListener.
            binding!!.tabLayout.setOnTabSelectedListener(TabSelectListener())
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * The toolbar's up arrow takes the same exit as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

}
