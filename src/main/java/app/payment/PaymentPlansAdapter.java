/*
 * Shows membership plans as a single-choice list, where the plan at selectedPosition has its radio
 * button checked. Tapping a row or its radio button stores that position, hands the plan to the
 * listener and redraws every row, so the old choice is unchecked. Prices are shown after the
 * HTML-decoded currency with thousands separators. An offer shows the offer rate as the price,
 * with the normal rate struck through beside it. The listener field must be set to a
 * PaymentOffersActivityNew before any tap.
 */
package app.payment;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.model.PaymentMembershipPlans;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonUtilities;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.common.PlanSelectListener;

public final class PaymentPlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PaymentMembershipPlans> plans;
    public PlanSelectListener listener;
    public String currency;
    /**
     * Starts at 0, so the first plan is checked before any tap.
     */
    public int selectedPosition = 0;

    public PaymentPlansAdapter(ArrayList<PaymentMembershipPlans> plans, String currency) {
        this.plans = plans;
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final PaymentMembershipPlans plan = plans.get(position);
        PlanViewHolder holder = (PlanViewHolder) viewHolder;

        holder.radioButton.setChecked(selectedPosition == position);
        holder.radioButton.setText(plan.getNAME());
        // RECOMMENDTAG must be non-null, and only "1" shows the badge.
        if (plan.getRECOMMENDTAG().equals("1")) {
            holder.recommendedBadge.setVisibility(View.VISIBLE);
        } else {
            holder.recommendedBadge.setVisibility(View.GONE);
        }

        // A non-empty RATE must parse as an int. The pattern groups digits by three, so "12500"
        // prints as "12,500" after the currency and a space.
        if (!plan.getRATE().equals("")) {
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            holder.price.setText(CommonUtilities.getInstance().setFromHtml(currency) + " " + formatter.format(Integer.parseInt(plan.getRATE())));
        }
        // When an offer applies, the price set above is overwritten. With RATE "5000" and
        // OFFERRATE "3500", the price reads "3,500" and the struck-through text reads "5,000";
        // OFFERRATE must then parse as an int.
        if (plan.getOFFERAVAILABLE().equalsIgnoreCase("1")) {
            holder.discountPrice.setVisibility(View.VISIBLE);
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            holder.price.setText(CommonUtilities.getInstance().setFromHtml(currency) + " " + formatter.format(Integer.parseInt(plan.getOFFERRATE())));
            holder.discountPrice.setText(CommonUtilities.getInstance().setFromHtml(currency) + " " + formatter.format(Integer.parseInt(plan.getRATE())));
            holder.discountPrice.setPaintFlags(holder.discountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.discountPrice.setVisibility(View.GONE);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_select_plan, parent, false);
        return new PlanViewHolder(view);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public TextView recommendedBadge, discountPrice, price;

        public PlanViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.rb_more_alerts_one);
            recommendedBadge = itemView.findViewById(R.id.txtRecommended);
            discountPrice = itemView.findViewById(R.id.txtPlanDiscountPrice);
            price = itemView.findViewById(R.id.txtPlanPrice);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the holder is being removed or the data is
                    // being refreshed; ignoring the tap then avoids reading the wrong plan.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    ((PaymentOffersActivityNew) listener).onPlanSelected(plans.get(selectedPosition));
                    // Every row is rebound because both the newly checked and the previously
                    // checked rows must be redrawn.
                    notifyDataSetChanged();
                }
            });

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handled the same way as the row click, so tapping the radio button itself
                    // also moves the selection.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    ((PaymentOffersActivityNew) listener).onPlanSelected(plans.get(selectedPosition));
                    notifyDataSetChanged();
                }
            });
        }
    }
}
