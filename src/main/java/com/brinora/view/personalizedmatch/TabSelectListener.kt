package com.brinora.view.personalizedmatch

import com.google.android.material.tabs.TabLayout

class TabSelectListener : TabLayout.c_2 {
    /**
     * Moves the shared ServiceActivity pager to the tapped tab's position.
     */
    override fun c(tab: TabLayout.f) {
        ServiceActivity.pager!!.setCurrentItem(tab.d)
    }

    override fun a(tab: TabLayout.f) {

    }
    override fun b(tab: TabLayout.f){

    }
}
