/*
 * Builds the notifications screen. onCreateView looks up the progress bar, list and empty-state
 * views, opens a database helper, records the member's gender, and then starts
 * NotificationLoadTask with this fragment. Every field is assigned before execute is called, so
 * all of them are set by the time the task starts.
 */
package app.viewprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.utils.Constants;

/**
 * The member's notifications, kept in the app's database: NotificationLoadTask reads them off the
 * main thread and fills the list (or shows the empty-state text).
 */
public class NotificationsFragment extends Fragment {

    /**
     * A new helper is created on each onCreateView, using the fragment's current context.
     */
    public DatabaseConnectionHelper dbHelper;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView noDataText;
    public View noDataView;
    /** The member's own gender ("1" male, "2" female): it picks the pronouns of the texts. */
    public String gender = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifications_fragment, container, false);
        progressBar = view.findViewById(R.id.notification_progress);
        recyclerView = view.findViewById(R.id.notification_list);
        noDataView = view.findViewById(R.id.notification_empty);
        noDataText = view.findViewById(R.id.notification_empty_text);
        dbHelper = new DatabaseConnectionHelper(getContext());
        // A null global gender becomes "", so this field is never null.
        gender = Constants.USER_GENDER == null ? "" : Constants.USER_GENDER;
        // This runs on every view creation, so returning to the screen starts a new load.
        new NotificationLoadTask(this).execute();
        return view;
    }
}
