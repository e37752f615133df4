/*
 * Builds and shows a small status popup after a profile action such as removing or undoing a
 * shortlist, undoing an interest, sending mail, sending a reminder or contacting a member. The
 * fragment must be attached first, because onAttach stores the Context that onCreateDialog builds
 * the Dialog from. onCreateDialog copies string arguments into static fields and clears two shared
 * in-progress flags. It then picks a layout, text and header icon from messageValue, errorCode and
 * the session paid status, and shows the dialog unless a payment promo replaces it. onClick and
 * onCancel both end the popup by clearing the same flags and telling the optional listener to
 * slide up, and the upgrade button instead opens the payment offers screen.
 */
package app.viewprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.banglamatrimony.R;
import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import app.payment.AppStateHolder;

/**
 * Shared mutable state lives in static fields here, in AppStateHolder, in ViewProfileFragment and
 * in Constants, so this popup both reads and resets flags owned by other screens.
 */
public final class UndoPopupFragment extends DialogFragment implements View.OnClickListener {

    /**
     * These fields are static, so every instance shares them. onCreateDialog overwrites them only
     * when arguments exist, otherwise the previous popup's values stay. Bundle.getString returns
     * null for a missing key, and messageValue and errorCode are dereferenced with
     * equalsIgnoreCase, so callers must supply "msgval", and "errorcode" when msgval is
     * sendreminder.
     */
    public static String messageValue = "", errorCode = "", memberPhoto = "", mailSendTo = "", memberName = "";
    /**
     * Reassigned by most branches of onCreateDialog; whatever it holds when the branch chain ends
     * becomes the dialog content.
     */
    public View popupView = null;
    public ImageView popupCloseImage, headerIcon, profileImage;
    public Button popupCloseButton;
    /**
     * Set in onAttach and used to construct the Dialog, so it is null until the fragment is
     * attached.
     */
    public Context context;
    public TextView statusDescText;
    public CircleImageView profileCircleImage;
    /**
     * Replaced by getArguments() whenever the fragment has framework arguments, so a value set
     * directly on this field is used only when none were set.
     */
    public Bundle arguments;
    /**
     * Optional; when non-null it receives slideUpAnimation(true, true) on the close buttons and on
     * cancel, but not on the upgrade button.
     */
    public InterestActionDialog.ResultListener shortlistDialogListener;
    /**
     * Set to true only by the unpaid branch of sendreminderlessthan24hrs; when true,
     * onCreateDialog neither sets content nor shows the dialog.
     */
    public boolean promoShown = false;
    /**
     * Read from the "from" argument and passed on to the contextual payment promo as its source
     * screen.
     */
    public String fromScreen = "";

