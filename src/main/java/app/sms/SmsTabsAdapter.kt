/*
 * Supplies a ViewPager with one SmsListFragment per tab. Each page's "from" argument marks whether
 * it lists received messages (SMSREC, position 0) or sent ones (SMSSENT, position 1). Page count
 * and titles come from titles, so with more than two titles getItem throws
 * IllegalArgumentException for position 2.
 */
package app.sms

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class SmsTabsAdapter(
    fm: FragmentManager,
    viewPager: ViewPager,
    private val titles: Array<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment {
        // Each call builds a new Bundle and a new fragment; FragmentStatePagerAdapter decides when
        // to call it.
        val bundle = Bundle()
        return when (position) {
            0 -> {
                bundle.putString("from", "SMSREC")
                SmsListFragment().apply { arguments = bundle }
            }
            1 -> {
                bundle.putString("from", "SMSSENT")
                SmsListFragment().apply { arguments = bundle }
            }
            else -> throw IllegalArgumentException("The item position should be less or equal to:${titles.size}")
        }
    }
}
