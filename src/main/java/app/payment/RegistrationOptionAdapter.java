/*
 * Shows a RecyclerView of registration option buttons built from "key,label" strings. Each bind
 * gives the button its row index as id, the key as tag and the label as text. It resets the button
 * to the gray look and attaches a new RegistrationOptionClickListener over this adapter. The
 * current selection lives in shared Constants fields, not in the adapter. During bind, the screen
 * is identified by the context's type, and on the third screen by a marker entry in items. The
 * button whose key matches the stored key for that screen is highlighted, and its label is copied
 * back into Constants.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity;
import com.brinora.ui.fragments.Registration_SecondPage_Home_FragmentActivity;
import com.brinora.ui.fragments.Registration_ThirdPage_Home_FragmentActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.Arrays;

public final class RegistrationOptionAdapter extends RecyclerView.Adapter {

    /**
     * Each entry is split at commas into key and label. For example, "0,Normal" gives tag "0" and
     * text "Normal". An entry with no comma throws ArrayIndexOutOfBoundsException on bind, and a
     * label containing a comma is cut at it.
     */
    public String items[];
    public Context context;
    public OptionSelectionListener selectionListener;

    /**
     * Called by the click listener after each tap stores a new selection.
     */
    public interface OptionSelectionListener {
        void onSelectionChanged();
    }

    public interface OptionHost {
        // empty contract — implemented by fragments for cast in click handler
    }

    /**
     * Set only by the four-argument constructor. On the first registration screen the click
     * listener casts it to RegistrationFirstPageFragment, so that screen needs that fragment
     * passed here.
     */
    public OptionHost host;

    public RegistrationOptionAdapter(String items[], Context context, OptionSelectionListener selectionListener) {
        this.items = items;
        this.context = context;
        this.selectionListener = selectionListener;
    }

    public RegistrationOptionAdapter(String items[], Context context, OptionSelectionListener selectionListener, OptionHost host) {
        this.items = items;
        this.context = context;
        this.selectionListener = selectionListener;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        public Button button;

        /**
         * Fonts are applied once, when the holder is created, not on every bind.
         */
        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            CommonUtilities.getInstance().overrideFonts(context, itemView);
            button = (Button) itemView.findViewById(R.id.common_btn);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((OptionViewHolder) holder).button.setId(position);
        ((OptionViewHolder) holder).button.setTag(items[position].split(",")[0]);
        ((OptionViewHolder) holder).button.setText(items[position].split(",")[1]);
        ((OptionViewHolder) holder).button.setTextColor(context.getColor(R.color.button_text_color));

        ((OptionViewHolder) holder).button.setBackgroundResource(R.drawable.reg_btn_bg_gray);
        ((OptionViewHolder) holder).button.setOnClickListener(new RegistrationOptionClickListener(this));

        // Every bind has already reset the button to gray with the normal text color, so a
        // recycled holder never keeps an old highlight. Only a button whose tag equals the stored
        // key for this screen, ignoring case, is then drawn as selected.
        if (context instanceof Registration_FirstPage_Home_FragmentActivity
                && ((OptionViewHolder) holder).button.getTag().toString().equalsIgnoreCase(Constants.regProfileCreatedByKey)) {
            // The button id equals the bound position, so items at that id is this row's entry,
            // and its label refreshes the stored value.
            Constants.regProfileCreatedBy = items[((OptionViewHolder) holder).button.getId()].split(",")[1];
            (((OptionViewHolder) holder).button).setBackgroundResource(R.drawable.rounded_selected_button);
            ((OptionViewHolder) holder).button.setTextColor(context.getColor(R.color.white));
        } else if (context instanceof Registration_SecondPage_Home_FragmentActivity
                && ((OptionViewHolder) holder).button.getTag().toString().equalsIgnoreCase(Constants.regMaritalStatusKey)) {
            Constants.regMaritalStatus = items[((OptionViewHolder) holder).button.getId()].split(",")[1];
            ((OptionViewHolder) holder).button.setBackgroundResource(R.drawable.rounded_selected_button);
            ((OptionViewHolder) holder).button.setTextColor(context.getColor(R.color.white));
        } else if (context instanceof Registration_ThirdPage_Home_FragmentActivity) {
            // The third screen shows several option groups. The group in items is recognised by a
            // marker entry, checked in the order "0,Normal", "1,Middle Class", "1,Joint family",
            // "1,Orthodox". An array holding more than one marker is treated as the first group
            // that matches.
            if (Arrays.asList(items).contains("0,Normal")
                    && ((OptionViewHolder) holder).button.getTag().toString().equalsIgnoreCase(Constants.regPhysicalStatusKey)) {
                Constants.regPhysicalStatus = items[((OptionViewHolder) holder).button.getId()].split(",")[1];
                ((OptionViewHolder) holder).button.setBackgroundResource(R.drawable.rounded_selected_button);
                ((OptionViewHolder) holder).button.setTextColor(context.getColor(R.color.white));
            } else if (Arrays.asList(items).contains("1,Middle Class")
                    && ((OptionViewHolder) holder).button.getTag().toString().equalsIgnoreCase(Constants.regFamilyStatusKey)) {
                Constants.regFamilyStatus = items[((OptionViewHolder) holder).button.getId()].split(",")[1];
                ((OptionViewHolder) holder).button.setBackgroundResource(R.drawable.rounded_selected_button);
                ((OptionViewHolder) holder).button.setTextColor(context.getColor(R.color.white));
            } else if (Arrays.asList(items).contains("1,Joint family")
                    && ((OptionViewHolder) holder).button.getTag().toString().equalsIgnoreCase(Constants.regFamilyTypeKey)) {
                Constants.regFamilyType = items[((OptionViewHolder) holder).button.getId()].split(",")[1];
                ((OptionViewHolder) holder).button.setBackgroundResource(R.drawable.rounded_selected_button);
                ((OptionViewHolder) holder).button.setTextColor(context.getColor(R.color.white));
            } else if (Arrays.asList(items).contains("1,Orthodox")
                    && ((OptionViewHolder) holder).button.getTag().toString().equalsIgnoreCase(Constants.regFamilyValuesKey)) {
                Constants.regFamilyValues = items[((OptionViewHolder) holder).button.getId()].split(",")[1];
                ((OptionViewHolder) holder).button.setBackgroundResource(R.drawable.rounded_selected_button);
                ((OptionViewHolder) holder).button.setTextColor(context.getColor(R.color.white));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent without attaching lets the RecyclerView attach the row and
        // apply the parent's layout params.
        View view = inflater.inflate(R.layout.registration_btn_layout, parent, false);
        return new OptionViewHolder(view);
    }
}