    public UndoPopupFragment() {
        //Empty Constructor
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (shortlistDialogListener != null) {
            shortlistDialogListener.slideUpAnimation(true, true);
        }
        // The check and the assignment together equal an unconditional reset to false, which lets
        // another profile action start.
        if (AppStateHolder.ishandlingActivityChanges) {
            AppStateHolder.ishandlingActivityChanges = false;
        }
        if (ViewProfileFragment.actionInProgress) {
            ViewProfileFragment.actionInProgress = false;
        }

    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.popup_close:
                case R.id.popup_close_btn:
                    // Both flags are already cleared in onCreateDialog, so these resets matter
                    // only if other code set them again while the popup was open.
                    if (AppStateHolder.ishandlingActivityChanges) {
                        AppStateHolder.ishandlingActivityChanges = false;
                    }
                    if (ViewProfileFragment.actionInProgress) {
                        ViewProfileFragment.actionInProgress = false;
                    }
                    // The listener is notified before dismiss(), while the fragment is still
                    // attached.
                    if (shortlistDialogListener != null) {
                        shortlistDialogListener.slideUpAnimation(true, true);
                    }
                    dismiss();
                    break;
                case R.id.upgradenow:
                    // The upgrade path dismisses first, then clears Constants.ADDON_SEPERATE
                    // before launching the offers screen. It does not call the listener, unlike
                    // the close path.
                    dismiss();
                    Constants.ADDON_SEPERATE = false;
                    Intent starturl = new Intent(getActivity(), PaymentOffersActivityNew.class);
                    // Tags the launch with the value "Upgrade_Popup" under the key "activity" for
                    // the offers activity to read.
                    starturl.putExtra("activity", "Upgrade_Popup");
                    startActivity(starturl);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the context from onAttach; a null context here means the fragment was not
        // attached.
        Dialog dialog = new Dialog(context);
        // Kotlin callers' "popup.arguments = bundle" writes the public field, not the fragment's
        // arguments; either one is read.
        if (getArguments() != null) arguments = getArguments();
        // With no arguments at all, the static fields keep the previous popup's values and
        // fromScreen stays empty.
        if (arguments != null) {
            fromScreen = arguments.getString("from");
            messageValue = arguments.getString("msgval");
            errorCode = arguments.getString("errorcode");
            memberPhoto = arguments.getString("memberphoto");
            mailSendTo = arguments.getString("mailsendto");
            memberName = arguments.getString("membername");
        }
        // The shared flags are released as soon as the popup is built, not when it closes.
        if (AppStateHolder.ishandlingActivityChanges) {
            AppStateHolder.ishandlingActivityChanges = false;
        }
        if (ViewProfileFragment.actionInProgress) {
            ViewProfileFragment.actionInProgress = false;
        }
        // Window features must be requested before setContentView, which happens only at the end
        // of this method.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Base view: a paid session ("1") gets paid_undo_popup with only a close button; any other
        // value gets undopopup, which also has an upgrade button. This base view survives only for
        // unpaidmobileview, unpaidhoroscopeview, the final else, and sendreminder with an
        // errorCode other than 200, 679 or 680.
        if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
            popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            popupCloseImage.setOnClickListener(this);
        } else {
            popupView = getActivity().getLayoutInflater().inflate(R.layout.undopopup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            popupCloseImage.setOnClickListener(this);
            CustomButton upgradeButton = (CustomButton) popupView.findViewById(R.id.upgradenow);
            upgradeButton.setOnClickListener(this);
        }
        // These lookups target the base view; branches that inflate a new view look both views up
        // again on it.
        statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
        profileImage = popupView.findViewById(R.id.profileimage);
        // Placeholder image depends on the user's gender
        if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
            CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
        } else {
            CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
        }
        // messageValue is compared case-insensitively against a fixed list and the first match
        // wins. Most branches inflate a fresh view, which discards the base view and its image
        // request.
        if (messageValue.equalsIgnoreCase("removeshortlist")) {
            popupView = getActivity().getLayoutInflater().inflate(R.layout.shorlist_remove_popup, null);
            popupCloseButton = (Button) popupView.findViewById(R.id.popup_close);
            statusDescText = (TextView) popupView.findViewById(R.id.shortliststatusdesc);
            // Reads membername from the bundle, not the static memberName, so arguments must be
            // non-null here. With membername "X" the text is "X " followed by the
            // shortlist_removed string; without the key it is that string alone.
            statusDescText.setText(arguments.getString("membername") != null ? (arguments.getString("membername") + " " + getString(R.string.shortlist_removed)) : getString(R.string.shortlist_removed));
            // The cast requires the view with id profileimage in shorlist_remove_popup to be a
            // CircleImageView.
            profileCircleImage = (CircleImageView) popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileCircleImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileCircleImage, -1, 2131230831, 1, false, true);
            }
            popupCloseButton.setOnClickListener(this);
        } else if (messageValue.equalsIgnoreCase("undoshortlist")) {
            // Always uses the paid layout regardless of paid status, so this case never shows an
            // upgrade button.
            popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
            statusDescText.setText(getResources().getString(R.string.shortlist_remove));
            profileImage = popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
            }
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            // The header icon is set from a literal resource id rather than an R.drawable
            // reference.
            headerIcon.setImageResource(2131231512);
            popupCloseImage.setOnClickListener(this);
        } else if (messageValue.equalsIgnoreCase("undosendinterest")) {
            // Same paid layout as undoshortlist, with interest_send_undo text and a different
            // literal header icon.
            popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
            statusDescText.setText(getResources().getString(R.string.interest_send_undo));
            profileImage = popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
            }
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231293);
            popupCloseImage.setOnClickListener(this);
        } else if (messageValue.equalsIgnoreCase("unpaidmobileview")) {
            // Reuses the base view and its header, so the layout follows the paid status.
            // String.format inserts memberName into become_premium; a null name is formatted as
            // the text "null".
            statusDescText.setText(String.format(getString(R.string.become_premium), memberName));
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231560);
        } else if (messageValue.equalsIgnoreCase("unpaidhoroscopeview")) {
            statusDescText.setText(String.format(getString(R.string.become_premium), memberName));
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231096);
        } else if (messageValue.equalsIgnoreCase("become_premium_member")) {
            // Always uses undopopup with a wired upgrade button, whatever the paid status.
            popupView = getActivity().getLayoutInflater().inflate(R.layout.undopopup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231293);
            profileImage = popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
            }
            statusDescText = (TextView) popupView.findViewById(R.id.shortliststatusdesc);
            statusDescText.setText(String.format(getString(R.string.become_premium), memberName));
            CustomButton upgradeButton = (CustomButton) popupView.findViewById(R.id.upgradenow);
            upgradeButton.setOnClickListener(this);
            popupCloseImage.setOnClickListener(this);
        } else if (messageValue.equalsIgnoreCase("mailsentsuccessfully")) {
            popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
            // The mail_send format receives mailSendTo, for example "X" when the "mailsendto"
            // argument is "X".
            statusDescText.setText(String.format(getString(R.string.mail_send), mailSendTo));
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231589);
            profileImage = popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
            }
            popupCloseImage.setOnClickListener(this);

        } else if (messageValue.equalsIgnoreCase("replymailsentsuccessfully")) {
            // Fixed mail_replied text; mailSendTo is not used here.
            popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
            statusDescText.setText(getResources().getString(R.string.mail_replied));
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231589);
            profileImage = popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
            }
            popupCloseImage.setOnClickListener(this);
        } else if (messageValue.equalsIgnoreCase("sendreminder")) {
            // errorCode picks the text: "200" gives reminder_sent, "679" gives reminder_alert,
            // "680" gives remind_24_hrs. Within each code, paid sessions get the close-only layout
            // and others get undopopup with upgrade. Any other code leaves the base view as laid
            // out.
            if (errorCode.equalsIgnoreCase("200")) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
                    popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
                    statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
                    statusDescText.setText(getResources().getString(R.string.reminder_sent));
                    profileImage = popupView.findViewById(R.id.profileimage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
                    }
                    headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
                    headerIcon.setImageResource(2131231293);
                    popupCloseImage.setOnClickListener(this);
                } else {
                    popupView = getActivity().getLayoutInflater().inflate(R.layout.undopopup, null);
                    popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
                    headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
                    headerIcon.setImageResource(2131231293);
                    profileImage = popupView.findViewById(R.id.profileimage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
                    }
                    statusDescText = (TextView) popupView.findViewById(R.id.shortliststatusdesc);
                    statusDescText.setText(getResources().getString(R.string.reminder_sent));
                    CustomButton upgradeButton = (CustomButton) popupView.findViewById(R.id.upgradenow);
                    upgradeButton.setOnClickListener(this);
                    popupCloseImage.setOnClickListener(this);
                }
            } else if (errorCode.equalsIgnoreCase("679")) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
                    popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
                    statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
                    statusDescText.setText(getResources().getString(R.string.reminder_alert));
                    profileImage = popupView.findViewById(R.id.profileimage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
                    }
                    headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
                    headerIcon.setImageResource(2131231293);
                    popupCloseImage.setOnClickListener(this);
                } else {
                    popupView = getActivity().getLayoutInflater().inflate(R.layout.undopopup, null);
                    popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
                    headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
                    headerIcon.setImageResource(2131231293);
                    profileImage = popupView.findViewById(R.id.profileimage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
                    }
                    statusDescText = (TextView) popupView.findViewById(R.id.shortliststatusdesc);
                    statusDescText.setText(getResources().getString(R.string.reminder_alert));
                    CustomButton upgradeButton = (CustomButton) popupView.findViewById(R.id.upgradenow);
                    upgradeButton.setOnClickListener(this);
                    popupCloseImage.setOnClickListener(this);
                }
            } else if (errorCode.equalsIgnoreCase("680")) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
                    popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
                    statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
                    statusDescText.setText(getResources().getString(R.string.remind_24_hrs));
                    profileImage = popupView.findViewById(R.id.profileimage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
                    }
                    headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
                    headerIcon.setImageResource(2131231293);
                    popupCloseImage.setOnClickListener(this);
                } else {
                    popupView = getActivity().getLayoutInflater().inflate(R.layout.undopopup, null);
                    popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
                    headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
                    headerIcon.setImageResource(2131231293);
                    profileImage = popupView.findViewById(R.id.profileimage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
                    }
                    statusDescText = (TextView) popupView.findViewById(R.id.shortliststatusdesc);
                    statusDescText.setText(getResources().getString(R.string.remind_24_hrs));
                    CustomButton upgradeButton = (CustomButton) popupView.findViewById(R.id.upgradenow);
                    upgradeButton.setOnClickListener(this);
                    popupCloseImage.setOnClickListener(this);
                }
            }
        } else if (messageValue.equalsIgnoreCase("sendreminderlessthan24hrs")) {
            // Paid sessions see a close-only popup. Unlike the other branches, the image load
            // passes R.drawable.no_image whatever the user's gender.
            if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                popupView = getActivity().getLayoutInflater().inflate(R.layout.paid_undo_popup, null);
                popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
                headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
                statusDescText = popupView.findViewById(R.id.shortliststatusdesc);
                headerIcon.setImageResource(2131231293);
                profileImage = popupView.findViewById(R.id.profileimage);
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, R.drawable.no_image, 1, false, true);
                statusDescText.setText(getResources().getString(R.string.remind_24_hrs));
                popupCloseImage.setOnClickListener(this);
            } else {
                // Unpaid sessions get no popup content from this fragment; promoShown keeps the
                // show block below from running.
                promoShown = true;
                String promoString = "";
                // Only genders "1" and "2" produce text; any other value leaves promoString empty
                // when it is passed to the promo.
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    promoString = "You can send a reminder only after 24 hrs. Become a premium member & contact her directly";
                } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                    promoString = "You can send a reminder only after 24 hrs. Become a premium member & contact him directly";
                }
                // The promo receives this dialog object, the member photo, fromScreen and a label
                // joined with " - ", and dismiss() follows at once.
                CommonServiceCodes.getInstance().showContexualPaymentPromo(getActivity(), promoString, memberPhoto, dialog, fromScreen, "", getResources().getString(R.string.label_contexual_promo) + " - " + getResources().getString(R.string.label_Shortlist_Undo_Free));
                dismiss();
            }
        } else if (messageValue.equalsIgnoreCase("contactmember")) {
            // Unpaid-style layout with an upgrade button and sm_declined_interest text, whatever
            // the paid status.
            popupView = getActivity().getLayoutInflater().inflate(R.layout.undopopup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231293);
            profileImage = popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
            }
            statusDescText = (TextView) popupView.findViewById(R.id.shortliststatusdesc);
            statusDescText.setText(getResources().getString(R.string.sm_declined_interest));
            CustomButton upgradeButton = (CustomButton) popupView.findViewById(R.id.upgradenow);
            upgradeButton.setOnClickListener(this);
            popupCloseImage.setOnClickListener(this);
        } else if (messageValue.equalsIgnoreCase("alreadymakeshortlisted")) {
            // Same layout as contactmember, with shortlisted_already text and the header icon also
            // used by undoshortlist.
            popupView = getActivity().getLayoutInflater().inflate(R.layout.undopopup, null);
            popupCloseImage = popupView.findViewById(R.id.popup_close_btn);
            headerIcon = (ImageView) popupView.findViewById(R.id.headericon);
            headerIcon.setImageResource(2131231512);
            profileImage = popupView.findViewById(R.id.profileimage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230830, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), memberPhoto, profileImage, -1, 2131230831, 1, false, true);
            }
            statusDescText = (TextView) popupView.findViewById(R.id.shortliststatusdesc);
            statusDescText.setText(getResources().getString(R.string.shortlisted_already));
            CustomButton upgradeButton = (CustomButton) popupView.findViewById(R.id.upgradenow);
            upgradeButton.setOnClickListener(this);
            popupCloseImage.setOnClickListener(this);
        } else if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("0"))
            statusDescText.setText(getResources().getString(R.string.interest_send_undo));

        // Skipped only in the unpaid sendreminderlessthan24hrs case; every other path sets content
        // and shows the dialog here.
        if (!promoShown) {
            dialog.setContentView(popupView);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the layout's own drawn background
                // appear.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps the window's other settings when width
            // and height are overridden to WRAP_CONTENT, so the dialog sizes to the popup view.
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            // An outside touch cancels the dialog, which routes through onCancel and resets the
            // shared flags.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        // The dialog is returned in every case, including the promo case where it was never given
        // content.
        return dialog;
    }

}
