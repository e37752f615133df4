/*
 * Forwards the upgrade click as its View; the span helper only flags a change and leaves the
 * notify to the caller.
 */
package com.brinora.viewmodel.payment

import android.view.View
import java.util.Observable

/**
 * The membership details screen's model: the upgrade click is passed on to the observers.
 */
class MemberShipInfoModel : Observable() {
    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    companion object {
        /**
         * A link in the membership text was tapped: marks the model changed, so the notification
         * that follows reaches the observers.
         */
        @JvmStatic
        fun handleSpanClick(model: MemberShipInfoModel) {
            // Nothing is delivered here. A later notifyObservers on the same model sends the
            // pending change, and a notify without this flag is dropped.
            model.setChanged()
        }
    }
}
