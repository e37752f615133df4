package com.brinora.viewmodel.phonecall

import android.view.View
import androidx.databinding.ObservableField
import java.util.Observable

/**
 * The texts of the make-call and view-number popups. Clicks are passed on to the observers.
 */
class PhoneCallViewModel : Observable() {
    @JvmField val title = ObservableField<String>()
    @JvmField val subtitle = ObservableField<String>()
    @JvmField val details = ObservableField<String>()
    @JvmField val mobileField = ObservableField<String>()
    @JvmField val lastViewedField = ObservableField<String>()
    @JvmField val viewedCountField = ObservableField<String>()
    @JvmField val countLeftField = ObservableField<String>()

    fun onViewClick(view: View) {
        setChanged()
        notifyObservers(view)
    }
}
