/*
 * Changes the look of upgrade-screen tabs as their selection changes. A selected tab's label gets
 * the bordered background and the primary dark text color. A deselected tab gets the tab shape
 * background and white text. Every tab must have a custom view containing `tv_tab_text`, or these
 * callbacks throw.
 */
package app.payment.listeners

import android.view.View
import android.widget.TextView
import com.banglamatrimony.R
import com.brinora.view.payment.UpgradePayment
import com.google.android.material.tabs.TabLayout

class UpgradeTabSelectionListener(private val upgradePayment: UpgradePayment): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The `!!` assertions throw a NullPointerException when the tab or its custom view is
        // null, and the cast fails if the view found is not a TextView.
        val view2: View? = tab!!.customView
        val tabView: View = view2!!.findViewById(R.id.tv_tab_text)
        val tv_tab_text: TextView = tabView as TextView
        tv_tab_text.setBackground(upgradePayment.getDrawable(R.drawable.textview_border))
        tv_tab_text.setTextColor(upgradePayment.getColor(R.color.colorPrimaryDark))
    }

    /**
     * Tapping the selected tab again leaves its styling as the select callback set it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {


    }

    /**
     * Reverses the selected styling so that only the current tab keeps the bordered look.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

        val view: View? = tab!!.customView
        val tabView: View = view!!.findViewById(R.id.tv_tab_text)
        val tv_tab_texts: TextView = tabView as TextView
        tv_tab_texts.setBackground(upgradePayment.getDrawable(R.drawable.tab_shape))
        tv_tab_texts.setTextColor(upgradePayment.getColor(R.color.white))
    }
}
