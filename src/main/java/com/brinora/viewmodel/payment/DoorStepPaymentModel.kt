/*
 * Observers tell the two clicks apart by the argument: a pay click brings the label, which may
 * itself be null, and a cancel brings null.
 */
package com.brinora.viewmodel.payment

import java.util.Observable

/**
 * The door-step payment screen's model: pay passes the pay button's label on to the observers,
 * cancel passes nothing.
 */
class DoorStepPaymentModel : Observable() {
    fun onPayClick(label: String?) {
        setChanged()
        notifyObservers(label)
    }

    fun onCancelClick() {
        setChanged()
        notifyObservers()
    }
}
