/*
 * Moves ServiceActivity's shared pager to whichever tab is selected; unselecting and reselecting
 * do nothing.
 */
package com.brinora.view.personalizedmatch

import com.google.android.material.tabs.TabLayout

class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // pager!! throws if no ServiceActivity has set the pager yet. ServiceActivity sets it in
        // onCreate before attaching this listener.
        ServiceActivity.pager!!.setCurrentItem(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }
    override fun onTabReselected(tab: TabLayout.Tab){

    }
}
