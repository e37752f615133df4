package app.viewprofile;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brinora.utils.Constants;

import app.callbacks.ResponseCallbacks;
import app.payment.CommunicationListAdapter;

/**
 * Touch callbacks of the mailbox list: a long press on an interest or message starts the
 * selection (action) mode of the fragment with that row selected. A tap is left to the row's own
 * click listener, which opens the profile or, in selection mode, toggles the row.
 */
public final class FragmentCallbackBinder implements ResponseCallbacks.ResponseCallback {
    public final CommunicationFragment fragment;

    public FragmentCallbackBinder(CommunicationFragment searchViewPagerFragment) {
        this.fragment = searchViewPagerFragment;
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onLongClick(View view, int position) {
        CommunicationListAdapter adapter = CommunicationFragment.listAdapter;
        if (adapter == null || position < 0 || !(fragment.getActivity() instanceof AppCompatActivity)) {
            return;
        }
        int listPosition = adapter.getAdjustedPosition(position);
        if (listPosition >= Constants.communicationList.size()) {
            return;
        }
        String msgType = Constants.communicationList.get(listPosition).COMMUNICATION.MSG_TYPE;
        if (!"1".equals(msgType) && !"2".equals(msgType)) {
            return;
        }
        if (CommunicationFragment.actionMode == null) {
            ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment);
        }
        adapter.selectedItems.put(listPosition, true);
        adapter.refreshListDelayed();
        if (CommunicationFragment.actionMode != null) {
            CommunicationFragment.actionMode.setTitle(adapter.selectedItems.size() + " Selected");
        }
    }
}
