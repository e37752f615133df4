package app.viewprofile;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.appbar.AppBarLayout;
import compat.ColorResources;
import java.util.ArrayList;
import listeners.ActionListener;
import app.network.ResponseListener;
import app.util.ParameterMap;

import retrofit2.Call;

public final class ViewProfileFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.f, ShortlistDialogFragment.ShortlistDialogListener, ActionListener, AppBarLayout.d_2 {

	// Set once a shortlist request has been started from this screen.
	public static boolean actionInProgress = false;
	public ViewProfileModelNew profileModel;
	public Toolbar toolbar;
	public CoordinatorLayout coordinatorLayout;
	public TextView headerText;
	public Call<ViewProfileModelNew> profileCall;
	public Activity hostActivity;
	public ParameterMap autoFillInfo;
	public Context context = null;
	public int listPosition = 0;
	public ViewProfileFragment activeFragment = null;
	public ProgressBar loadingBar = null;
	public LinearLayout contentLayout = null;
	public RelativeLayout errorLayout = null;
	public TextView employerLabel = null;
	public TextView complexionText = null;
	public TextView headlineView = null;
	public TextView infoText = null;
	public TextView commRightButtonText = null;
	public CustomButton sendInterestButton = null;
	public String memberPhoto = "";
	public androidx.fragment.app.i_2 fragmentManager = null;
	public String profileMatriId = "";
	public TableLayout contactTable = null;
	public TableLayout detailsTable = null;
	public View dividerA = null;
	public LinearLayout actionsLayout = null;
	public NestedScrollView scrollView = null;
	public Bundle argsBundle = null;
	public ArrayList<String> requestParams = null;
	public ProgressDialog progressDialog = null;
	public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
	public ViewProfileFragment callbackHandler = this;
	public ArrayList pendingCalls = new ArrayList<>();

