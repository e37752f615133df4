package com.brinora.viewmodel.editprofile

import androidx.databinding.ObservableField
import java.util.Observable

/**
 * The horoscope generation screen's model; progress is "1" while a horoscope is being generated.
 */
class HoroscopeGenrationViewModel : Observable() {
    @JvmField val progress = ObservableField<String>()
}
