/*
 * Clickable text span that, on tap, passes its model to MemberShipInfoModel's static click handler
 * and then notifies the model's observers with "ARONOFF".
 */
package app.ui.spans

import android.text.style.ClickableSpan
import android.view.View
import com.brinora.viewmodel.payment.MemberShipInfoModel

class MembershipInfoSpan(@JvmField val model: MemberShipInfoModel) : ClickableSpan() {

    override fun onClick(widget: View) {
        MemberShipInfoModel.handleSpanClick(model)
        model.notifyObservers("ARONOFF")
    }
}
