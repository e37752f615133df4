/*
 * Keeps a payment screen's add-on selection and running total in step with one add-on checkbox. On
 * each toggle it adds or removes the checkbox's tag in the fragment's selectedAddonIds, adds or
 * subtracts that add-on's OFFERRATE from totalAmount, and then rewrites the total text and
 * payableAmount.
 */
package app.viewprofile;

import android.widget.CompoundButton;

import com.brinora.helpers.CustomCheckBox;
import com.brinora.utils.ExceptionTrack;

import java.text.DecimalFormat;

import org.json.JSONObject;

public final class AddonCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomCheckBox addonCheckBox;
    public final PaymentPlanFragment mainAct;
    public final JSONObject addonObject;

    public AddonCheckedListener(CustomCheckBox addonCheckBox, PaymentPlanFragment mainActivity, JSONObject addonObjects){
        mainAct = mainActivity;
        this.addonCheckBox = addonCheckBox;
        addonObject = addonObjects;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            if (b) {
                mainAct.selectedAddonIds.add(addonCheckBox.getTag().toString());
                mainAct.totalAmount = mainAct.totalAmount + Double.parseDouble(String.valueOf(addonObject.getJSONObject(addonCheckBox.getTag().toString()).getString("OFFERRATE")));
            }else{
                // ArrayList.remove with a String removes the first equal id, and the add-on is
                // found in the shared add-on object by the checkbox tag. Example: a total of 1700
                // with an add-on whose OFFERRATE is "200" unchecked leaves 1500, shown as the
                // reply's CURRENCY followed by "1500".
                mainAct.selectedAddonIds.remove(addonCheckBox.getTag().toString());
                mainAct.totalAmount = mainAct.totalAmount - Double.parseDouble(String.valueOf(addonObject.getJSONObject(addonCheckBox.getTag().toString()).getString("OFFERRATE")));
            }
            mainAct.addonTotalText.setText(mainAct.responseObject.getString("CURRENCY") + " " + new DecimalFormat("0.#").format(mainAct.totalAmount));
            mainAct.payableAmount =  new DecimalFormat("0.#").format(mainAct.totalAmount);
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
