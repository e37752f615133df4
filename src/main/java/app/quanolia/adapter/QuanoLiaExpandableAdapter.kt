/*
 * Feeds an expandable list of filter preferences: each WCSMHeader in headerList is a group, and
 * its childList supplies that group's field rows. A type-0 group is a two-option status row whose
 * VALUE sets enabledFlag, which then greys out or enables every row bound after it and gates all
 * taps. Child rows show the current selections held in FilterConstants, so they stay in step only
 * when the list is redrawn. A tap on a row goes through one of the listener classes at the end of
 * the file to handleChildSelection or a range variant, which asks the QuanoLia host to open a
 * picker. A change of the status radio button rewrites VALUE and enabledFlag, redraws the list and
 * submits the preferences.
 */
package app.quanolia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import app.clicks.ActionClickListener3
import app.databinding.WcsmChildBinding
import app.databinding.WcsmHeaderBinding
import com.banglamatrimony.R
import com.brinora.data.model.WCSMChild
import com.brinora.data.model.WCSMHeader
import com.brinora.utils.Constants
import com.brinora.view.quanolia.QuanoLia
import android.widget.CompoundButton

/**
 * The context doubles as the host screen: row taps, the status listener and the preference submit
 * all cast it to QuanoLia, so the adapter only works inside that screen.
 */
class QuanoLiaExpandableAdapter(val context: Context, val headerList: ArrayList<WCSMHeader>) : BaseExpandableListAdapter() {
    /**
     * Holds the binding of whichever group view was bound last; each getGroupView call overwrites
     * it, so it does not refer to any particular row between calls.
     */
    lateinit var groupBinding:WcsmHeaderBinding
    /**
     * Same as groupBinding but for child rows, overwritten by every getChildView call.
     */
    lateinit var childBinding:WcsmChildBinding
    /**
     * While false and there are at least three groups, getGroupCount hides the rest; the type-3
     * group's title also follows this flag.
     */
    var expanded=false
    /**
     * Starts true; getGroupView rewrites it from a type-0 group's VALUE and GroupCheckListener
     * from the radio state, and every click listener checks it before acting.
     */
    var enabledFlag=true









    /**
     * Rows are matched by comparing UNIQUEID with string resources, so an id with no matching
     * resource falls into the empty else branch and the tap does nothing. The cast requires the
     * adapter's context to be a QuanoLia; any other context throws ClassCastException on the
     * first matched tap.
     */
    fun handleChildSelection(child:WCSMChild) {
        when(((child.UNIQUEID))){

            context.getString(R.string.WCSM_AGEFROM) -> (context as QuanoLia).openFilterFragment(49,FilterConstants.ageKey)

            context.getString(R.string.WCSM_MARITALSTATUS) -> (context as QuanoLia).openFilterFragment(3,FilterConstants.maritalStatusKey)

            context.getString(R.string.WCSM_EDUCATIONCATEGORY) -> (context as QuanoLia).openFilterFragment(13,FilterConstants.educationKey)

            context.getString(R.string.WCSM_ANNUALINCOMEFROM) -> (context as QuanoLia).openFilterFragment(55,FilterConstants.annualIncomeKey)

            context.getString(R.string.WCSM_HAVECHILDREN) -> (context as QuanoLia).openFilterFragment(149,FilterConstants.childrenKey)

            context.getString(R.string.WCSM_HEIGHTFROM) -> (context as QuanoLia).openFilterFragment(51,FilterConstants.heightKey)

            context.getString(R.string.WCSM_MOTHERTONGUE) -> (context as QuanoLia).openFilterFragment(9,FilterConstants.motherTongueKey)

            context.getString(R.string.WCSM_PHYSICALSTATUS) -> (context as QuanoLia).openFilterFragment(145,FilterConstants.physicalStatusKey)

            context.getString(R.string.WCSM_RELIGION) -> (context as QuanoLia).openFilterFragment(5,FilterConstants.religionKey)

            // The caste picker gets the row's LABEL through Constants.castLabel, which is written
            // before the picker opens so it is already set when the picker reads it.
            context.getString(R.string.WCSM_CASTE) -> {Constants.castLabel=child.LABEL
                (context as QuanoLia).openFilterFragment(4,FilterConstants.casteKey)}

            context.getString(R.string.WCSM_SUBCASTE) -> (context as QuanoLia).openFilterFragment(6,FilterConstants.subcasteKey)

            context.getString(R.string.WCSM_STAR) -> (context as QuanoLia).openFilterFragment(122,FilterConstants.starKey)

            context.getString(R.string.WCSM_MANGLIK) -> (context as QuanoLia).openFilterFragment(150,FilterConstants.manglikKey)

            // As with caste, the row LABEL is handed to the picker through a shared constant set
            // before opening.
            context.getString(R.string.WCSM_DENOMINATION) -> {
                Constants.denominationLabel=child.LABEL
                (context as QuanoLia).openFilterFragment(7,FilterConstants.denominationKey)}

            context.getString(R.string.WCSM_COUNTRY) -> (context as QuanoLia).openFilterFragment(10,FilterConstants.countryKey)

            // The state picker is given the currently chosen country key via
            // Constants.serverCountryLiving, set first so the picker lists states of that country.
            context.getString(R.string.WCSM_RESIDINGSTATE) ->  {
                Constants.serverCountryLiving=FilterConstants.countryKey
                (context as QuanoLia).openFilterFragment(11,FilterConstants.stateKey)}

            // The city picker needs both parents, so both the country and the state keys are
            // copied into Constants before it opens.
            context.getString(R.string.WCSM_RESIDINGCITY) -> {
                Constants.serverCountryLiving=FilterConstants.countryKey
                Constants.serverState=FilterConstants.stateKey
                (context as QuanoLia).openFilterFragment(12,FilterConstants.cityKey)}

            context.getString(R.string.WCSM_CITIZENSHIP) -> (context as QuanoLia).openFilterFragment(147,FilterConstants.citizenshipKey)

            context.getString(R.string.WCSM_OCCUPATION) -> (context as QuanoLia).openFilterFragment(146,FilterConstants.occupationKey)

            context.getString(R.string.WCSM_EATINGHABITS) -> (context as QuanoLia).openFilterFragment(101,FilterConstants.eatingKey)

            context.getString(R.string.WCSM_DRINKINGHABITS) -> (context as QuanoLia).openFilterFragment(136,FilterConstants.drinkingKey)

            context.getString(R.string.WCSM_SMOKINGHABITS) -> (context as QuanoLia).openFilterFragment(135,FilterConstants.smokingKey)

            else -> {

            }
        }

    }



