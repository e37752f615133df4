/*
 * Shows payment options in a plain list, where each option is a map read by the keys
 * PAYMENTOPTION, LABEL and DESCRIPTION. getView puts an icon chosen by the numeric option code
 * left of the label and sets the label text and colour. It shows a starred description only for
 * option 13. The adapter keeps the caller's list object, so changes to it appear once the list is
 * notified.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PaymentOptionAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public ArrayList<HashMap<String, String>> options;

	public static final class PaymentOptionViewHolder {
		public TextView label;
		public TextView description;
	}

	public PaymentOptionAdapter(FragmentActivity androidActivity,
			ArrayList<HashMap<String, String>> arrayList) {
		inflater = LayoutInflater.from(androidActivity);
		new ArrayList<>();
		options = arrayList;
		
	}
	
	@Override
	public int getCount() {
		return options.size();
	}
	@Override
	public Object getItem(int posn) {
		// Returns the position itself, not the option map, so callers read options by index.
		return posn;
	}
	@Override
	public long getItemId(int posn) {
		return posn;
	}

	@SuppressWarnings("ResourceType")
	@SuppressLint("InflateParams")
	@Override
	public View getView(int posn, View convertView, ViewGroup parent) {
		PaymentOptionViewHolder holder;
		View rowView;
		// The icon is set for every row shown, so a recycled row takes the icon of its new option.
		if (convertView == null) {
			holder = new PaymentOptionViewHolder();
			rowView = inflater.inflate(R.layout.payment_option_card, null);
			holder.label = (TextView) rowView.findViewById(R.id.payment_creditcard);
			holder.description = (TextView) rowView.findViewById(R.id.payment_creditcard_value);
			// Hidden when the row is created; only the option 13 branch below shows it.
			holder.description.setVisibility(View.GONE);
			rowView.setTag(holder);

		} else {
			holder = (PaymentOptionViewHolder)convertView.getTag();
			rowView = convertView;
			rowView.setTag(holder);
		}

			// PAYMENTOPTION must be a decimal integer string, since a missing or non-numeric value
			// makes parseInt throw. Codes 6 and 14 get the same drawable, and any unlisted code
			// such as 5 gets no icon.
			int posnop = Integer.parseInt(options.get(posn).get("PAYMENTOPTION"));
			switch (posnop) {
				case 1:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131230966, 0, 0, 0);
					break;
				case 2:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131230973, 0, 0, 0);
					break;
				case 3:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131231351, 0, 0, 0);
					break;
				case 4:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131230983, 0, 0, 0);
					break;
				case 6:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131231493, 0, 0, 0);
					break;
				case 7:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131231380, 0, 0, 0);
					break;
				case 13:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131231414,0,0,0);
					break;
				case 14:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131231493, 0, 0, 0);
					break;
				case 15:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(2131231243, 0, 0, 0);
					break;
				default:
					holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					break;
			}

		// LABEL must be present because equalsIgnoreCase is called on it; either branch sets the
		// label text and the same dark grey colour.
		if (options.get(posn).get("LABEL").equalsIgnoreCase("free doorstep collection") ||
				options.get(posn).get("LABEL").equalsIgnoreCase("american express / discover")){
			holder.label.setText(options.get(posn).get("LABEL"));

			holder.label.setTextColor(Color.parseColor("#3b3b3b"));

		}else {
			holder.label.setText(options.get(posn).get("LABEL"));
			holder.label.setTextColor(Color.parseColor("#3b3b3b"));
		}

		// For option 13 with a non-empty DESCRIPTION, " *" is appended, so "No fees" shows as "No
		// fees *". Every other row hides the description, so a recycled row never keeps an old
		// one.
		if (options.get(posn).get("PAYMENTOPTION").equalsIgnoreCase("13")
				&& !options.get(posn).get("DESCRIPTION").isEmpty()) {
			holder.description.setText(options.get(posn).get("DESCRIPTION") + " " + "*");
			holder.description.setVisibility(View.VISIBLE);
		} else {
			holder.description.setVisibility(View.GONE);
		}
		return rowView;
	}
}
