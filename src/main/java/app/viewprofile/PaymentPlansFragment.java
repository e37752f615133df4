/*
 * Shows the payment plans of one tab. onCreateView keeps the plans whose TABINDEX matches the tab
 * key at position window and turns each into a string map: constructPacks for template "1",
 * constructPlans otherwise. It hands the list to a PaymentPacksAdapter. The last map built decides
 * the adapter's row count, the twin-upgrade button and which footer holds the phone and chat
 * links. The visible flag, reset in onResume, gives ISENABLED "1" to the first map built after a
 * reset. While Constants.PAY_PRODUCT_FLAG is set, the first plan built also supplies
 * Constants.PAY_PRODUCT_ID. onClick handles the two footer links.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.payment.PaymentPacksAdapter;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PaymentMembershipPlans;
import com.brinora.data.model.PaymentPackagesType;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class PaymentPlansFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Map of the most recent plan built in onCreateView, whose TEMPLATE picks the adapter mode and
     * footer; it stays null until some plan matches the tab.
     */
    public HashMap<String, String> Planmap = null;
    /**
     * Shared by every constructPacks call and never cleared, so keys written for one plan remain
     * when the next is added, and list can hold this same instance more than once.
     */
    public HashMap<String, String> Packmap = new HashMap<>();
    public TextView chat;
    /**
     * Rows handed to the adapter, rebuilt as a new list on every onCreateView.
     */
    public ArrayList<HashMap<String, String>> list;
    public PaymentPacksAdapter paymentadapter;
    public PaymentPackagesType paymentpacks = null;
    public TextView phoneno;
    /**
     * Starts as an empty list; the four-argument constructor may replace it with null, which
     * onCreateView checks before reading it.
     */
    public List<PaymentMembershipPlans> plans = new ArrayList();
    public ListView planslist;
    public FrameLayout planslistfootview;
    public Button twinupgrade;
    /**
     * False until a plan map is built; the first map built while it is false gets ISENABLED "1"
     * and sets it to true.
     */
    public boolean visible = false;
    /**
     * Index into the key order of windowtabs; the key at that index is the TABINDEX this page
     * shows.
     */
    public int window;
    /**
     * A LinkedHashMap keeps its keys in insertion order, so window maps to the same key on every
     * call.
     */
    public LinkedHashMap<Integer, String> windowtabs;

    /**
     * Empty, so although planslist registers this class, a row tap does nothing here.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }

    /**
     * The arguments are kept only in fields; none of them is saved in the fragment's arguments
     * Bundle.
     */
    @SuppressLint("ValidFragment")
    public PaymentPlansFragment(int window, LinkedHashMap<Integer, String> windowtabs, List<PaymentMembershipPlans> plans, PaymentPackagesType paymentpackages) {
        this.window = window;
        this.windowtabs = windowtabs;
        this.plans = plans;
        this.paymentpacks = paymentpackages;
    }

    // Used when the system recreates the page: without plans it shows none until the packs load again
    public PaymentPlansFragment() {
    }

    /**
     * Builds a new map for one plan, copying its fields under the upper-case keys the adapter
     * reads. The map exists before any field is read, so if a getter or the index fails, the
     * exception is logged and the partly filled map is still returned, without ISENABLED.
     */
    public final HashMap<String, String> constructPlans(int i) {
        HashMap<String, String> map = null;
        try {
            map = new HashMap<>();
            map.put("NAME", this.plans.get(i).getNAME());
            map.put("VALIDMONTHS", this.plans.get(i).getVALIDMONTHS());
            map.put("VALIDDAYS", this.plans.get(i).getVALIDDAYS());
            map.put("PHONECOUNT", this.plans.get(i).getPHONECOUNT());
            map.put("SMSCOUNT", this.plans.get(i).getSMSCOUNT());
            map.put("OFFERAVAILABLE", this.plans.get(i).getOFFERAVAILABLE());
            map.put("RATE", this.plans.get(i).getRATE());
            map.put("OFFERRATE", this.plans.get(i).getOFFERRATE());
            map.put("PRODUCTID", this.plans.get(i).getPRODUCT_ID());
            map.put("NEWTAG", this.plans.get(i).getNEWTAG());
            map.put("RECOMMENDTAG", this.plans.get(i).getRECOMMENDTAG());
            map.put("RENEWALAMOUNT", this.plans.get(i).getRENEWALAMOUNT());
            map.put("RENEWALCONTENT", this.plans.get(i).getRENEWALCONTENT());
            map.put("RATEPERMONTH", this.plans.get(i).getRATEPERMONTH());
            map.put("PACKAGEBENEFITS", this.plans.get(i).getPACKAGEBENEFITS());
            map.put("TABINDEX", this.plans.get(i).getTABINDEX());
            map.put("TEMPLATE", this.plans.get(i).getTEMPLATE());
            map.put("RENEWALTILLUCONTENT", this.plans.get(i).getRENEWALTILLUCONTENT());
            map.put("NOTE", this.plans.get(i).getNOTE());
            // Example: with visible false the first plan gets ISENABLED "1" and sets visible; the
            // second and later plans get "0".
            if (!this.visible) {
                this.visible = true;
                map.put("ISENABLED", "1");
            } else {
                map.put("ISENABLED", "0");
            }
            // Only the first plan built while the global flag is set writes its product id;
            // clearing the flag stops later plans from replacing it.
            if (Constants.PAY_PRODUCT_FLAG) {
                Constants.PAY_PRODUCT_ID = this.plans.get(i).getPRODUCT_ID();
                Constants.PAY_PRODUCT_FLAG = false;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return map;
    }

    // Collects the 3- and 6-month variants of a pack into one shared map
    public final HashMap<String, String> constructPacks(int i) {
        // Shared keys are overwritten on each call, while the validity fields go under a "3" or
        // "6" prefix; a 3-month plan with RATE 900 and a 6-month plan with RATE 1500 leave 3RATE
        // 900 and 6RATE 1500 in the same map.
        try {
            this.Packmap.put("NAME", this.plans.get(i).getNAME());
            this.Packmap.put("PACKAGEBENEFITS", this.plans.get(i).getPACKAGEBENEFITS());
            this.Packmap.put("TABINDEX", this.plans.get(i).getTABINDEX());
            this.Packmap.put("TEMPLATE", this.plans.get(i).getTEMPLATE());
            this.Packmap.put("PHONECOUNT", this.plans.get(i).getPHONECOUNT());
            this.Packmap.put("SMSCOUNT", this.plans.get(i).getSMSCOUNT());
            this.Packmap.put("NEWTAG", this.plans.get(i).getNEWTAG());
            this.Packmap.put("RECOMMENDTAG", this.plans.get(i).getRECOMMENDTAG());
            this.Packmap.put("RENEWALTILLUCONTENT", this.plans.get(i).getRENEWALTILLUCONTENT());
            this.Packmap.put("NOTE", this.plans.get(i).getNOTE());
            // A VALIDMONTHS other than "3" or "6" adds no prefixed keys; a null one throws, which
            // is logged, and this call then sets no ISENABLED.
            if (this.plans.get(i).getVALIDMONTHS().equalsIgnoreCase("3")) {
                this.Packmap.put("3VALIDMONTHS", this.plans.get(i).getVALIDMONTHS());
                this.Packmap.put("3VALIDDAYS", this.plans.get(i).getVALIDDAYS());
                this.Packmap.put("3OFFERAVAILABLE", this.plans.get(i).getOFFERAVAILABLE());
                this.Packmap.put("3RATE", this.plans.get(i).getRATE());
                this.Packmap.put("3OFFERRATE", this.plans.get(i).getOFFERRATE());
                this.Packmap.put("3PRODUCTID", this.plans.get(i).getPRODUCT_ID());
                this.Packmap.put("3RENEWALAMOUNT", this.plans.get(i).getRENEWALAMOUNT());
                this.Packmap.put("3RENEWALCONTENT", this.plans.get(i).getRENEWALCONTENT());
                this.Packmap.put("3RATEPERMONTH", this.plans.get(i).getRATEPERMONTH());
            } else if (this.plans.get(i).getVALIDMONTHS().equalsIgnoreCase("6")) {
                this.Packmap.put("6VALIDMONTHS", this.plans.get(i).getVALIDMONTHS());
                this.Packmap.put("6VALIDDAYS", this.plans.get(i).getVALIDDAYS());
                this.Packmap.put("6OFFERAVAILABLE", this.plans.get(i).getOFFERAVAILABLE());
                this.Packmap.put("6RATE", this.plans.get(i).getRATE());
                this.Packmap.put("6OFFERRATE", this.plans.get(i).getOFFERRATE());
                this.Packmap.put("6PRODUCTID", this.plans.get(i).getPRODUCT_ID());
                this.Packmap.put("6RENEWALAMOUNT", this.plans.get(i).getRENEWALAMOUNT());
                this.Packmap.put("6RENEWALCONTENT", this.plans.get(i).getRENEWALCONTENT());
                this.Packmap.put("6RATEPERMONTH", this.plans.get(i).getRATEPERMONTH());
            }
            if (!this.visible) {
                this.visible = true;
                this.Packmap.put("ISENABLED", "1");
            } else {
                this.Packmap.put("ISENABLED", "0");
            }
            if (Constants.PAY_PRODUCT_FLAG) {
                Constants.PAY_PRODUCT_ID = this.plans.get(i).getPRODUCT_ID();
                Constants.PAY_PRODUCT_FLAG = false;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // Returns the shared instance, not a copy, so every caller holds the same map.
        return this.Packmap;
    }

    @Override
    public void onClick(View view) {
        // Only the chat and phone_no ids are handled; clicks on any other view do nothing.
        int id = view.getId();
        if (id != R.id.chat) {
            if (id == R.id.phone_no) {
                try {
                    // Dials Constants.payment_assistance_no; any exception from building or
                    // starting the call intent is logged instead of thrown.
                    CommonUtilities.getInstance().callPhoneIntent(getActivity(), Constants.payment_assistance_no);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
        } else {
            // Marks on the offers activity that live chat was opened, sends a "Payment_CN" event,
            // then starts the chat client with the member id, login domain, and the payment count
            // and tag read from shared preferences.
            PaymentOffersActivityNew.liveChatOpened = true;
            CommonServiceCodes.getInstance().GamoogaApiCall(getActivity(), "Payment_CN");
            com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID, 1, Constants.LOGIN_DOMAIN_NAME, SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), Constants.NUMBEROFPAYMENTS), SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), Constants.GAMOOGATAG));
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.payment_listview_fragment, viewGroup, false);
        // This standalone footer is inflated on every call but is attached only when the rows need
        // a footer inside the list.
        View inflate2 = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.payment_memberpacks_footer, (ViewGroup) null, false);
        this.planslistfootview = (FrameLayout) inflate.findViewById(R.id.footerview);
        this.twinupgrade = (Button) inflate.findViewById(R.id.btnTwinUpgrade);
        this.planslist = (ListView) inflate.findViewById(R.id.payment);
        this.planslist.setOnItemClickListener(this);
        this.list = new ArrayList<>();
        // With a null or empty plan list the view is returned with no adapter, and the finally
        // block that stops the page-load timer does not run.
        if (this.plans != null && this.plans.size() > 0) {
            try {
                for (int i = 0; i < this.plans.size(); i++) {
                    // Example: windowtabs keys 1, 2, 3 in that order with window 1 give key 2, so
                    // only plans whose trimmed TABINDEX is "2" are kept; a window past the last
                    // key throws, which the catch below logs.
                    if (this.plans.get(i).getTABINDEX().trim().equalsIgnoreCase("" + this.windowtabs.keySet().toArray()[this.window])) {
                        // Template "1" rows all go through the shared Packmap; every other
                        // template gets its own map.
                        if (this.plans.get(i).getTEMPLATE().equals("1")) {
                            this.Planmap = constructPacks(i);
                        } else {
                            this.Planmap = constructPlans(i);
                        }
                        this.list.add(this.Planmap);
                    }
                }
                this.twinupgrade.setVisibility(View.GONE);
                // Planmap holds the last matching plan's map, so that plan's TEMPLATE chooses the
                // layout; if no plan matched and Planmap is still null, this throws and the catch
                // logs it, leaving the list without an adapter.
                if (this.Planmap.get("TEMPLATE").equalsIgnoreCase("1") || this.Planmap.get("TEMPLATE").equalsIgnoreCase("2")) {
                    if (this.Planmap.get("TEMPLATE").equalsIgnoreCase("2")) {
                        this.twinupgrade.setVisibility(View.VISIBLE);
                    }
                    // Templates "1" and "2" pass a count of 1 to the adapter, and template "2"
                    // also shows the twin-upgrade button.
                    this.paymentadapter = new PaymentPacksAdapter(getActivity(), this.list, this.paymentpacks, this.twinupgrade, 1);
                } else {
                    // Any other template passes the number of rows built.
                    this.paymentadapter = new PaymentPacksAdapter(getActivity(), this.list, this.paymentpacks, this.twinupgrade, this.list.size());
                }
                // Example: three rows, or any template "2" page, put the footer inside the list so
                // it scrolls with the rows; one or two rows use the fixed footer from the layout
                // instead.
                if (this.list.size() > 2 || this.Planmap.get("TEMPLATE").equalsIgnoreCase("2")) {
                    this.planslistfootview.setVisibility(View.GONE);
                    this.phoneno = (TextView) inflate2.findViewById(R.id.phone_no);
                    this.chat = (TextView) inflate2.findViewById(R.id.chat);
                    // Added before setAdapter below, the order older ListView versions require for
                    // footer views.
                    this.planslist.addFooterView(inflate2);
                } else {
                    this.planslistfootview.setVisibility(View.VISIBLE);
                    this.phoneno = (TextView) this.planslistfootview.findViewById(R.id.phone_no);
                    this.chat = (TextView) this.planslistfootview.findViewById(R.id.chat);
                }
                // phoneno and chat point into whichever footer was chosen above, so both clicks
                // reach onClick.
                this.phoneno.setOnClickListener(this);
                this.chat.setOnClickListener(this);
                this.phoneno.setText(Constants.payment_assistance_no);
                this.planslist.setAdapter(this.paymentadapter);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            } finally {
                // getString needs an attached fragment, so the page-load timer is stopped only
                // while this fragment is added.
                if (isAdded()) {
                    TimeElapseUtils.getInstance(getActivity()).trackStop(getString(R.string.name_page_load));
                }
            }
        }
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The next map built after resuming is marked enabled again; maps already in list keep the
        // ISENABLED value they were given.
        this.visible = false;
    }
}
