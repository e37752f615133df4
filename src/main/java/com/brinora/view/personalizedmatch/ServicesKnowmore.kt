/*
 * Shows the "know more" page for one service, chosen by the "Page" extra, and sends an interest
 * request when its button is pressed. showPage binds the layout to an ActionHandler and observes
 * it, so button clicks come back to update(). update then picks the request arguments from the
 * page field, moves ServiceActivity's shared pager to the originating tab and finishes. Only page
 * 2 rewrites the texts and images; page 0 only reveals the info layout over the layout's own
 * content.
 */
package com.brinora.view.personalizedmatch

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil

import app.assisted.ServicesFragment
import assisted.ServicePagerAdapter

import app.databinding.ChildInfoBinding

import com.banglamatrimony.R
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.CommonServiceCodes

import app.viewmodel.ActionHandler

import java.util.Observable
import java.util.Observer

class ServicesKnowmore : BaseScreenActivity(), Observer {
    /**
     * Stays 0 unless showPage runs with page 2. For example, "Page" 1 leaves it at 0, so update
     * sends the page-0 request.
     */
    var page: Int = 0
    /**
     * Created in showPage and observed by this activity; its button notifications arrive in
     * update().
     */
    var viewModel: ActionHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // A missing "Page" extra shows page 0.
            showPage(intent.getIntExtra("Page",0))

        } catch (e: Exception) {
            e.message
        }
    }
   /* fragment_services_knowmore*/
    fun showPage(page: Int){
        // If any step throws, the catch only reads the message, so the rest of the setup is
        // skipped and the screen is left partly set up.
        try {
            val binding : ChildInfoBinding? = DataBindingUtil.setContentView(this, R.layout.fragment_services_knowmore)
            viewModel = ActionHandler()
            binding!!.setButtonHandler(viewModel)
            // From here, clicks on the bound button reach update().
            viewModel!!.addObserver(this)
            setSupportActionBar(findViewById(R.id.toolbar))
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                // Indexes ServicePagerAdapter.titles with the page value as given. A null list or
                // an index out of range throws, which skips the rest of this method.
                actionBar.setTitle(ServicePagerAdapter.titles!![page])
            }
            // The same light typeface is applied to every page, with the headings set bold.
            val typeface = Typeface.createFromAsset(assets, "fonts/Montserrat-Light.otf")
            binding.headTitle.setTypeface(typeface, Typeface.BOLD)
            binding.subHeadTitle.setTypeface(typeface)
            binding.childHead1.setTypeface(typeface, Typeface.BOLD)
            binding.childHead2.setTypeface(typeface, Typeface.BOLD)
            binding.childHead3.setTypeface(typeface, Typeface.BOLD)
            binding.childHead4.setTypeface(typeface, Typeface.BOLD)
            binding.childDesc1.setTypeface(typeface)
            binding.childDesc2.setTypeface(typeface)
            binding.childDesc3.setTypeface(typeface)
            binding.childDesc4.setTypeface(typeface)
            binding.actionButton.setBackgroundResource(R.drawable.rounded_btn_services)
            // Only 0 and 2 change the content; any other value keeps the layout as inflated, apart
            // from the typeface and button background set above.
            when(page){
                0->{
                    binding.infoLayout.visibility=View.VISIBLE
                }
                2->{
                    binding.childImage1.setImageResource(2131231285)
                    binding.childImage2.setImageResource(2131231287)
                    binding.childImage3.setImageResource(2131231273)
                    binding.childImage4.setImageResource(2131231284)

                    binding.headTitle.text = resources.getString(R.string.tvHead1)
                    binding.subHeadTitle.text = resources.getString(R.string.tvHead2)
                    binding.childHead1.text = resources.getString(R.string.tvChildHead1)
                    binding.childHead2.text = resources.getString(R.string.tvChildHead2)
                    binding.childHead3.text = resources.getString(R.string.tvChildHead3)
                    binding.childHead4.text = resources.getString(R.string.tvChildHead4)
                    binding.childDesc1.text = resources.getString(R.string.tvChildDesc1)
                    binding.childDesc2.text = resources.getString(R.string.tvChildDesc2)
                    binding.childDesc3.text = resources.getString(R.string.tvChildDesc3)
                    binding.childDesc4.text = resources.getString(R.string.tvChildDesc4)
                    binding.infoLayout.visibility = View.GONE
                    binding.actionButton.text = resources.getString(R.string.i_am_intersted)
                    binding.contentLayout.setBackgroundColor(resources.getColor(R.color.assisted_services_bg))
                    // The page is stored only here, so update's page-2 request is sent only after
                    // this branch has run.
                    this.page = page

                }
            }

        }catch (e:Exception){
            e.message
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Acts only on the btnGetTouch click. The request is chosen by the stored page; page 0 also
     * marks interest as sent for ServicesFragment.
     */
    override fun update(observable: Observable?, obj: Any?) {
        if (obj is android.view.View) {
            when(obj.id){
                R.id.btnGetTouch->{
                    when(page){
                        0-> {
                            ServicesFragment.interestSent = true
                            CommonServiceCodes.getInstance().getBrandServiceInterest("2", "61", this) }
                        2->{
                            CommonServiceCodes.getInstance().getBrandServiceInterest("1", "171", this)
                        }
                    }
                    // The pager is null if ServiceActivity has not been created in this process;
                    // then no tab is switched. It returns to the tab the page was opened from:
                    // "Page" counts the tabs from 1.
                    ServiceActivity.pager?.setCurrentItem(intent.getIntExtra("Page", 1) - 1)
                    finish()
                }
            }
        }
    }
}
