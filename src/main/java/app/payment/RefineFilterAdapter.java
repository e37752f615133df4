/*
 * Binds SearchItem filter rows into a RecyclerView. For each row it builds a bold "Title : value"
 * caption from the row's mainKey, label, values and key, and copies the selection into static
 * Constants fields, with separate fields for "keywordSearch" and for other search types. Rows
 * bound earlier leave state that later rows read: AGEFROM, HEIGHTFROM, ANNUALINCOMEFROM, RELIGION,
 * COUNTRY and RESIDINGSTATE feed the range, caste and location rows after them. MANGLIK, ORDERBY,
 * SHOWPROFILES and DONTSHOWPROFILES rows open inline radio groups or checkboxes, whose listeners
 * update Constants and the item and then call RefineListener.notifyItemAt. Other rows pass clicks
 * to onFilterItemClick.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.FilterRefineActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import app.callbacks.RefineListener;
import app.listener.SearchItem;
import app.viewprofile.ScrollRunnable;
import app.viewprofile.SearchFilterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection state produced here lives in three places: the shared items list, the public label and
 * flag fields below, and static fields of Constants. Anything that reads those Constants fields
 * afterwards therefore sees values written during plain binding as well as values written by user
 * clicks.
 */
public final class RefineFilterAdapter extends RecyclerView.Adapter<RefineFilterAdapter.RefineViewHolder> {

    /**
     * The constructor stores the caller's list reference. Binding and the panel listeners replace
     * an item's values, and sometimes its key, so those edits land in the caller's list too. The
     * positions passed to the listener are indexes into this list.
     */
    public List<SearchItem> items;
    /**
     * Set once in the constructor to R.layout.filter_refine_items and inflated for every new
     * holder in onCreateViewHolder.
     */
    public int layoutId;

    public Context context;
    public RefineListener listener;
    /**
     * Text pieces of the SHOWPROFILES summary. Binding sets them with a leading space (" Photo"),
     * while addPhotoHoroscopeCheckBoxes and its photo listener set the photo piece without one
     * ("Photo"). updatePhotoSelection copies whatever they hold into the item's values.
     */
    public String photoLabel = "", horoscopeLabel = "";
    /**
     * Text pieces of the DONTSHOWPROFILES summary. They are written during binding and by the
     * status checkbox listeners, then read in the order viewed, contacted, shortlisted, ignored by
     * updateStatusSelection.
     */
    public String viewedLabel = "", contactedLabel = "", shortlistedLabel = "", ignoredLabel = "";
    /**
     * Key of the most recently bound COUNTRY row, read by the RESIDINGSTATE and RESIDINGCITY rows.
     * Those rows only see a fresh value when the COUNTRY row was bound before them. Until then it
     * is empty, so it is not "0" and every contains test on it is false.
     */
    public String countryCode = "";
    /**
     * Key of the most recently bound RESIDINGSTATE row. A RESIDINGCITY row is hidden while it
     * equals "0", which is also what a blank state key becomes.
     */
    public String stateCode = "";

    /**
     * Read only by getItemCount; setExpanded is the only method here that changes it.
     */
    public boolean expanded = false;
    /**
     * "keywordSearch" (compared ignoring case) routes reads and writes to the KeySearch or Keyword
     * variants of the Constants fields; any other value uses the plain fields. Some checks test it
     * for null first. The panel builders, the MANGLIK mapping, the click handler and the two
     * static update helpers call equalsIgnoreCase on it directly, so those paths need a non-null
     * value.
     */
    public String searchType;

    /**
     * Set to 1 by updatePhotoSelection after a SHOWPROFILES checkbox changes: keywordPhotoFlag
     * under keyword search, photoFlag otherwise. While set, binding rebuilds the checkbox panel
     * and keeps it open instead of collapsing it. photoFlag is tested whatever the searchType.
     * Nothing in this class sets these flags back to 0.
     */
    public int photoFlag = 0;
    /**
     * statusFlag and keywordStatusFlag play the same role for DONTSHOWPROFILES and are set by
     * updateStatusSelection.
     */
    public int statusFlag = 0;
    public int keywordPhotoFlag = 0;
    public int keywordStatusFlag = 0;


    /**
     * The raw ArrayList is assigned to a List<SearchItem> without a check, so its elements must be
     * SearchItem or binding throws a ClassCastException, which onBindViewHolder catches and logs.
     * The activity is kept as the Context for resources, created views and toasts.
     */
    public RefineFilterAdapter(ArrayList items, FragmentActivity context, RefineListener listener, String searchType) {
        this.items = items;
        layoutId = R.layout.filter_refine_items;
        this.context = context;
        this.listener = listener;
        this.searchType = searchType;
    }

