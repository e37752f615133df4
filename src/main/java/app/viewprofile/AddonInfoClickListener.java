/*
 * Opens a small dialog describing one add-on when its info icon is tapped. The add-on is found in
 * the shared add-on object under the paired checkbox's tag. The dialog shows the first ADDONDESC
 * entry and an image chosen by ADDONREFID. A JSON or view failure before show() is logged, and no
 * dialog appears.
 */
package app.viewprofile;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomCheckBox;
import com.brinora.utils.ExceptionTrack;

import org.json.JSONObject;

public final class AddonInfoClickListener implements View.OnClickListener {

    public final PaymentPlanFragment mainAct;
    public final JSONObject addonObject;
    public final CustomCheckBox addonCheckBox;

    public AddonInfoClickListener(CustomCheckBox addonCheckBox, PaymentPlanFragment mainActivity,  JSONObject addonObjects){
        mainAct = mainActivity;
        addonObject = addonObjects;
        this.addonCheckBox = addonCheckBox;
    }

    @Override
    public void onClick(View view) {
        try {
            // The dialog is built on the activity the fragment stored in onAttach, so this click
            // must come after the fragment is attached.
            final Dialog dialog = new Dialog(mainAct.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.profilehilight_desc_popup);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            ImageView imgDialogView = (ImageView)dialog.findViewById(R.id.ivImage);
            TextView textDialogView = (TextView)dialog.findViewById(R.id.tvProfHlghtDesc);
            textDialogView.setText(addonObject.getJSONObject(addonCheckBox.getTag().toString()).getJSONArray("ADDONDESC").getString(0));
            // ADDONREFID "1" and "2" each pick a drawable. Any other value leaves the image the
            // layout defines.
            if(addonObject.getJSONObject(addonCheckBox.getTag().toString()).getString("ADDONREFID").equalsIgnoreCase("1")){
                imgDialogView.setImageResource(R.drawable.profilehlght_desc);
            }else if(addonObject.getJSONObject(addonCheckBox.getTag().toString()).getString("ADDONREFID").equalsIgnoreCase("2")){
                imgDialogView.setImageResource(R.drawable.activate_bm_addon);
            }
            Button dialogButton = (Button) dialog.findViewById(R.id.btnDialogClose);
            dialogButton.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

}
