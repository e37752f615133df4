/*
 * Supplies a tab pager with one ServicesFragment per entry of AssistedServices.services. Each
 * fragment gets its 1-based page number under "Page". Building the adapter also rebuilds the
 * shared titles list. The services list must be set before the adapter is built or queried.
 */
package assisted

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.assisted.AssistedServices
import app.assisted.ServicesFragment

/**
 * The personalised-service tabs: one ServicesFragment per service, its page number passed as
 * "Page" (counted from 1, as ServicesFragment counts them: 1 Elite, 2 Assisted). The tab titles are
 * the service names, kept in [titles] by page number for the know-more screen's title.
 */
class ServicePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    companion object {
        var titles: ArrayList<String>? = null
    }

    init {
        // A leading empty entry lets the page number index titles directly. For example, services
        // ["A","B"] gives ["", "A", "B"], so page 2 maps to "B".
        titles = ArrayList(listOf("") + AssistedServices.services!!)
    }

    /**
     * The count and titles re-read services on every call, and the !! throws if it is null.
     */
    override fun getCount(): Int = AssistedServices.services!!.size

    override fun getPageTitle(position: Int): CharSequence = AssistedServices.services!![position]

    override fun getItem(position: Int): Fragment {
        val fragment = ServicesFragment()
        val bundle = Bundle()
        // Position 0 becomes page 1.
        bundle.putInt("Page", position + 1)
        fragment.arguments = bundle
        return fragment
    }
}