    /**
     * Binds one row in a fixed order. First the per-type switch sets title, value and visibility
     * and writes Constants. Next, location, panel and order-by handling run as separate if blocks,
     * then the click handlers are attached, and last the caption is set. The whole body is one try
     * block, so any exception (non-numeric key, short split, null field) is logged and leaves the
     * holder with whatever was set before it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RefineViewHolder holder, final int position) {

        try {
            // An empty or null list binds nothing; otherwise position is assumed to lie within the
            // list.
            if (items != null && items.size() > 0) {
                String type = items.get(position).mainKey;
                String title = items.get(position).label;
                // value is the display text built from the item's values list, and keyValue is the
                // server key. A blank key is replaced by "0", so the Integer.valueOf calls below
                // can parse it and the "0" tests treat it as no selection. A null key would throw
                // on trim and end the bind.
                String value = CommonUtilities.getInstance().addCommaSeparate(items.get(position).values);
                String keyValue = "";
                if (items.get(position).key.trim().equalsIgnoreCase("")) {
                    keyValue = "0";
                } else {
                    keyValue = items.get(position).key;
                }

                // Holders are recycled, so the arrow is reset to the collapsed icon first. Rows
                // whose panel stays open swap it again further down.
                holder.getArrowImage().setBackgroundResource(R.drawable.ic_forward_arrow);
                switch (type) {
                    // The from-end of age is stored and its row hidden. The AGETO row shows the
                    // combined range and reads this value, so it relies on AGEFROM being bound
                    // first.
                    case "AGEFROM":
                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.keySearchFromAge = value;
                        } else {
                            Constants.fromAge = value;
                        }
                        setItemVisibility(false, holder.getParentLayout());

                        break;

                    case "AGETO":
                        title = "Age";
                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.keySearchToAge = value;
                            // The range is shown unless both ends read "Any". A key of the form
                            // "from~to" on the AGETO row overrides both ends: key "21~30" gives
                            // from "21", to "30" and the caption "21 yrs to 30 yrs". Without a
                            // "~", the two values already stored are used as they are.
                            if (!Constants.keySearchFromAge.trim().equalsIgnoreCase("Any") || !Constants.keySearchToAge.trim().equalsIgnoreCase("Any")) {
                                if (keyValue != null && keyValue.contains("\u007E")) {
                                    final String[] ages = keyValue.split("\u007E");
                                    Constants.keySearchFromAge = ages[0];
                                    Constants.keySearchToAge = ages[1];
                                }
                                value = Constants.keySearchFromAge + " yrs to " + Constants.keySearchToAge + " yrs";
                            } else {
                                value = "Any";
                            }
                        } else {
                            Constants.toAge = value;
                            // Same rule as the keyword branch, applied to the non-keyword fields
                            // fromAge and toAge.
                            if (!Constants.fromAge.trim().equalsIgnoreCase("Any") || !Constants.toAge.trim().equalsIgnoreCase("Any")) {
                                if (keyValue != null && keyValue.contains("\u007E")) {
                                    final String[] ages = keyValue.split("\u007E");
                                    Constants.fromAge = ages[0];
                                    Constants.toAge = ages[1];
                                }
                                value = Constants.fromAge + " yrs to " + Constants.toAge + " yrs";
                            } else {
                                value = "Any";
                            }
                        }
                        setItemVisibility(true, holder.getParentLayout());

                        break;

                    // Stores both the display text and the server key of the from-height, then
                    // hides the row; HEIGHTTO shows the range.
                    case "HEIGHTFROM":
                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.keySearchFromHeight = value;
                            Constants.serverFromHeightKeyword = keyValue;
                        } else {
                            Constants.fromHeight = value;
                            Constants.serverFromHeight = keyValue;
                        }
                        setItemVisibility(false, holder.getParentLayout());

                        break;

                    case "HEIGHTTO":
                        title = "Height";
                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.keySearchToHeight = value;
                            Constants.serverToHeightKeyword = keyValue;
                            // When the display value contains "to", it is split there and the key
                            // is split the same way. Value "A to B" gives from "A " and to " B"
                            // with their spaces kept, so the caption becomes "A  to  B". The key
                            // must then also contain "to", because its second part is read
                            // unconditionally; a key without it throws and ends the bind.
                            if (!Constants.keySearchFromHeight.trim().equalsIgnoreCase("Any") || !Constants.keySearchToHeight.trim().equalsIgnoreCase("Any")) {
                                if (value != null && value.contains("to")) {
                                    final String[] ages = value.split("to");
                                    Constants.keySearchFromHeight = ages[0];
                                    Constants.keySearchToHeight = ages[1];
                                    final String[] AgeFeet = keyValue.split("to");
                                    Constants.serverFromHeightKeyword = AgeFeet[0];
                                    Constants.serverToHeightKeyword = AgeFeet[1];
                                }
                                value = Constants.keySearchFromHeight + " to " + Constants.keySearchToHeight;
                            } else {
                                value = "Any";
                            }

                        } else {
                            Constants.toHeight = value;
                            Constants.serverToHeight = keyValue;
                            // Same splitting as the keyword branch, written to fromHeight,
                            // toHeight, serverFromHeight and serverToHeight.
                            if (!Constants.fromHeight.trim().equalsIgnoreCase("Any") || !Constants.toHeight.trim().equalsIgnoreCase("Any")) {
                                if (value != null && value.contains("to")) {
                                    final String[] ages = value.split("to");
                                    Constants.fromHeight = ages[0];
                                    Constants.toHeight = ages[1];
                                    final String[] AgeFeet = keyValue.split("to");
                                    Constants.serverFromHeight = AgeFeet[0];
                                    Constants.serverToHeight = AgeFeet[1];
                                }
                                value = Constants.fromHeight + " to " + Constants.toHeight;
                            } else {
                                value = "Any";
                            }
                        }
                        setItemVisibility(true, holder.getParentLayout());

                        break;

                    // The EDUCATION row is hidden; only the EDUCATIONCATEGORY row is shown,
                    // retitled "Education".
                    case "EDUCATION":
                        setItemVisibility(false, holder.getParentLayout());
                        break;

                    case "EDUCATIONCATEGORY":
                        title = "Education";
                        break;

                    case "ANNUALINCOMEFROM":
                        // The key must parse as an integer (a blank key has already become "0").
                        // The stored fromIncome text is what the ANNUALINCOMETO row shows as the
                        // lower end when its own value has no "to".
                        Constants.fromIncome = value;
                        Constants.fromIncomeSpinnerPos = Integer.valueOf(keyValue);
                        setItemVisibility(false, holder.getParentLayout());
                        break;

                    case "ANNUALINCOMETO":
                        Constants.toIncome = value;
                        title = "Annual Income";
                        // For a non-"Any" income, the positions come from a "from~to" key when the
                        // value contains "to", otherwise from the single key for both ends.
                        // Example: value "A to B" with key "3~5" stores "A " and " B" and
                        // positions 3 and 5, rewrites the item key to "3~5", and shows "A  to  B".
                        // A single key "4" sets both positions to 4 and shows the stored
                        // fromIncome, " to ", then this value.
                        if (!value.trim().equalsIgnoreCase("Any")) {
                            if (value.contains("to")) {
                                final String[] ages = value.split("to");
                                Constants.fromIncome = ages[0];
                                Constants.toIncome = ages[1];
                                final String[] AgeFeet = keyValue.split("~");
                                Constants.fromIncomeSpinnerPos = Integer.valueOf(AgeFeet[0]);
                                Constants.toIncomeSpinnerPos = Integer.valueOf(AgeFeet[1]);
                            } else {
                                Constants.fromIncomeSpinnerPos = Integer.valueOf(keyValue);
                                Constants.toIncomeSpinnerPos = Integer.valueOf(keyValue);
                            }
                            // A from position of 1 shows only the upper end and copies it into
                            // fromIncome. A from position above the to position (for example 6 and
                            // 4) is pulled down to the to position, and again only the upper end
                            // is shown.
                            if (Constants.fromIncomeSpinnerPos == 1) {
                                Constants.fromIncome = Constants.toIncome;
                                value = Constants.toIncome;
                            } else if (Constants.fromIncomeSpinnerPos > Constants.toIncomeSpinnerPos) {
                                Constants.fromIncome = Constants.toIncome;
                                Constants.fromIncomeSpinnerPos = Constants.toIncomeSpinnerPos;
                                value = Constants.toIncome;
                            } else {
                                items.get(position).key = Constants.fromIncomeSpinnerPos + "~" + Constants.toIncomeSpinnerPos;
                                value = Constants.fromIncome + " to " + Constants.toIncome;
                            }
                            setItemVisibility(true, holder.getParentLayout());
                        } else {
                            // For "Any" both ends and both positions are reset, and this row's
                            // visibility is left as it was.
                            Constants.fromIncome = "Any";
                            Constants.toIncome = "";
                            Constants.fromIncomeSpinnerPos = 0;
                            Constants.toIncomeSpinnerPos = 0;
                            value = "Any";
                        }

                        break;

                    case "RELIGION":
                        // The religion key is kept for the CASTE row below, so RELIGION must be
                        // bound before CASTE for the caste title to follow it.
                        Constants.serverReligion = keyValue;
                        break;

                    case "CASTE":
                        // With exactly one religion key (non-empty, no "~"), the key picks the
                        // caption. "1" hides the row, "3" gives DENOMINATION, and "6" and "7" give
                        // BRANCH. Any other single key gives "Clan" for APP_TYPE "101" or the SECT
                        // string otherwise. With no religion key or several, the row is shown and
                        // the title depends only on APP_TYPE, other app types keeping the item's
                        // label. The resulting title is stored in Constants.castLabel.
                        if (Constants.serverReligion != null && !Constants.serverReligion.isEmpty() && !Constants.serverReligion.contains("~")) {
                            if (Constants.serverReligion.equalsIgnoreCase("1")) {
                                title = context.getResources().getString(R.string.CASTE);
                                setItemVisibility(false, holder.getParentLayout());

                            } else if (Constants.serverReligion.equalsIgnoreCase("7")) {
                                title = context.getResources().getString(R.string.BRANCH);
                                setItemVisibility(true, holder.getParentLayout());

                            } else if (Constants.serverReligion.equalsIgnoreCase("3")) {
                                title = context.getResources().getString(R.string.DENOMINATION);
                                setItemVisibility(true, holder.getParentLayout());

                            } else if (Constants.serverReligion.equalsIgnoreCase("6")) {
                                title = context.getResources().getString(R.string.BRANCH);
                                setItemVisibility(true, holder.getParentLayout());

                            } else {

                                if(Constants.APP_TYPE.equals("101")){
                                    title = "Clan";
                                }
                                else {
                                    title = context.getResources().getString(R.string.SECT);
                                }

                                setItemVisibility(true, holder.getParentLayout());
                            }
                        } else {
                            setItemVisibility(true, holder.getParentLayout());
                            if(Constants.APP_TYPE.equals("103")){
                                title = "Sect";
                            }
                            else if(Constants.APP_TYPE.equals("102")){
                                title = "Branch";
                            }
                            else if(Constants.APP_TYPE.equals("101")){
                                title = "Clan";
                            }

                        }
                        Constants.castLabel = title;
                        break;

                }
                // COUNTRY, RESIDINGSTATE and RESIDINGCITY are handled outside the switch. The
                // country key is saved on the adapter, for the two rows after it, and in
                // Constants. Under the "filterNearby" source, all three location rows are hidden.
                // FilterRefineActivity.filterSource is read without a null check.
                if (type.equalsIgnoreCase("COUNTRY")) {
                    countryCode = keyValue;
                    Constants.serverCountryLiving = keyValue;
                    Constants.countryLiving = value;
                    if (FilterRefineActivity.filterSource.equalsIgnoreCase("filterNearby")) {
                        setItemVisibility(false, holder.getParentLayout());
                    }
                }

                if (type.equalsIgnoreCase("RESIDINGSTATE")) {
                    stateCode = keyValue;
                    Constants.serverState = keyValue;
                    if (FilterRefineActivity.filterSource.equalsIgnoreCase("filterNearby")) {
                        setItemVisibility(false, holder.getParentLayout());
                    } else if (countryCode.equalsIgnoreCase("0")) {
                        setItemVisibility(false, holder.getParentLayout());
                    } else if (countryCode.contains("98") || countryCode.contains("222")) {
                        setItemVisibility(true, holder.getParentLayout());
                    } else {
                        setItemVisibility(false, holder.getParentLayout());
                    }
                }

                if (type.equalsIgnoreCase("RESIDINGCITY")) {
                    // The city key is saved before visibility is decided, so it is stored even
                    // when the row stays hidden.
                    Constants.serverCity = keyValue;
                    if (FilterRefineActivity.filterSource.equalsIgnoreCase("filterNearby")) {
                        setItemVisibility(false, holder.getParentLayout());
                    } else if (stateCode.equalsIgnoreCase("0")) {
                        setItemVisibility(false, holder.getParentLayout());
                    } else if (countryCode.contains("98")) {
                        setItemVisibility(true, holder.getParentLayout());
                    } else if (countryCode.contains("222")) {
                        setItemVisibility(false, holder.getParentLayout());
                    } else if (countryCode.contains("98") && countryCode.contains("222")) {
                        setItemVisibility(true, holder.getParentLayout());
                    } else {
                        setItemVisibility(false, holder.getParentLayout());
                    }
                }

                // SHOWPROFILES: once a checkbox change has set keywordPhotoFlag (under keyword
                // search) or photoFlag, the panel is rebuilt and kept open on every bind.
                // Otherwise the summary is rebuilt from the Constants checkbox fields and the
                // panel is collapsed.
                if (type.equalsIgnoreCase("SHOWPROFILES")) {

                    if(keywordPhotoFlag ==1 && searchType.equalsIgnoreCase("keywordSearch")){
                        // While a panel is open, the arrow uses the drawable with this fixed
                        // resource id; collapsed rows use ic_forward_arrow.
                        holder.getArrowImage().setBackgroundResource(2131231393);
                        addPhotoHoroscopeCheckBoxes(holder.getShowProfilesLayout(), position);
                    }else if(photoFlag == 1){
                        holder.getArrowImage().setBackgroundResource(2131231393);
                        addPhotoHoroscopeCheckBoxes(holder.getShowProfilesLayout(), position);
                    } else {

                        // Each Constants field equal to "1" contributes its label and the rest
                        // contribute empty strings. Photo "1" and horoscope "0" give values ["
                        // Photo", ""], which addCommaSeparate turns into the caption text.
                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            photoLabel = Constants.withPhotoCheckBoxKeySearch.equalsIgnoreCase("1") ? " Photo" : "";
                        } else {
                            photoLabel = Constants.withPhotoCheckBox.equalsIgnoreCase("1") ? " Photo" : "";
                        }

                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            horoscopeLabel = Constants.withHoroscopeCheckBoxKeySearch.equalsIgnoreCase("1") ? " Horoscope" : "";
                        } else {
                            horoscopeLabel = Constants.withHoroscopeCheckBox.equalsIgnoreCase("1") ? " Horoscope" : "";
                        }

                        ArrayList<String> showProfileList = new ArrayList<>();
                        showProfileList.add(photoLabel);
                        showProfileList.add(horoscopeLabel);

                        items.get(position).values = showProfileList;
                        value = CommonUtilities.getInstance().addCommaSeparate(items.get(position).values);
                        holder.getShowProfilesLayout().removeAllViews();
                        holder.getShowProfilesLayout().setVisibility(View.GONE);
                    }

                } else {
                    // Any other row type clears and hides this panel, since a recycled holder may
                    // still carry checkboxes from a SHOWPROFILES row.
                    holder.getShowProfilesLayout().removeAllViews();
                    holder.getShowProfilesLayout().setVisibility(View.GONE);
                }

                if (type.equalsIgnoreCase("DONTSHOWPROFILES")) {
                    String dontShowProfilesTitle = "";
                    // The selected values are joined with no separator, and only a result of
                    // exactly "Any" (ignoring case and outer spaces) is expanded into all four
                    // status labels. That expansion survives only when a status flag keeps the
                    // panel open. Otherwise the collapsed branch below rebuilds the labels and
                    // values from Constants.
                    for (String selectedValue : items.get(position).values) {
                        dontShowProfilesTitle = dontShowProfilesTitle.concat(selectedValue);
                    }
                    if (dontShowProfilesTitle.trim().equalsIgnoreCase("Any")) {
                        viewedLabel = "Viewed";
                        contactedLabel = " Contacted";
                        shortlistedLabel = " Shortlisted";
                        ignoredLabel = " Ignored";
                        ArrayList<String> dontShowProfilesList = new ArrayList<>();
                        dontShowProfilesList.add(viewedLabel);
                        dontShowProfilesList.add(contactedLabel);
                        dontShowProfilesList.add(shortlistedLabel);
                        dontShowProfilesList.add(ignoredLabel);

                        items.get(position).values = dontShowProfilesList;
                        value = CommonUtilities.getInstance().addCommaSeparate(items.get(position).values);
                    }

                    // Same open-panel rule as SHOWPROFILES: keywordStatusFlag under keyword
                    // search, statusFlag otherwise, with statusFlag checked for any searchType.
                    // The panel is cleared before the checkboxes are rebuilt.
                    if (keywordStatusFlag == 1 && searchType.equalsIgnoreCase("keywordSearch")) {
                        holder.getDontShowProfilesLayout().removeAllViews();
                        addStatusCheckBoxes(holder.getDontShowProfilesLayout(), position);
                        holder.getArrowImage().setBackgroundResource(2131231393);
                    } else if (statusFlag == 1) {
                        holder.getDontShowProfilesLayout().removeAllViews();
                        addStatusCheckBoxes(holder.getDontShowProfilesLayout(), position);
                        holder.getArrowImage().setBackgroundResource(2131231393);

                    } else {
                        // Collapsed state: each Constants field equal to "1" contributes its label
                        // with a leading space. With only viewed set, the values become ["
                        // Viewed", "", "", ""].
                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            viewedLabel = Constants.alreadiViewedCheckBoxKeySearch.equalsIgnoreCase("1") ? " Viewed" : "";
                        } else {
                            viewedLabel = Constants.alreadiViewedCheckBox.equalsIgnoreCase("1") ? " Viewed" : "";
                        }

                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            contactedLabel = Constants.alreadyContactedCheckBoxKeySearch.equalsIgnoreCase("1") ? " Contacted" : "";
                        } else {
                            contactedLabel = Constants.alreadyContactedCheckBox.equalsIgnoreCase("1") ? " Contacted" : "";
                        }

                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            shortlistedLabel = Constants.shortListedCheckBoxKeySearch.equalsIgnoreCase("1") ? " Shortlisted" : "";
                        } else {
                            shortlistedLabel = Constants.shortListedCheckBox.equalsIgnoreCase("1") ? " Shortlisted" : "";
                        }
                        if (searchType != null && searchType.equalsIgnoreCase("keywordSearch")) {
                            ignoredLabel = Constants.ignoredCheckBoxKeySearch.equalsIgnoreCase("1") ? " Ignored" : "";
                        } else {
                            ignoredLabel = Constants.ignoredCheckBox.equalsIgnoreCase("1") ? " Ignored" : "";
                        }
                        ArrayList<String> dontShowProfilesList = new ArrayList<>();
                        dontShowProfilesList.add(viewedLabel);
                        dontShowProfilesList.add(contactedLabel);
                        dontShowProfilesList.add(shortlistedLabel);
                        dontShowProfilesList.add(ignoredLabel);

                        items.get(position).values = dontShowProfilesList;
                        value = CommonUtilities.getInstance().addCommaSeparate(items.get(position).values);
                        holder.getDontShowProfilesLayout().setVisibility(View.GONE);
                    }
                } else {
                    holder.getDontShowProfilesLayout().removeAllViews();
                    holder.getDontShowProfilesLayout().setVisibility(View.GONE);
                }

                if (type.equalsIgnoreCase("MANGLIK")) {
                    // MANGLIK: once any dosham or order-by radio has changed,
                    // Constants.flagForRefineLayoutClick is 1 and this panel is rebuilt open on
                    // each bind. Otherwise the displayed value is mapped to a server code: "Yes"
                    // to "1", "No" to "2", anything else to "0". The comparison uses these English
                    // literals, while the radio listener stores the R.string.yes and R.string.no
                    // texts.
                    if (Constants.flagForRefineLayoutClick == 1) {
                        holder.getDoshamLayout().removeAllViews();
                        addDoshamRadioGroup(holder.getDoshamLayout(), position);
                        holder.getArrowImage().setBackgroundResource(2131231393);
                    } else {
                        Constants.dosham = CommonUtilities.getInstance().addCommaSeparate(items.get(position).values);

                        switch (Constants.dosham.trim()) {
                            case "Yes":
                                if (searchType.equalsIgnoreCase("keywordSearch")) {
                                    Constants.serverDoshamKeyWordSearch = "1";
                                } else {
                                    Constants.serverDosham = "1";
                                }
                                break;
                            case "No":
                                if (searchType.equalsIgnoreCase("keywordSearch")) {
                                    Constants.serverDoshamKeyWordSearch = "2";
                                } else {
                                    Constants.serverDosham = "2";
                                }
                                break;
                            default:
                                if (searchType.equalsIgnoreCase("keywordSearch")) {
                                    Constants.serverDoshamKeyWordSearch = "0";
                                } else {
                                    Constants.serverDosham = "0";
                                }
                                break;
                        }

                        // The radio group is still built, which makes the container visible, and
                        // the container is then hidden again; the built group stays inside it.
                        addDoshamRadioGroup(holder.getDoshamLayout(), position);
                        holder.getDoshamLayout().setVisibility(View.GONE);
                    }
                } else {
                    holder.getDoshamLayout().setVisibility(View.GONE);
                }

                if (type.equalsIgnoreCase("ORDERBY")) {
                    // ORDERBY uses the same flag as MANGLIK, so a change in either group opens
                    // both panels on the next bind. The caption value is the Order_By entry at
                    // index Constants.serverOrder, which must parse as an integer within that
                    // array; "2" picks the third entry. Any other value throws and ends the bind.
                    if (Constants.flagForRefineLayoutClick == 1) {
                        holder.getOrderByLayout().removeAllViews();
                        addOrderByRadioGroup(holder.getOrderByLayout(), position);
                        holder.getArrowImage().setBackgroundResource(2131231393);
                    } else {
                        addOrderByRadioGroup(holder.getOrderByLayout(), position);
                        holder.getOrderByLayout().setVisibility(View.GONE);
                    }
                    value = context.getResources().getStringArray(R.array.Order_By)[Integer.valueOf(Constants.serverOrder)];
                } else {
                    holder.getOrderByLayout().setVisibility(View.GONE);
                }

                // The line count is only known after the text view is laid out, so the check is
                // posted to run later and reads the caption set at the end of this bind. More than
                // three lines shows the "more" toggle.
                holder.getTitleText().post(new Runnable() {
                    @Override
                    public void run() {
                        // Past the maximum number of lines we want to display.
                        if (holder.titleText.getLineCount() > 3) {
                            holder.moreLessText.setText(context.getString(R.string.more));
                            holder.moreLessText.setVisibility(View.VISIBLE);
                        } else {
                            holder.moreLessText.setVisibility(View.GONE);
                        }
                    }
                });

                holder.getMoreLessText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle's own text records the state. From "more", the title opens to
                        // 50 lines and the toggle reads "less"; from anything else, the title
                        // returns to 3 lines and the toggle reads "more".
                        if (holder.moreLessText.getText().toString().equalsIgnoreCase(context.getString(R.string.more))) {
                            holder.titleText.setMaxLines(50);
                            holder.moreLessText.setText(context.getString(R.string.less));
                        } else {
                            holder.titleText.setMaxLines(3);
                            holder.moreLessText.setText(context.getString(R.string.more));
                        }
                    }
                });

                // Selected items get the dot_red drawable at the start of the title. Others have
                // their compound drawables cleared, which removes a dot left on a recycled holder.
                if (items != null && (items.get(position).selected == true)) {
                    holder.getTitleText().setVisibility(View.VISIBLE);
                    @SuppressLint("UseCompatLoadingForDrawables") Drawable myIcon = context.getResources().getDrawable(R.drawable.dot_red);
                    holder.getTitleText().setCompoundDrawablesWithIntrinsicBounds(myIcon, null, null, null);
                } else {
                    holder.getTitleText().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                // For the four panel rows, click routing depends on mainKey, not on network state:
                // each toggles its panel according to whether it is currently GONE. Every other
                // row calls onFilterItemClick when CommonUtilities reports a network, and
                // otherwise shows the network_msg toast. position is the value captured when this
                // handler was attached during the bind.
                holder.getRowLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (items.get(position).mainKey.equalsIgnoreCase("MANGLIK")) {
                            // Opening rebuilds the radio group (which makes the container
                            // visible), switches the arrow and shows the bare label. Closing hides
                            // and empties the container and restores "label : <b>values</b>" from
                            // the item.
                            if (holder.doshamLayout.getVisibility() == View.GONE) {
                                holder.doshamLayout.removeAllViews();
                                addDoshamRadioGroup(holder.doshamLayout, position);
                                holder.arrowImage.setBackgroundResource(2131231393);
                                holder.titleText.setText(items.get(position).label);

                            } else {
                                holder.arrowImage.setBackgroundResource(R.drawable.ic_forward_arrow);
                                holder.doshamLayout.setVisibility(View.GONE);
                                holder.doshamLayout.removeAllViews();
                                holder.titleText.setText(CommonUtilities.getInstance().setFromHtml(items.get(position).label + " : <b>" + CommonUtilities.getInstance().addCommaSeparate(items.get(position).values) + "</b>"));
                            }

                        } else if (items.get(position).mainKey.equalsIgnoreCase("ORDERBY")) {
                            if (holder.orderByLayout.getVisibility() == View.GONE) {
                                holder.orderByLayout.removeAllViews();
                                addOrderByRadioGroup(holder.orderByLayout, position);
                                holder.arrowImage.setBackgroundResource(2131231393);
                                // For any searchType other than keyword search, the listener is
                                // cast to SearchFilterFragment. Its scrollView runs a
                                // ScrollRunnable 100 ms later, after the new panel has been added.
                                if (!searchType.equalsIgnoreCase("keywordSearch")) {
                                    ((SearchFilterFragment) listener).scrollView.postDelayed(new ScrollRunnable(((SearchFilterFragment) listener)), 100);
                                }
                                holder.titleText.setText(items.get(position).label);
                            } else {
                                holder.arrowImage.setBackgroundResource(R.drawable.ic_forward_arrow);
                                holder.orderByLayout.setVisibility(View.GONE);
                                holder.orderByLayout.removeAllViews();
                                holder.titleText.setText(CommonUtilities.getInstance().setFromHtml(items.get(position).label + " : <b>" + CommonUtilities.getInstance().addCommaSeparate(items.get(position).values) + "</b>"));
                            }

                        } else if (!items.get(position).mainKey.equalsIgnoreCase("DONTSHOWPROFILES") && !items.get(position).mainKey.equalsIgnoreCase("SHOWPROFILES") && CommonUtilities.getInstance().isNetAvailable(context)) {
                            listener.onFilterItemClick(position, searchType);
                        } else if (items.get(position).mainKey.equalsIgnoreCase("DONTSHOWPROFILES")) {
                            // Same open/close toggle as MANGLIK, using the status checkboxes; the
                            // same SearchFilterFragment scroll applies outside keyword search.
                            if (holder.dontShowProfilesLayout.getVisibility() == View.GONE) {
                                holder.dontShowProfilesLayout.removeAllViews();
                                addStatusCheckBoxes(holder.dontShowProfilesLayout, position);
                                holder.arrowImage.setBackgroundResource(2131231393);
                                if (!searchType.equalsIgnoreCase("keywordSearch")) {
                                    ((SearchFilterFragment) listener).scrollView.postDelayed(new ScrollRunnable(((SearchFilterFragment) listener)), 100);

                                }
                                holder.titleText.setText(items.get(position).label);
                            } else {
                                holder.arrowImage.setBackgroundResource(R.drawable.ic_forward_arrow);
                                holder.dontShowProfilesLayout.setVisibility(View.GONE);
                                holder.dontShowProfilesLayout.removeAllViews();
                                holder.titleText.setText(CommonUtilities.getInstance().setFromHtml(items.get(position).label + " : <b>" + CommonUtilities.getInstance().addCommaSeparate(items.get(position).values) + "</b>"));

                            }
                        } else if (items.get(position).mainKey.equalsIgnoreCase("SHOWPROFILES")) {
                            // Same toggle again, using the photo and horoscope checkboxes.
                            if (holder.showProfilesLayout.getVisibility() == View.GONE) {
                                holder.showProfilesLayout.removeAllViews();
                                addPhotoHoroscopeCheckBoxes(holder.showProfilesLayout, position);
                                holder.arrowImage.setBackgroundResource(2131231393);
                                if (!searchType.equalsIgnoreCase("keywordSearch")) {
                                    ((SearchFilterFragment) listener).scrollView.postDelayed(new ScrollRunnable(((SearchFilterFragment) listener)), 100);

                                }
                                holder.titleText.setText(items.get(position).label);
                            } else {
                                holder.arrowImage.setBackgroundResource(R.drawable.ic_forward_arrow);
                                holder.showProfilesLayout.setVisibility(View.GONE);
                                holder.showProfilesLayout.removeAllViews();
                                holder.titleText.setText(CommonUtilities.getInstance().setFromHtml(items.get(position).label + " : <b>" + CommonUtilities.getInstance().addCommaSeparate(items.get(position).values) + "</b>"));

                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                    }
                });

                // The caption is chosen last, after the panels above have settled their
                // visibility. With an open panel it is the title alone. Otherwise it is "title :
                // <b>value</b>" rendered through setFromHtml, for example "Age : <b>21 yrs to 30
                // yrs</b>".
                if ((items.get(position).mainKey.equalsIgnoreCase("ORDERBY") && holder.getOrderByLayout().getVisibility() == View.VISIBLE) || (items.get(position).mainKey.equalsIgnoreCase("MANGLIK") && holder.getDoshamLayout().getVisibility() == View.VISIBLE) || (items.get(position).mainKey.equalsIgnoreCase("DONTSHOWPROFILES") && holder.getDontShowProfilesLayout().getVisibility() == View.VISIBLE) || (items.get(position).mainKey.equalsIgnoreCase("SHOWPROFILES") && holder.getShowProfilesLayout().getVisibility() == View.VISIBLE)) {
                    holder.getTitleText().setText(CommonUtilities.getInstance().setFromHtml(title));
                } else {
                    holder.getTitleText().setText(CommonUtilities.getInstance().setFromHtml(title + " : <b>" + value + "</b>"));
                }
            }
        } catch (Exception e) {
            // A failure during binding is only logged. RecyclerView gets no error, and the row
            // shows whatever state was reached.
            ExceptionTrack.getInstance().TrackLog(e);

        }

    }

    @Override
    public int getItemCount() {
        // When not expanded the collapsed view shows at most the first five filter rows;
        // expanding switches to the full list size, and a null list always yields zero rows.
        if (expanded)
            return items != null ? items.size() : 0;
        else
            return items != null ? Math.min(5, items.size()) : 0;
    }

    /**
     * Hiding sets GONE and zeroes the row's RecyclerView layout params, so the row occupies no
     * space in the list. Showing restores WRAP_CONTENT height, MATCH_PARENT width and VISIBLE. The
     * cast requires the layout's params to be RecyclerView.LayoutParams; if they are not, the
     * ClassCastException is logged and nothing changes.
     */
    public void setItemVisibility(boolean isShow, LinearLayout linearLayout) {
        try {
            RecyclerView.LayoutParams parms = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
            if (isShow == true) {
                parms.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                parms.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
                parms.height = 0;
                parms.width = 0;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Changes only the limit getItemCount applies; nothing here notifies the RecyclerView. A null
     * argument throws when it is unboxed.
     */
    public void setExpanded(Boolean type){
        expanded = type;
    }

    /**
     * Looks up the row views once per inflated layout. The getters return the same views, and the
     * click handlers use the fields directly.
     */
    public static final class RefineViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout rowLayout;
        public final LinearLayout parentLayout;
        public final TextView titleText;
        public final LinearLayout showProfilesLayout;
        public final LinearLayout dontShowProfilesLayout;
        public final LinearLayout doshamLayout;
        public final ImageView arrowImage;
        public final LinearLayout orderByLayout;
        public final TextView moreLessText;

        public RefineViewHolder(View view) {
            super(view);

            rowLayout = view.findViewById(R.id.rl_row);
            parentLayout = view.findViewById(R.id.ll_parent_item);
            titleText = view.findViewById(R.id.txt_title);
            moreLessText = view.findViewById(R.id.txt_more_less);
            showProfilesLayout = view.findViewById(R.id.ll_show_profiles);
            dontShowProfilesLayout = view.findViewById(R.id.ll_dont_show_profiles);
            doshamLayout = view.findViewById(R.id.ll_filter_refine_dosham);
            arrowImage = view.findViewById(R.id.img_arrow);
            orderByLayout = view.findViewById(R.id.lorder_by);
        }

        RelativeLayout getRowLayout() {
            return rowLayout;
        }

        LinearLayout getParentLayout() {
            return parentLayout;
        }

        TextView getTitleText() {
            return titleText;
        }

        LinearLayout getShowProfilesLayout() {
            return showProfilesLayout;
        }

        LinearLayout getDontShowProfilesLayout() {
            return dontShowProfilesLayout;
        }

        LinearLayout getDoshamLayout() {
            return doshamLayout;
        }

        ImageView getArrowImage() {
            return arrowImage;
        }

        LinearLayout getOrderByLayout() {
            return orderByLayout;
        }

        TextView getMoreLessText() {
            return moreLessText;
        }
    }

    @Override
    public RefineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching to parent, because RecyclerView attaches the
        // returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RefineViewHolder(view);
    }

    /**
     * Builds a vertical group of three radio buttons whose child order is the code order: index 0
     * doesn't matter "0", index 1 yes "1", index 2 no "2". The initial check comes from the server
     * code for the current search type and is set before the listener is attached, so restoring
     * the state does not fire it. The group is appended to the container, which is not cleared
     * here.
     */
    public void addDoshamRadioGroup(final LinearLayout doshamContainer, final int position) {

        try {
            doshamContainer.setVisibility(View.VISIBLE);
            final RadioGroup rgDosham = new RadioGroup(context); // Parent
            rgDosham.setOrientation(LinearLayout.VERTICAL);

            final RadioButton DoshamNoMatter = new RadioButton(context);
            DoshamNoMatter.setText(context.getResources().getString(R.string.doesnt_matter));
            DoshamNoMatter.setTextColor(context.getResources().getColor(R.color.black));
            rgDosham.addView(DoshamNoMatter);

            final RadioButton DoshamYes = new RadioButton(context);
            DoshamYes.setText(context.getResources().getString(R.string.yes));
            DoshamYes.setTextColor(context.getResources().getColor(R.color.black));
            rgDosham.addView(DoshamYes);

            final RadioButton DoshamNo = new RadioButton(context);
            DoshamNo.setText(context.getResources().getString(R.string.no));
            DoshamNo.setTextColor(context.getResources().getColor(R.color.black));
            rgDosham.addView(DoshamNo);

            doshamContainer.addView(rgDosham);

            String DoshamValue = "";
            if (searchType.equalsIgnoreCase("keywordSearch")) {
                DoshamValue = Constants.serverDoshamKeyWordSearch;
            } else {
                DoshamValue = Constants.serverDosham;
            }
            // Any code other than "1" or "2", including an empty one, checks the doesn't matter
            // button.
            switch (DoshamValue) {
                case "1":
                    DoshamYes.setChecked(true);
                    break;
                case "2":
                    DoshamNo.setChecked(true);
                    break;
                default:
                    DoshamNoMatter.setChecked(true);
                    break;
            }

            rgDosham.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    // Records that a radio changed, which keeps both the MANGLIK and ORDERBY
                    // panels open on later binds.
                    Constants.flagForRefineLayoutClick = 1;
                    // The buttons are created without explicit ids, so the checked id is turned
                    // back into a child index and the index decides the code.
                    View rb = rgDosham.findViewById(id);
                    int idx = rgDosham.indexOfChild(rb);
                    switch (idx) {
                        case 0:
                            Constants.dosham = context.getResources().getString(R.string.doesnt_matter);
                            if (searchType.equalsIgnoreCase("keywordSearch")) {
                                Constants.serverDoshamKeyWordSearch = "0";
                            } else {
                                Constants.serverDosham = "0";
                            }
                            break;
                        case 1:
                            Constants.dosham = context.getResources().getString(R.string.yes);
                            if (searchType.equalsIgnoreCase("keywordSearch")) {
                                Constants.serverDoshamKeyWordSearch = "1";
                            } else {
                                Constants.serverDosham = "1";
                            }
                            break;
                        case 2:
                            Constants.dosham = context.getResources().getString(R.string.no);
                            if (searchType.equalsIgnoreCase("keywordSearch")) {
                                Constants.serverDoshamKeyWordSearch = "2";
                            } else {
                                Constants.serverDosham = "2";
                            }
                            break;
                    }
                    // The item's values becomes the single display text and its key the new code.
                    // Only non-keyword search raises SearchFilterFragment.isFilterChanged.
                    // notifyItemAt then receives the position and search type, and on a later bind
                    // the flag keeps this panel open.
                    ArrayList<String> dosham = new ArrayList<>();
                    dosham.add(Constants.dosham);
                    items.get(position).values = dosham;
                    if (searchType.equalsIgnoreCase("keywordSearch")) {
                        items.get(position).key = Constants.serverDoshamKeyWordSearch;
                    } else {
                        items.get(position).key = Constants.serverDosham;
                        SearchFilterFragment.isFilterChanged = true;
                    }
                    listener.notifyItemAt(position, searchType);
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Builds four radio buttons in the fixed order relevance, recently active, oldest, newest. The
     * child index therefore equals the serverOrder code and the index into the Order_By and
     * Order_By_Key arrays. Constants.serverOrder preselects a button before the listener is
     * attached, and a code outside "0" to "3" leaves all four unchecked. The one order code serves
     * both search types.
     */
    public void addOrderByRadioGroup(LinearLayout orderByLayout, final int position) {
        try {
            orderByLayout.setVisibility(View.VISIBLE);
            final RadioGroup radioGroup = new RadioGroup(context); // Parent
            radioGroup.setOrientation(LinearLayout.VERTICAL);

            final RadioButton relevanceRadioButton = new RadioButton(context);
            relevanceRadioButton.setText(context.getResources().getString(R.string.already_relevance));
            relevanceRadioButton.setTextColor(context.getResources().getColor(R.color.black));
            radioGroup.addView(relevanceRadioButton);

            final RadioButton recentlyActiveRadioButton = new RadioButton(context);
            recentlyActiveRadioButton.setText(context.getResources().getString(R.string.already_recentlyactive));
            recentlyActiveRadioButton.setTextColor(context.getResources().getColor(R.color.black));
            radioGroup.addView(recentlyActiveRadioButton);

            final RadioButton oldestRadioButton = new RadioButton(context);
            oldestRadioButton.setText(context.getResources().getString(R.string.label_oldest_profile));
            oldestRadioButton.setTextColor(context.getResources().getColor(R.color.black));
            radioGroup.addView(oldestRadioButton);

            final RadioButton newestRadioButton = new RadioButton(context);
            newestRadioButton.setText(context.getResources().getString(R.string.newestprofile));
            newestRadioButton.setTextColor(context.getResources().getColor(R.color.black));
            radioGroup.addView(newestRadioButton);

            orderByLayout.addView(radioGroup);  //Add to the parent

            switch (Constants.serverOrder) {
                case "0":
                    relevanceRadioButton.setChecked(true);
                    break;
                case "1":
                    recentlyActiveRadioButton.setChecked(true);
                    break;
                case "2":
                    oldestRadioButton.setChecked(true);
                    break;
                case "3":
                    newestRadioButton.setChecked(true);
                    break;
                default:
                    break;
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int id) {
                    Constants.flagForRefineLayoutClick = 1;
                    View rb = radioGroup.findViewById(id);
                    int idx = radioGroup.indexOfChild(rb);
                    // Tapping the third button gives idx 2, serverOrder "2", searchOrderByKey
                    // Order_By_Key[2] and item values [Order_By[2]]. Unlike the dosham group, this
                    // updates neither the item key nor isFilterChanged.
                    Constants.serverOrder = String.valueOf(idx);
                    Constants.searchOrderByKey = context.getResources().getStringArray(R.array.Order_By_Key)[Integer.valueOf(Constants.serverOrder)];
                    ArrayList<String> orderBy = new ArrayList<>();
                    orderBy.add(context.getResources().getStringArray(R.array.Order_By)[Integer.valueOf(Constants.serverOrder)]);
                    items.get(position).values = orderBy;
                    listener.notifyItemAt(position, searchType);
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * Clears and shows the panel, then adds a with-photo checkbox and, except for APP_TYPE "101"
     * and "103", a with-horoscope checkbox. The horoscope box is hidden and unchecked unless
     * Constants.FEATUREHOROSCOPE is 1. Each box is restored from Constants before its listener is
     * attached, so restoring fires no callback, and any value other than "1" is normalized to "0".
     */
    public void addPhotoHoroscopeCheckBoxes(LinearLayout showProfilesLayout, final int position) {
        try {
            showProfilesLayout.removeAllViews();
            showProfilesLayout.setVisibility(View.VISIBLE);

            final CheckBox withPhotoCheckBox = new CheckBox(context);
            withPhotoCheckBox.setText(context.getResources().getString(R.string.with_photo));
            withPhotoCheckBox.setTextColor(context.getResources().getColor(R.color.black));
            showProfilesLayout.addView(withPhotoCheckBox);

            final CheckBox withHoroscopeCheckBox = new CheckBox(context);
            withHoroscopeCheckBox.setText(context.getResources().getString(R.string.with_horoscope));
            withHoroscopeCheckBox.setTextColor(context.getResources().getColor(R.color.black));
            // For these two app types the horoscope box is created and given state and a listener,
            // but it is not added to the layout.
            if(Constants.APP_TYPE.equals("101") || Constants.APP_TYPE.equals("103")){
                withHoroscopeCheckBox.setChecked(false);}
            else{
                showProfilesLayout.addView(withHoroscopeCheckBox);
            }
            if(Constants.FEATUREHOROSCOPE != 1){
                withHoroscopeCheckBox.setVisibility(View.GONE);
                withHoroscopeCheckBox.setChecked(false);
            }

            if (searchType.equalsIgnoreCase("keywordSearch")) {
                if (Constants.withPhotoCheckBoxKeySearch.equalsIgnoreCase("1")) {
                    withPhotoCheckBox.setChecked(true);
                    Constants.withPhotoCheckBoxKeySearch = "1";
                    photoLabel = "Photo";
                } else {
                    withPhotoCheckBox.setChecked(false);
                    Constants.withPhotoCheckBoxKeySearch = "0";
                    photoLabel = "";
                }
            } else {

                if (Constants.withPhotoCheckBox.equalsIgnoreCase("1")) {
                    withPhotoCheckBox.setChecked(true);
                    Constants.withPhotoCheckBox = "1";
                    photoLabel = "Photo";
                } else {
                    withPhotoCheckBox.setChecked(false);
                    Constants.withPhotoCheckBox = "0";
                    photoLabel = "";
                }
            }

            // Each toggle writes "1" or "0" to the field for the current search type and updates
            // the label. updatePhotoSelection then copies both labels into the item and notifies
            // the listener.
            withPhotoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.withPhotoCheckBoxKeySearch = "1";
                        } else {
                            Constants.withPhotoCheckBox = "1";
                        }
                        photoLabel = "Photo";
                    } else {
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.withPhotoCheckBoxKeySearch = "0";
                        } else {
                            Constants.withPhotoCheckBox = "0";
                        }
                        photoLabel = "";
                    }
                    updatePhotoSelection(RefineFilterAdapter.this, position);
                }
            });
            if (searchType.equalsIgnoreCase("keywordSearch")) {
                if (Constants.withHoroscopeCheckBoxKeySearch.equalsIgnoreCase("1")) {
                    withHoroscopeCheckBox.setChecked(true);
                    horoscopeLabel = " Horoscope";
                    Constants.withHoroscopeCheckBoxKeySearch = "1";
                } else {
                    withHoroscopeCheckBox.setChecked(false);
                    horoscopeLabel = "";
                    Constants.withHoroscopeCheckBoxKeySearch = "0";
                }
            } else {

                if (Constants.withHoroscopeCheckBox.equalsIgnoreCase("1")) {
                    withHoroscopeCheckBox.setChecked(true);
                    horoscopeLabel = " Horoscope";
                    Constants.withHoroscopeCheckBox = "1";
                } else {
                    withHoroscopeCheckBox.setChecked(false);
                    horoscopeLabel = "";
                    Constants.withHoroscopeCheckBox = "0";
                }
            }

            // Horoscope toggles follow the same path; their label " Horoscope" keeps a leading
            // space in every place it is set.
            withHoroscopeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.withHoroscopeCheckBoxKeySearch = "1";
                        } else {
                            Constants.withHoroscopeCheckBox = "1";
                        }
                        horoscopeLabel = " Horoscope";
                    } else {
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.withHoroscopeCheckBoxKeySearch = "0";
                        } else {
                            Constants.withHoroscopeCheckBox = "0";
                        }
                        horoscopeLabel = "";
                    }
                    updatePhotoSelection(RefineFilterAdapter.this, position);
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Static helper shared by both checkbox listeners. It sets the photo flag for the current
     * search type so later binds keep the panel open, and marks
     * SearchFilterFragment.isFilterChanged outside keyword search. It then replaces the item's
     * values with [photoLabel, horoscopeLabel] and calls notifyItemAt. Photo checked and horoscope
     * unchecked gives ["Photo", ""]. A position outside the list throws and is only logged.
     */
    public static void updatePhotoSelection(RefineFilterAdapter adapter, int position) {
        try {
            if (adapter.searchType.equalsIgnoreCase("keywordSearch")) {
                adapter.keywordPhotoFlag = 1;
            } else {
                adapter.photoFlag = 1;
                SearchFilterFragment.isFilterChanged = true;
            }
            ArrayList<String> showProfileList = new ArrayList<>();
            showProfileList.add(adapter.photoLabel);
            showProfileList.add(adapter.horoscopeLabel);

            adapter.items.get(position).values = showProfileList;
            adapter.listener.notifyItemAt(position, adapter.searchType);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Status counterpart of updatePhotoSelection. It sets statusFlag or keywordStatusFlag, marks
     * isFilterChanged outside keyword search, and stores the four labels in the order viewed,
     * contacted, shortlisted, ignored. With viewed and shortlisted checked, the values become
     * ["Viewed", "", " Shortlisted", ""].
     */
    public static void updateStatusSelection(RefineFilterAdapter adapter, int position) {
        try {
            if (adapter.searchType.equalsIgnoreCase("keywordSearch")) {
                adapter.keywordStatusFlag = 1;
            } else {
                adapter.statusFlag = 1;
                SearchFilterFragment.isFilterChanged = true;
            }
            ArrayList<String> dontShowList = new ArrayList<>();
            dontShowList.add(adapter.viewedLabel);
            dontShowList.add(adapter.contactedLabel);
            dontShowList.add(adapter.shortlistedLabel);
            dontShowList.add(adapter.ignoredLabel);

            adapter.items.get(position).values = dontShowList;
            adapter.listener.notifyItemAt(position, adapter.searchType);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows and clears the panel, then adds four checkboxes in a fixed order matching the label
     * order used by updateStatusSelection. Each box is restored from its Constants field for the
     * current search type, with anything other than "1" normalized to "0". Only then does it get
     * its listener, so restoring fires no callback.
     */
    public void addStatusCheckBoxes(LinearLayout dontShowProfilesLayout, final int position) {
        try {
            dontShowProfilesLayout.setVisibility(View.VISIBLE);
            dontShowProfilesLayout.removeAllViews();

            final CheckBox alreadyCheckBox = new CheckBox(context);
            alreadyCheckBox.setText(context.getResources().getString(R.string.already_viewed));
            alreadyCheckBox.setTextColor(context.getResources().getColor(R.color.black));
            dontShowProfilesLayout.addView(alreadyCheckBox);

            final CheckBox contactedCheckBox = new CheckBox(context);
            contactedCheckBox.setText(context.getResources().getString(R.string.already_contacted));
            contactedCheckBox.setTextColor(context.getResources().getColor(R.color.black));
            dontShowProfilesLayout.addView(contactedCheckBox);

            final CheckBox shortListedCheckBox = new CheckBox(context);
            shortListedCheckBox.setText(context.getResources().getString(R.string.label_Short_Listing));
            shortListedCheckBox.setTextColor(context.getResources().getColor(R.color.black));
            dontShowProfilesLayout.addView(shortListedCheckBox);

            final CheckBox ignoredCheckBox = new CheckBox(context);
            ignoredCheckBox.setText(context.getResources().getString(R.string.ignore));
            ignoredCheckBox.setTextColor(context.getResources().getColor(R.color.black));
            dontShowProfilesLayout.addView(ignoredCheckBox);

            if (searchType.equalsIgnoreCase("keywordSearch")) {
                // The viewed label is "Viewed" without a leading space here and in its listener,
                // while binding uses " Viewed". The other three labels keep a leading space in
                // both places.
                if (Constants.alreadiViewedCheckBoxKeySearch.equalsIgnoreCase("1")) {
                    alreadyCheckBox.setChecked(true);
                    Constants.alreadiViewedCheckBoxKeySearch = "1";
                    viewedLabel = "Viewed";
                } else {
                    alreadyCheckBox.setChecked(false);
                    Constants.alreadiViewedCheckBoxKeySearch = "0";
                    viewedLabel = "";
                }
            } else {
                if (Constants.alreadiViewedCheckBox.equalsIgnoreCase("1")) {
                    alreadyCheckBox.setChecked(true);
                    Constants.alreadiViewedCheckBox = "1";
                    viewedLabel = "Viewed";
                } else {
                    alreadyCheckBox.setChecked(false);
                    Constants.alreadiViewedCheckBox = "0";
                    viewedLabel = "";
                }
            }

            // Each status listener writes its Constants field and label, then calls
            // updateStatusSelection. That helper rebuilds the item's values from all four current
            // labels, not only the one that changed.
            alreadyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.alreadiViewedCheckBoxKeySearch = "1";
                        } else {
                            Constants.alreadiViewedCheckBox = "1";
                        }
                        viewedLabel = "Viewed";
                    } else {
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.alreadiViewedCheckBoxKeySearch = "0";
                        } else {
                            Constants.alreadiViewedCheckBox = "0";
                        }
                        viewedLabel = "";
                    }

                    updateStatusSelection(RefineFilterAdapter.this, position);
                }
            });

            // Contacted, shortlisted and ignored repeat the viewed pattern: restore and normalize
            // the field, set the label, then attach the listener.
            if (searchType.equalsIgnoreCase("keywordSearch")) {
                if (Constants.alreadyContactedCheckBoxKeySearch.equalsIgnoreCase("1")) {
                    contactedCheckBox.setChecked(true);
                    Constants.alreadyContactedCheckBoxKeySearch = "1";
                    contactedLabel = " Contacted";
                } else {
                    contactedCheckBox.setChecked(false);
                    Constants.alreadyContactedCheckBoxKeySearch = "0";
                    contactedLabel = "";
                }
            } else {

                if (Constants.alreadyContactedCheckBox.equalsIgnoreCase("1")) {
                    contactedCheckBox.setChecked(true);
                    Constants.alreadyContactedCheckBox = "1";
                    contactedLabel = " Contacted";
                } else {
                    contactedCheckBox.setChecked(false);
                    Constants.alreadyContactedCheckBox = "0";
                    contactedLabel = "";
                }
            }
            contactedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        contactedLabel = " Contacted";
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.alreadyContactedCheckBoxKeySearch = "1";
                        } else {
                            Constants.alreadyContactedCheckBox = "1";
                        }
                    } else {
                        contactedLabel = "";
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.alreadyContactedCheckBoxKeySearch = "0";
                        } else {
                            Constants.alreadyContactedCheckBox = "0";
                        }
                    }
                    updateStatusSelection(RefineFilterAdapter.this, position);
                }
            });
            if (searchType.equalsIgnoreCase("keywordSearch")) {
                if (Constants.shortListedCheckBoxKeySearch.equalsIgnoreCase("1")) {
                    shortListedCheckBox.setChecked(true);
                    Constants.shortListedCheckBoxKeySearch = "1";
                    shortlistedLabel = " Shortlisted";
                } else {
                    shortListedCheckBox.setChecked(false);
                    Constants.shortListedCheckBoxKeySearch = "0";
                    shortlistedLabel = "";
                }
            } else {

                if (Constants.shortListedCheckBox.equalsIgnoreCase("1")) {
                    shortListedCheckBox.setChecked(true);
                    Constants.shortListedCheckBox = "1";
                    shortlistedLabel = " Shortlisted";
                } else {
                    shortListedCheckBox.setChecked(false);
                    Constants.shortListedCheckBox = "0";
                    shortlistedLabel = "";
                }
            }

            shortListedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        shortlistedLabel = " Shortlisted";
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.shortListedCheckBoxKeySearch = "1";
                        } else {
                            Constants.shortListedCheckBox = "1";
                        }
                    } else {
                        shortlistedLabel = "";
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.shortListedCheckBoxKeySearch = "0";
                        } else {
                            Constants.shortListedCheckBox = "0";
                        }
                    }
                    updateStatusSelection(RefineFilterAdapter.this, position);
                }
            });
            if (searchType.equalsIgnoreCase("keywordSearch")) {
                if (Constants.ignoredCheckBoxKeySearch.equalsIgnoreCase("1")) {
                    ignoredCheckBox.setChecked(true);
                    Constants.ignoredCheckBoxKeySearch = "1";
                    ignoredLabel = " Ignored";
                } else {
                    ignoredCheckBox.setChecked(false);
                    Constants.ignoredCheckBoxKeySearch = "0";
                    ignoredLabel = "";
                }
            } else {

                if (Constants.ignoredCheckBox.equalsIgnoreCase("1")) {
                    ignoredCheckBox.setChecked(true);
                    Constants.ignoredCheckBox = "1";
                    ignoredLabel = " Ignored";
                } else {
                    ignoredCheckBox.setChecked(false);
                    Constants.ignoredCheckBox = "0";
                    ignoredLabel = "";
                }
            }

            ignoredCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        ignoredLabel = " Ignored";
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.ignoredCheckBoxKeySearch = "1";
                        } else {
                            Constants.ignoredCheckBox = "1";
                        }
                    } else {
                        ignoredLabel = "";
                        if (searchType.equalsIgnoreCase("keywordSearch")) {
                            Constants.ignoredCheckBoxKeySearch = "0";
                        } else {
                            Constants.ignoredCheckBox = "0";
                        }
                    }
                    updateStatusSelection(RefineFilterAdapter.this, position);
                }
            });
        } catch (Exception e) {
            // A failure while building leaves whatever boxes were added so far in the panel, and
            // is only logged.
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }
}
