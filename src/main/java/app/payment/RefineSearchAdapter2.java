/*
 * Lists refine-search choices as section headings and checkable items, and filters them by the
 * typed prefix. displayedItems is static, so all instances share one list, and the constructor
 * points it at the same list object as allItems. The filter keeps only items, never headings,
 * whose value starts with the typed text, and it resets two static counters on the refine search
 * fragments. On publishing, it swaps displayedItems and shows or hides a no-result text in the
 * activity. getView inflates a fresh row on every call, so rows are never recycled.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;
import com.brinora.ui.fragments.RefineSearchFragment;

import java.util.ArrayList;

import app.listener.RefineItem;

public final class RefineSearchAdapter2 extends BaseAdapter implements Filterable {
    public Activity activity;
    public LayoutInflater inflater;
    public RefineItem currentRow;
    public CheckBox checkBox = null;
    public TextView headerText = null;
    public List_Items currentChild;
    
    public ArrayList<RefineItem> allItems;
    /**
     * Static, so building a new adapter replaces the list that any earlier instance shows.
     */
    public static ArrayList<RefineItem> displayedItems;
    public RefineSearchFilter filter;
    public int searchType;

    public RefineSearchAdapter2(int searchType, FragmentActivity activity,
            ArrayList list) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.allItems = list;
        displayedItems = list;
        this.searchType = searchType;
    }
    
    @Override
    public int getCount() {
        return displayedItems.size();
    }
    
    @Override
    public android.widget.Filter getFilter() {
        if (filter == null) filter = new RefineSearchFilter();
        return filter;
    }
    
    @Override
    public Object getItem(int position) {
        return displayedItems.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }
    
    @SuppressWarnings("ResourceType")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // currentRow, currentChild, checkBox and headerText hold only the row bound last and are
        // overwritten on each call.
        currentRow = displayedItems.get(position);
        
        // Heading and item rows use different layouts, so each row is inflated new and convertView
        // is not reused; the string tag marks which kind of row it is.
        if (currentRow.isSection()) {
            List_Header_Class currentSection = (List_Header_Class) currentRow;
            convertView = inflater.inflate(R.layout.header_row, null);
            // Set the row tag as header
            convertView.setTag("header");
            headerText = (TextView) convertView
                    .findViewById(R.id.header_textView);
            headerText.setText(currentSection.getHeader_name());
            // Search types 13 and 118 hide the heading text, which leaves an empty heading row.
            if (searchType == 13 || searchType == 118) {
                headerText.setVisibility(View.GONE);
            } else {
                headerText.setVisibility(View.VISIBLE);
            }
        } else {
            currentChild = (List_Items) currentRow;
            convertView = inflater.inflate(R.layout.common_refinesearch_adapter, null);
            // Set the row tag as child
            convertView.setTag("child");
            checkBox = (CheckBox) convertView
                    .findViewById(R.id.refine_adapter_checkBox);
            
            TextView subCategoryTextView = (TextView) convertView
                    .findViewById(R.id.refine_adapter_textView);
            // The second text view is always hidden, so the checkbox carries both the item's text
            // and its checked state.
            subCategoryTextView.setVisibility(View.GONE);
            
            checkBox.setChecked(currentChild.isChecked);
            checkBox.setText(currentChild.value);
        }
        return convertView;
    }
    /**
     * Filter class used for search functionality
     *
     */
    public final class RefineSearchFilter extends android.widget.Filter {
        @SuppressLint("DefaultLocale")
		@Override
        public FilterResults performFiltering(CharSequence constraint) {
        	// Lowercasing both sides with the default locale makes the prefix match
        	// case-insensitive: "ab" matches "Abc" but not "xAb". Headings are skipped, so a
        	// filtered result holds items only.
        	String filterString = constraint.toString().toLowerCase();
        	FilterResults results = new FilterResults();		
        	int count = allItems.size();
        
        	if(constraint.length()>0){
        		// A non-empty constraint sets lastSelectedIndex to 1, and an empty one resets it
        		// to 0; loadCount becomes 1 in both cases.
        		RefineSearchFragment.lastSelectedIndex = 1;
    			app.viewprofile.RefineSearchFragment.loadCount = 1;
            
        		final ArrayList<RefineItem> filterItem = new ArrayList<RefineItem>(count);
        		RefineItem filterableString ;
            
        		for (int i = 0; i < count; i++) {
        		    filterableString = allItems.get(i);  
        			if(!filterableString.isSection()) {
        				if ((((List_Items) filterableString).getValue()).toLowerCase().startsWith(filterString)) {
        					filterItem.add(allItems.get(i));
        				}
        			}
        			
                }
        		results.values = filterItem;
        		results.count = filterItem.size();
        	}else{
        		RefineSearchFragment.lastSelectedIndex = 0;
    			app.viewprofile.RefineSearchFragment.loadCount = 1;
    			
        		// An empty constraint publishes the allItems list object itself, not a copy.
        		results.values = allItems;
        		results.count = allItems.size();
        	}
        return results;	
    }

		@SuppressWarnings("unchecked")
		@Override
	    public void publishResults(CharSequence constraint, FilterResults results) {
			// Android's Filter calls this on the UI thread after performFiltering. The activity
			// must contain the no-result view, which is shown only when nothing matched.
			displayedItems = (ArrayList<RefineItem>) results.values; // has
		// the filtered values
            if (displayedItems.size() == 0) {
                activity.findViewById(R.id.no_result_found_textView)
                        .setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.no_result_found_textView)
                        .setVisibility(View.GONE);
            }
			notifyDataSetChanged();
		}
    }


}