	public final void loadProfile() {
		(new Handler()).postDelayed((new Runnable() {
			@Override
			public final void run() {
				try {
					String matriId = ViewProfileFragment.this.profileMatriId;
					if (matriId != null && !matriId.isEmpty()) {
						if (CommonUtilities.getInstance().isNetAvailable(ViewProfileFragment.this.context)) {
							ViewProfileFragment.this.loadingBar.setVisibility(View.VISIBLE);
							ViewProfileFragment.this.loadingBar.bringToFront();
							ViewProfileFragment.this.requestParams = new ArrayList<>();
							ViewProfileFragment.this.requestParams.add(Constants.MATRIID);
							ViewProfileFragment.this.requestParams.add(ViewProfileFragment.this.profileMatriId);
							ViewProfileFragment.this.requestParams.add(Constants.USER_GENDER);
							ViewProfileFragment.this.requestParams.add(Constants.SESSPAIDSTATUS);
							ViewProfileFragment.this.requestParams.add("0");
							ViewProfileFragment.this.requestParams.add(Constants.COMMUNITYID);
							ProfileInfoModel profileInfo = HomeScreenActivity.profileInfo;
							if (profileInfo != null) {
								ProfileInfoModel.COOKIEINFO cookieinfo = profileInfo.COOKIEINFO;
								if (cookieinfo != null) {
									String motherTongue = cookieinfo.MOTHERTONGUE;
									if (motherTongue != null) {
										ViewProfileFragment.this.requestParams.add(motherTongue);
									}
								}
							}
							ViewProfileFragment fragment1 = ViewProfileFragment.this;
							fragment1.profileCall = fragment1.apiService.getViewProfileNew(UrlGenerator.getRetrofitRequestUrlForPost(6), WebServiceUrlParameters.getInstance().getRetroFitParameters(ViewProfileFragment.this.requestParams, 6));
							ViewProfileFragment fragment3 = ViewProfileFragment.this;
							fragment3.pendingCalls.add(fragment3.profileCall);
							RetrofitConnect instance = RetrofitConnect.getInstance();
							ViewProfileFragment fragment4 = ViewProfileFragment.this;
							instance.AddToEnqueue(fragment4.profileCall, fragment4.callbackHandler, 6);
						} else {
							ViewProfileFragment.this.errorLayout.setVisibility(View.VISIBLE);
							ViewProfileFragment.this.contentLayout.setVisibility(View.GONE);
							ViewProfileFragment.this.coordinatorLayout.setVisibility(View.GONE);
							CommonUtilities.getInstance().displayToastMessage(ViewProfileFragment.this.context.getResources().getString(R.string.network_msg), ViewProfileFragment.this.context);
						}
					} else {
						ViewProfileFragment.this.loadingBar.setVisibility(View.GONE);
						ViewProfileFragment.this.contentLayout.setVisibility(View.VISIBLE);
						ViewProfileFragment.this.dividerA.setVisibility(View.GONE);
						ViewProfileFragment.this.scrollView.setVisibility(View.GONE);
						ViewProfileFragment fragment = ViewProfileFragment.this;
						View toolbarView = fragment.toolbar;
						Context context = fragment.context;
						Object colorResource = ColorResources.lock;
						toolbarView.setBackgroundColor(context.getColor(R.color.colorPrimary));
						ViewProfileFragment fragment1 = ViewProfileFragment.this;
						fragment1.employerLabel.setText(fragment1.getString(R.string.vp_prof_unavial));
					}
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			}
		}), 0L);
	}

	public final void shortlistMember(String communityId, String matriId) {
		try {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setCancelable(false);
			this.progressDialog.setIndeterminate(true);
			this.progressDialog.setMessage("processing...");
			this.progressDialog.show();
			ArrayList<String> requestParams = new ArrayList<>();
			requestParams.add(Constants.MATRIID);
			requestParams.add(matriId);
			requestParams.add(Constants.COMMUNITYID);
			requestParams.add(communityId);
			requestParams.add("Request");
			requestParams.add("1");
			requestParams.add("6");
			Call<ProfileActionModel> shortlistCall = this.apiService.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(2025), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2025));
			this.pendingCalls.add(shortlistCall);
			RetrofitConnect.getInstance().AddToEnqueue(shortlistCall, this.callbackHandler, 2025);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
		}

	}

	public final void handleActionClick(int actionId) {
		this.progressDialog = new ProgressDialog(this.hostActivity);
		this.progressDialog.setCancelable(false);
		this.progressDialog.setIndeterminate(true);
		this.progressDialog.setMessage("Processing...");
		this.progressDialog.show();
		Constants.selected_list_item_position = this.listPosition;
		if (actionId == R.id.shortlist) {
			try {
				if (actionInProgress) {
					Dialog dialog1 = this.progressDialog;
					if (dialog1 != null && dialog1.isShowing()) {
						dialog1 = this.progressDialog;
						if (dialog1 != null) {
							dialog1.dismiss();
						}
					}
				} else {
					actionInProgress = true;
					if (this.profileModel.MEMBERINFO.STATUS.SHORTLISTED_STATUS.equalsIgnoreCase("0")) {
						this.requestParams = new ArrayList<>();
						this.requestParams.add(Constants.MATRIID);
						this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.requestParams.add("favourite");
						Call<ProfileActionModel> call = this.apiService.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(11), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 303));
						this.pendingCalls.add(call);
						RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 11);
					} else {
						Dialog dialog2 = this.progressDialog;
						if (dialog2 != null && dialog2.isShowing()) {
							dialog2 = this.progressDialog;
							if (dialog2 != null) {
								dialog2.dismiss();
							}
						}

						ShortlistDialogFragment shortlistDlgFrag = new ShortlistDialogFragment();
						ShortlistDialogFragment.resultListener = this.activeFragment;
						this.argsBundle = new Bundle();
						this.argsBundle.putString("shortlistmatriid", ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.argsBundle.putString("shortlistoperation", "alreadymakeshortlisted");
						this.argsBundle.putString("memberphoto", this.memberPhoto);
						this.argsBundle.putString("fromGA", "View_Profile");
						this.argsBundle.putInt("itemAdapterPos", this.listPosition);
						shortlistDlgFrag.setArguments(this.argsBundle);
						shortlistDlgFrag.show(this.fragmentManager, "shortlist_or_delete");
					}
				}
			} catch (Exception e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}

			CommonServiceCodes.getInstance().commonFATrack(this.context, "SHORTLIST", ViewProfileActivity.trackingCategory, "VP");
		} else if (actionId != R.id.send_yes_interest_btn && actionId != R.id.send_yes_interest_btn_send) {
			if (actionId == R.id.send_interest_text_intermediate) {
				try {
					if (this.sendInterestButton.getText().toString().equalsIgnoreCase("Send Interest")) {
						this.requestParams = new ArrayList<>();
						this.requestParams.add(Constants.MATRIID);
						this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.requestParams.add("single");
						this.requestParams.add("2");
						this.requestParams.add("1");
						Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 302));
						this.pendingCalls.add(call);
						RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 13);
					} else {
						Dialog dialog = this.progressDialog;
						if (dialog != null && dialog.isShowing()) {
							dialog = this.progressDialog;
							if (dialog != null) {
								dialog.dismiss();
							}
						}

						CommonServiceCodes.getInstance().sendMailAutoFill(this.context, this.activeFragment, ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID), "paidmember", "sendmail", "View_Profile", "", ViewProfileModelNew.fetchValue(this.autoFillInfo), this.memberPhoto);
					}
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.vp_phone) {
				try {
					this.requestParams = new ArrayList<>();
					this.requestParams.add(Constants.MATRIID);
					this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
					this.requestParams.add(Constants.USER_GENDER);
					this.requestParams.add(Constants.PUBLISHSTATUS);
					Call<PhoneDetailModel> call = this.apiService.getPhoneno(UrlGenerator.getRetrofitRequestUrlForPost(300), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 300));
					this.pendingCalls.add(call);
					RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 300);
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.vp_comm_btn_right) {
				try {
					if (this.profileModel.LASTCONVERSATION.LASTCOMMUNICATION != null) {
						this.requestParams = new ArrayList<>();
						this.requestParams.add(Constants.MATRIID);
						this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
						this.requestParams.add(this.profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
						this.requestParams.add("2");
						this.requestParams.add(this.profileModel.MEMBERINFO.STATUS.PUBLISH);
						Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(305), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 305));
						this.pendingCalls.add(call);
						RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 305);
					}
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.vp_comm_btn) {
				try {
					this.requestParams = new ArrayList<>();
					this.requestParams.add(Constants.MATRIID);
					this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
					this.requestParams.add("2");
					this.requestParams.add(this.profileModel.LASTCONVERSATION.LASTCOMMUNICATION.MSGID);
					this.requestParams.add(Constants.PUBLISHSTATUS);
					Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(306), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 306));
					this.pendingCalls.add(call);
					RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 306);
				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			} else if (actionId == R.id.horoscope) {
				this.requestHoroscope();
			}
		} else {
			try {
				this.requestParams = new ArrayList<>();
				this.requestParams.add(Constants.MATRIID);
				this.requestParams.add(ViewProfileModelNew.fetchValue(this.profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
				this.requestParams.add("single");
				this.requestParams.add("2");
				this.requestParams.add("1");
				this.requestParams.add("2");
				this.requestParams.add(Constants.APP_TYPE);
				Call<EI_PM_OperationModel> call = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 302));
				this.pendingCalls.add(call);
				RetrofitConnect.getInstance().AddToEnqueue(call, this.callbackHandler, 302);
			} catch (Exception e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}

			CommonServiceCodes.getInstance().commonFATrack(this.context, "EI", ViewProfileActivity.trackingCategory, "VP");
		}

	}

}
