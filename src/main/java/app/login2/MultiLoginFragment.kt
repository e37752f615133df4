/*
 * Hosts the account chooser. onCreateView reads the login model and OTP flag from the arguments
 * and, when a model is present, attaches a MultiLoginAdapter to a vertical linear list. Setup
 * failures are logged through ExceptionTrack, and the binding's root is returned.
 */
package app.login2

import android.content.ComponentCallbacks2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.banglamatrimony.R
import com.brinora.data.model.LoginModel
import com.brinora.utils.ExceptionTrack

import app.databinding.RecyclerBinding

class MultiLoginFragment : Fragment() {
    private lateinit var binding: RecyclerBinding
    var multiUserLoginDetails: LoginModel? = null
    var loginViaOtp = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.multi_login,
                container,
                false
            )
            if (arguments != null) {
                multiUserLoginDetails =
                    arguments!!.getParcelable("multiuserlogindetails")
                // The flag is overwritten only when the key exists, so a missing key leaves it
                // false.
                if (arguments!!.get("loginviaotp") != null) {
                    loginViaOtp = arguments!!.getBoolean("loginviaotp")
                }
            }

            // Declares that adapter changes won't change the list's own size.
            binding.list.setHasFixedSize(true)
            // use a linear layout manager
            val layoutManager = LinearLayoutManager(context)
            binding.list.layoutManager = layoutManager
            // Without a model no adapter is set, and the list shows nothing.
            multiUserLoginDetails?.let {
                val mAdapter = MultiLoginAdapter(
                    it, activity!!, loginViaOtp
                )
                binding.list.adapter = mAdapter
            }
        } catch (e: java.lang.Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After destruction, asks the activity to trim memory at the UI_HIDDEN level, then
        // requests a garbage collection.
        activity?.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        System.gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