    /**
     * Returns Any, so callers cast to WCSMChild; out-of-range positions throw from the list
     * lookups rather than returning null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return headerList.get(groupPosition).childList.get(childPosition);
    }



    /**
     * Ids are only the position inside the group, so two groups share ids; this matches
     * hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong();
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        lateinit var view:View
        // A recycled view is reused only if its tag holds a child binding; a view tagged with
        // anything else is replaced by a fresh inflation.
        if(convertView!=null&&convertView.tag is WcsmChildBinding){
            childBinding=convertView.getTag() as WcsmChildBinding
            view=convertView

        }
        else{
            childBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wcsm_child_item, parent, false);
            view=childBinding.root
        }
        // The binding is stored as the tag so the next recycle of this view can find it.
        view.setTag(childBinding)
        // The row's selected state takes whatever enabledFlag holds when the row is bound, so it
        // reflects the last status group drawn before it.
        childBinding.selected=(enabledFlag)

       // Rows with AVAIL "0", and the residing-state row when countryKey contains neither "98" nor
       // "222" (a substring test), skip to the else branch and show spinnerView. For example, a
       // state row with countryKey "5" shows the spinner, while one with "98" goes on to the
       // checks below.
       if (!(this.headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).AVAIL.equals("0")&&
           (!(this.headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).UNIQUEID.equals(context.getString(R.string.WCSM_RESIDINGSTATE))
                   ||FilterConstants.countryKey.contains("98")||FilterConstants.countryKey.contains("222"))) {

           // A city row shows the spinner while no state is picked (stateKey "0") or while
           // countryKey lacks "98"; a have-children row shows it only when maritalStatusKey is
           // "1". Every other available row shows the placeholder instead.
           if((this.headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).UNIQUEID.equals(context.getString(R.string.WCSM_RESIDINGCITY))&&FilterConstants.stateKey=="0"){
               childBinding.spinnerView.visibility = View.VISIBLE
               childBinding.placeholderView.visibility = View.GONE
           }

           else if((this.headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).UNIQUEID.equals(context.getString(R.string.WCSM_RESIDINGCITY))&&!FilterConstants.countryKey.contains("98")){
               childBinding.spinnerView.visibility = View.VISIBLE
               childBinding.placeholderView.visibility = View.GONE
           }
           else if((this.headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).UNIQUEID.equals(context.getString(R.string.WCSM_HAVECHILDREN))&&FilterConstants.maritalStatusKey=="1"){
               childBinding.spinnerView.visibility = View.VISIBLE
               childBinding.placeholderView.visibility = View.GONE
           }
           else {
               childBinding.spinnerView.visibility = View.GONE
               childBinding.placeholderView.visibility = View.VISIBLE
           }
        } else {
           childBinding.spinnerView.visibility = View.VISIBLE
           childBinding.placeholderView.visibility = View.GONE
        }



        // Only the last child of a group gets a divider, and never in the group at position 1.
        childBinding.divider.visibility=if(isLastChild&&groupPosition!=1) View.VISIBLE else View.GONE
        // These defaults are reapplied on every bind because views are recycled; the branch below
        // then overrides them per field.
        childBinding.labelView.text = (this.headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).LABEL
        childBinding.rangeTitleView.visibility= View.GONE
        childBinding.toView.visibility= View.VISIBLE
        childBinding.rangeView.visibility= View.VISIBLE
        childBinding.valueView.visibility= View.VISIBLE



        // Fields are told apart by comparing UNIQUEID with string resources; a row whose id
        // matches none keeps its LABEL and the default layout above.
        when(((this.headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).UNIQUEID)){

            // Age is a range row: the single value is hidden and the from and to texts come from
            // FilterConstants.
            context.getString(R.string.WCSM_AGEFROM) -> {
                childBinding.labelView.text=context.getString(R.string.WCSM_Age)
                childBinding.rangeTitleView.visibility= View.VISIBLE
                childBinding.toView.visibility= View.VISIBLE
                childBinding.rangeView.visibility= View.VISIBLE
                childBinding.valueView.visibility= View.GONE
                childBinding.fromView.text=FilterConstants.ageFromValue
                childBinding.toView.text=FilterConstants.ageToValue
            }

            context.getString(R.string.WCSM_MARITALSTATUS) -> {
                childBinding.valueView.text=FilterConstants.maritalStatusValue
            }

            context.getString(R.string.WCSM_EDUCATIONCATEGORY) -> {
                childBinding.valueView.text=FilterConstants.educationValue
                childBinding.labelView.text=context.getString(R.string.WCSM_Education)
            }

            // Income shows its range views only once annualIncomeKey is something other than "0"
            // or "1"; with "0" or "1" both range views are hidden while the from and to texts are
            // still filled.
            context.getString(R.string.WCSM_ANNUALINCOMEFROM) -> {
                childBinding.labelView.text=context.getString(R.string.WCSM_Annual_Income)
                childBinding.rangeTitleView.visibility= View.VISIBLE
                childBinding.valueView.visibility= View.GONE
                if(FilterConstants.annualIncomeKey!="0"&& FilterConstants.annualIncomeKey!="1"){
                    childBinding.secondaryRangeView.visibility= View.VISIBLE
                    childBinding.rangeView.visibility= View.VISIBLE
                }
                else{

                    childBinding.secondaryRangeView.visibility= View.GONE
                    childBinding.rangeView.visibility= View.GONE
                }

                childBinding.fromView.text=FilterConstants.incomeFromValue
                childBinding.toView.text=FilterConstants.incomeToValue
            }

            context.getString(R.string.WCSM_HAVECHILDREN) -> {
                childBinding.valueView.text=FilterConstants.childrenValue
            }

            // Education rows show no value here
            context.getString(R.string.WCSM_EDUCATION) -> {
            }

            context.getString(R.string.WCSM_HEIGHTFROM) -> {
                childBinding.labelView.text=context.getString(R.string.WCSM_Height)
                childBinding.rangeTitleView.visibility= View.VISIBLE
                childBinding.toView.visibility= View.VISIBLE
                childBinding.rangeView.visibility= View.VISIBLE
                childBinding.valueView.visibility= View.GONE
                childBinding.fromView.text=FilterConstants.heightFromValue
                childBinding.toView.text=FilterConstants.heightToValue
            }

            context.getString(R.string.WCSM_MOTHERTONGUE) -> {
                childBinding.valueView.text=FilterConstants.motherTongueValue
            }

            context.getString(R.string.WCSM_PHYSICALSTATUS) -> {
                childBinding.valueView.text=FilterConstants.physicalStatusValue
            }

            context.getString(R.string.WCSM_RELIGION) -> {
                childBinding.valueView.text= FilterConstants.religionValue
            }

            context.getString(R.string.WCSM_CASTE) -> {
                childBinding.valueView.text=FilterConstants.casteValue
            }

            context.getString(R.string.WCSM_SUBCASTE) -> {
                childBinding.valueView.text=FilterConstants.subcasteValue
            }

            context.getString(R.string.WCSM_STAR) -> {
                childBinding.valueView.text=FilterConstants.starValue
            }

            context.getString(R.string.WCSM_MANGLIK) -> {
                // Binding this row also records its LABEL in FilterConstants.manglikLabel, so that
                // value is set only after the row has been drawn.
                FilterConstants.manglikLabel=(headerList.get(groupPosition).childList.get(childPosition) as WCSMChild).LABEL
                childBinding.valueView.text=FilterConstants.manglikValue
            }

            context.getString(R.string.WCSM_DENOMINATION) -> {
                childBinding.valueView.text=FilterConstants.denominationValue
            }

            context.getString(R.string.WCSM_COUNTRY) -> {
                childBinding.valueView.text=FilterConstants.countryValue
            }

            context.getString(R.string.WCSM_RESIDINGSTATE) ->  {
                childBinding.valueView.text=FilterConstants.stateValue
            }

            context.getString(R.string.WCSM_RESIDINGCITY) -> {
                childBinding.valueView.text=FilterConstants.cityValue
            }

            context.getString(R.string.WCSM_CITIZENSHIP) -> {
                childBinding.valueView.text=FilterConstants.citizenshipValue
            }

            context.getString(R.string.WCSM_OCCUPATION) -> {
                childBinding.valueView.text=FilterConstants.occupationValue
            }

            context.getString(R.string.WCSM_EATINGHABITS) -> {
                childBinding.valueView.text=FilterConstants.eatingValue
            }

            context.getString(R.string.WCSM_DRINKINGHABITS) -> {
                childBinding.valueView.text=FilterConstants.drinkingValue
            }

            context.getString(R.string.WCSM_SMOKINGHABITS) -> {
                childBinding.valueView.text=FilterConstants.smokingValue
            }
        }

        // Fresh listeners carry this bind's positions, so a recycled view never keeps the
        // positions of its previous row. The value tap and the from tap both open the field's own
        // picker; the to tap opens the upper-bound picker for range rows.
        childBinding.valueView.setOnClickListener(ChildClickListener(this,groupPosition,childPosition))

        childBinding.fromView.setOnClickListener(ChildLabelClickListener(this,groupPosition,childPosition))

        childBinding.toView.setOnClickListener(ChildActionClickListener(this,groupPosition,childPosition))

        return view
    }

    /**
     * Counts the full childList; the three-group limit in getGroupCount does not apply to
     * children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return this.headerList.get(groupPosition).childList.size
    }



    override fun getGroup(groupPosition: Int): Any {
        return headerList.get(groupPosition);
    }

    /**
     * With five groups and expanded false this returns 3; with two groups it returns 2 whatever
     * expanded is, since the cap needs at least three.
     */
    override fun getGroupCount(): Int {
        // Only the first three groups are shown until the list is expanded
        if(!expanded&&headerList.size>=3){
            return 3
        }
        return this.headerList.size;
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * A non-null convertView is assumed to carry a WcsmHeaderBinding tag; the cast throws
     * otherwise, unlike the checked reuse in getChildView.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
       lateinit var view:View
        if(convertView==null){
            groupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wcsm_header_item, parent, false);
            view=groupBinding.root
        }
        else{
            groupBinding=convertView.getTag() as WcsmHeaderBinding
            view=convertView
        }
        view.setTag(groupBinding)
        // Takes enabledFlag before a type-0 group below may change it, so the status row shows the
        // flag as it stood from the previous bind.
        groupBinding.selected=enabledFlag

