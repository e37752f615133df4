/*
 * Keeps a single radio button checked across a nested view tree held in a LinearLayout. Every view
 * added to the group is walked by track, which hooks each radio button to one shared listener.
 * When any of them becomes checked, setCheckedButton walks the whole tree again to uncheck the
 * rest, records the id and notifies the listener. The updating flag is the only state shared
 * between that walk and the hooked listener.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit at any depth below it (inside table rows or item
 * layouts). Checking one unchecks the others, and the listener gets the checked button's id.
 * Radio buttons are picked up when the subtree holding them is added to the group (inflated
 * children are added the same way), so they must be in that subtree by then.
 */
public class RecursiveRadioGroup extends LinearLayout {

    /**
     * Only setCheckedButton changes this. Unchecking a button by itself never sets it back to
     * NO_ID, because childListener ignores unchecks.
     */
    private int checkedId = View.NO_ID;
    private CheckedChangeListener listener;
    /**
     * True while uncheckOthers runs, so childListener ignores the setChecked(false) calls that
     * walk makes.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a change to checked is acted on. For example, tapping B while A is checked
            // calls setCheckedButton(B), which unchecks A; A's own callback then arrives with
            // isChecked false and returns here.
            if (updating || !isChecked) {
                return;
            }
            setCheckedButton((RadioButton) buttonView);
        }
    };

    public RecursiveRadioGroup(Context context) {
        super(context);
    }

    public RecursiveRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecursiveRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Id of the checked radio button, or View.NO_ID (-1) when none is checked.
     */
    public int getCheckedItemId() {
        return checkedId;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other ViewGroup addView overloads pass through this one, so inflated children and
        // children added in code are tracked the same way.
        super.addView(child, index, params);
        track(child);
    }

    private void track(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(childListener);
            // A button that is already checked when added takes the selection. With two
            // pre-checked buttons, the one tracked last wins.
            if (button.isChecked()) {
                setCheckedButton(button);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }

    private void setCheckedButton(RadioButton checked) {
        updating = true;
        uncheckOthers(this, checked);
        updating = false;
        // The id is recorded only after the others are unchecked. The listener is told even when
        // no button was checked before.
        checkedId = checked.getId();
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }

    private static void uncheckOthers(ViewGroup group, RadioButton checked) {
        // Walks the whole subtree on every change. Radio buttons added later, which were never
        // hooked, are unchecked here too.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(RecursiveRadioGroup group, int checkedId);
    }
}
