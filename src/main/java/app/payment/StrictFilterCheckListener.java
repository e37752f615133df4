/*
 * Keeps the strict-filter checkboxes for Country, State and District/City consistent when one is
 * toggled. For strict items, unchecking sets selectedValue to "0" and clears the levels below it,
 * while checking sets "1" and turns on the levels above it. Either change marks the
 * StrictFilterActivity as changed. Items whose strictStatus is not "1" show a toast and are
 * unchecked.
 */
package app.payment;

import android.widget.CompoundButton;

import com.brinora.ui.activities.StrictFilterActivity;
import com.brinora.utils.CommonUtilities;

public final class StrictFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StrictAdapter adapter;
    public final int position;

    public StrictFilterCheckListener(StrictAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // strictStatus must be non-null because equalsIgnoreCase is called on it; title is
        // null-checked before each use.
        String strictFlag = adapter.items.get(position).strictStatus;
        String title = adapter.items.get(position).title;

        if (strictFlag.equalsIgnoreCase("1")) {
            if (!buttonView.isChecked()) {
                // adapter.listener must be a StrictFilterActivity, or the cast on the next line
                // fails.
                adapter.items.get(position).selectedValue = "0";
                ((StrictFilterActivity) adapter.listener).isFilterChanged = true;

                // Turning off Country clears State and District/City, e.g. unchecking Country with
                // all three on leaves all three at "0".
                if (title != null && title.equalsIgnoreCase("Country")) {
                    // setItemValue uses adapter.selectedPosition right after a true result from
                    // selectItemByKey, so each lookup and set pair must stay in this order.
                    if (StrictAdapter.selectItemByKey(adapter, "State")) {
                        StrictAdapter.setItemValue(adapter, adapter.selectedPosition, "0");
                    }
                    if (StrictAdapter.selectItemByKey(adapter, "District/City")) {
                        StrictAdapter.setItemValue(adapter, adapter.selectedPosition, "0");
                    }
                }

                // Turning off State clears only District/City.
                if (title != null && title.equalsIgnoreCase("state")) {
                    if (StrictAdapter.selectItemByKey(adapter, "District/City")) {
                        StrictAdapter.setItemValue(adapter, adapter.selectedPosition, "0");
                    }
                }
            } else {
                adapter.items.get(position).selectedValue = "1";
                ((StrictFilterActivity) adapter.listener).isFilterChanged = true;

                // Turning on State also turns on Country.
                if (title != null && title.equalsIgnoreCase("State")) {
                    if (StrictAdapter.selectItemByKey(adapter, "Country")) {
                        StrictAdapter.setItemValue(adapter, adapter.selectedPosition, "1");
                    }
                }

                // Turning on District/City turns on both Country and State, so a city selection
                // brings its parent levels with it.
                if (title != null && title.equalsIgnoreCase("District/City")) {
                    if (StrictAdapter.selectItemByKey(adapter, "Country")) {
                        StrictAdapter.setItemValue(adapter, adapter.selectedPosition, "1");
                    }
                    if (StrictAdapter.selectItemByKey(adapter, "State")) {
                        StrictAdapter.setItemValue(adapter, adapter.selectedPosition, "1");
                    }
                }
            }
        } else {
            CommonUtilities.getInstance().displayToastMessage(" Occupation is not a strict filter", adapter.context);
            // When the box was checked, unchecking it here fires this listener again.
            buttonView.setChecked(false);
        }
    }


}
