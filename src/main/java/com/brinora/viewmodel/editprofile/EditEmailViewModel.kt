/*
 * setChanged must come before notifyObservers, or java.util.Observable sends nothing; observers
 * here receive a null argument.
 */
package com.brinora.viewmodel.editprofile

import java.util.Observable

/**
 * The edit e-mail screen's model: a submit click is passed on to the observers.
 */
class EditEmailViewModel : Observable() {
    fun onSubmitClick() {
        setChanged()
        notifyObservers()
    }
}