        groupBinding.header=this.headerList.get(groupPosition)
        groupBinding.status=this.headerList.get(groupPosition).model
        // Type-1 groups show their divider only while collapsed; every other type hides it.
        if(headerList.get(groupPosition).type==1){
            groupBinding.divider.visibility= if(!isExpanded)View.VISIBLE else View.GONE
        }else{
            groupBinding.divider.visibility=View.GONE
        }


        // For the status group, VALUE "2" enables the fields and any other value disables them.
        // Because groups are bound before their children, rows drawn after this one pick up the
        // new flag.
        if(headerList.get(groupPosition).type==0){


            enabledFlag=  this.headerList.get(groupPosition).model.VALUE.equals("2")
            FilterConstants.selectedValue=   this.headerList.get(groupPosition).model.VALUE
            // Only "1" checks the first option; "2" or any other value checks the second.
            if ( (this.headerList.get(groupPosition).model.VALUE.equals("1")))
                groupBinding.radioButton1.isChecked=true
            else
                groupBinding.radioButton2.isChecked=true

            FilterConstants.selectedValue= (this.headerList.get(groupPosition).model.VALUE)

        }
        else{
            // The type-3 group's title is rewritten on each bind to say whether the extra groups
            // are currently shown.
            if(this.headerList.get(groupPosition).type==3){
                this.headerList.get(groupPosition).title=if(expanded)"Less Preferences" else "More Preferences"
            }
            // The arrow drawable follows the group's expanded state as the list reports it, not
            // the adapter's expanded flag.
            if(isExpanded){
                groupBinding.spinnerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_less_close, 0)
            }
            else{
                groupBinding.spinnerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.more_less_open, 0);
            }
        }

        groupBinding.valueView.setOnClickListener(ActionClickListener3(groupPosition,1,this))

        // Changes are watched only on radioButton1: checked means the first option, unchecked
        // means the other.
        groupBinding.radioButton1.setOnCheckedChangeListener(GroupCheckListener(this,groupPosition))

        return view;
    }

    /**
     * False because the ids are plain positions, which move when the group count changes with
     * expanded.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child reports selectable; whether a tap does anything is decided by enabledFlag inside
     * the click listeners.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true;
    }

    companion object {
        public const val DEFAULT_GROUP_POSITION:Int=0
    }
}

/**
 * A tap on a field's value opens the field's picker, while the fields are enabled.
 */
