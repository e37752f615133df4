/*
 * Shows a searchable list of bank names taken from the fragment arguments and reports the user's
 * pick to the host activity. onCreateView reads and sorts the names and wires the search and click
 * handlers. onActivityCreated runs after it and attaches the adapter. A pick is stored in
 * Constants.selectbank and written into NetBankingFragment's static bankSelectEditText before the
 * host's onBankSelected is called, so the host sees the value already stored.
 */
package app.viewprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.model.Banklist;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.payment.BankListAdapter;

public final class BankListFragment extends Fragment {
    public BankSelectionListener listener;
    /**
     * Filled from the "netbank" argument in onCreateView and sorted in place in natural String
     * order, so uppercase names sort before lowercase ones.
     */
    public ArrayList<String> bankNames;
    public ArrayList<Banklist> bankItems=new ArrayList<>();
    public BankListAdapter adapter;
    public ListView bankListView;
    public EditText searchEdit;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchEdit.setHint("Search for bank");
        // Relies on bankNames having been set in onCreateView, which the lifecycle runs before
        // this method.
        for (int i = 0; i < bankNames.size(); i++) {
            Banklist bank = new Banklist(bankNames.get(i));

                bankItems.add(bank);

        }

        // The adapter needs an activity context, so it is built only while one is attached.
        if(getActivity()!=null) {
            adapter = new BankListAdapter(getActivity(), bankItems);
            bankListView.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement BankSelectionListener; any other activity makes the attach throw
        // ClassCastException.
        if (activity instanceof BankSelectionListener) {
            listener = (BankSelectionListener) activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implemenet CommonRightMenuFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView= inflater.inflate(R.layout.fragment_common_rightmenu, container, false);
        searchEdit = (EditText) rootView.findViewById(R.id.reg_search_editText);
        bankListView = (ListView) rootView.findViewById(R.id.reg_listView);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.drawer_close);
        imageView.setVisibility(View.GONE);

            searchEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                              int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {
                    // When user changed the Text
                    String text = searchEdit.getText().toString()
                            .toLowerCase(Locale.getDefault());
                    // The query is the whole field text lowercased with the default locale, so
                    // typing "SB" filters by "sb"; how names match is left to BankListAdapter.
                    adapter.filter(text);
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });

        Bundle bundle =  getArguments();
        if (bundle != null) {
            // getStringArrayList returns null when the key is absent, hence the check before
            // sorting.
            bankNames = bundle.getStringArrayList("netbank");
           if (bankNames != null) {
               Collections.sort(bankNames);
           }
        }

        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment fragment = BankListFragment.this;
                // Hides the soft keyboard opened by the search field, but only when both the
                // activity and the fragment's view still exist.
                if(fragment.getActivity()!=null && fragment.getView()!=null) {
                    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
                }
                // position comes from the list view and is used directly as an index into
                // bankItems.
                Constants.selectbank = bankItems.get(position).getbank();
                NetBankingFragment.bankSelectEditText.setText(Constants.selectbank);
                // Called only after the selection is stored, with the fixed argument 1.
                listener.onBankSelected(1);
            }

        });

       return rootView;
    }

    /**
     * Callback the host activity implements to learn that a bank was chosen.
     */
    public interface BankSelectionListener {
        void onBankSelected(int i);
    }
}