class ChildClickListener(val adapter: QuanoLiaExpandableAdapter, val groupPosition: Int, val childPosition: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With the fields disabled the tap is dropped without feedback.
        if (adapter.enabledFlag) {
            adapter.handleChildSelection(adapter.getChild(groupPosition, childPosition) as WCSMChild)
        }
    }
}

/**
 * A tap on the lower bound of a range field opens the field's picker, which starts at the lower
 * bound, while the fields are enabled.
 */
class ChildLabelClickListener(val adapter: QuanoLiaExpandableAdapter, val groupPosition: Int, val childPosition: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.enabledFlag) {
            adapter.handleChildSelection(adapter.getChild(groupPosition, childPosition) as WCSMChild)
        }
    }
}

/**
 * A tap on the upper bound of a range field (age, height, income) opens the picker of the upper
 * bound, flag 50, 52 or 56; any other field opens its own picker. Nothing opens while the fields
 * are disabled.
 */
class ChildActionClickListener(val adapter: QuanoLiaExpandableAdapter, val groupPosition: Int, val childPosition: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Checked first so no picker opens and no lookup happens while the fields are disabled.
        if (!adapter.enabledFlag) {
            return
        }
        // Looks the row up again at tap time from the stored positions, so it reads the current
        // headerList entry.
        val child = adapter.getChild(groupPosition, childPosition) as WCSMChild
        val context = adapter.context
        // Range rows open their upper-bound picker with the matching to-key; every other row falls
        // back to the same picker the value tap opens.
        when (child.UNIQUEID) {
            context.getString(R.string.WCSM_AGEFROM) -> (context as QuanoLia).openFilterFragment(50, FilterConstants.ageToKey)
            context.getString(R.string.WCSM_HEIGHTFROM) -> (context as QuanoLia).openFilterFragment(52, FilterConstants.heightToKey)
            context.getString(R.string.WCSM_ANNUALINCOMEFROM) -> (context as QuanoLia).openFilterFragment(56, FilterConstants.incomeToKey)
            else -> adapter.handleChildSelection(child)
        }
    }
}

/**
 * The status group's first option (anyone may contact) against the second (only members matching
 * the fields): a change stores the status ("1" or "2"), enables or greys out the fields and saves
 * the preferences.
 */
class GroupCheckListener(val adapter: QuanoLiaExpandableAdapter, val groupPosition: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A header with no model ends the handler before any state changes.
        val status = adapter.headerList[groupPosition].model ?: return
        // Checked gives "1" and disables the fields; unchecked gives "2" and enables them. This
        // agrees with getGroupView, where "2" sets enabledFlag to true, so the redraw below keeps
        // the same flag.
        status.VALUE = if (isChecked) "1" else "2"
        FilterConstants.selectedValue = status.VALUE
        adapter.enabledFlag = !isChecked
        // Redraws every group and row so the selected state and click gating reflect the new flag;
        // getGroupView then rereads the VALUE written just above.
        adapter.notifyDataSetChanged()
        (adapter.context as QuanoLia).viewModel.submitPreferences()
    }
}
