/*
 * Shows the member's recent chat conversations in a RecyclerView and reloads them on a Timer every
 * 180000 ms (three minutes) while the fragment is resumed. Three events call startRefreshTimer:
 * onResume, a tap on the timeout panel, and update code 19 from the application's observable. The
 * timer's ChatRefreshTask posts loadChats through the fragment's handler. loadChats enqueues
 * request 2035, and the reply reaches onReceiveResult or onReceiveError, which either rebuild the
 * adapter or show the timeout panel with a message. onPause cancels the timer and task. Views,
 * timer, request state and the last response are public fields shared with ChatRefreshTask and the
 * adapter's click listeners.
 */
package app.viewprofile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ResponseListener;
import app.listener.SpacingItemDecoration;
import app.network.CallFactory;
import app.network.ErrorReporter;

import com.banglamatrimony.R;
import com.brinora.CommunityApplication;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.MyChatModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

public final class ChatListFragment extends Fragment implements ResponseListener, Observer {

    /**
     * Holds the last observable payload. Only 19 triggers a refresh. It is read later inside a
     * runOnUiThread runnable, so a newer notification that arrives first overwrites it.
     */
    public int updateCode;

    /**
     * Lets the static loadChats pass this fragment to RetrofitConnect as the listener for request
     * 2035.
     */
    public ChatListFragment self = this;

    public MyChatModel mychatobj;

    /**
     * Replaced on every startRefreshTimer call and cancelled in onPause, because a Timer cannot be
     * rescheduled after cancel.
     */
    public Timer timer = null;

    public Activity activity = null;

    public ChatRefreshTask refreshTask = null;

    /**
     * Bound to the looper of the thread that constructs the fragment. ChatRefreshTask posts
     * through it so that loadChats and its view changes run there, not on the Timer's thread.
     */
    public final Handler handler = new Handler();

    public RelativeLayout connectionTimeout = null;

    public Call<MyChatModel> myChat;

    /**
     * Raw list that each loadChats call appends its enqueued request to.
     */
    public ArrayList call = new ArrayList();

    public ArrayList<String> parameters = null;

    // flag for chat response loaded
    public boolean Chatflag = false;

    /**
     * Holds the same MyChatModel once per message, so the adapter's item count equals
     * MESSAGES.size() and row i reads MESSAGES.get(i).
     */
    public ArrayList<MyChatModel> newChatsList = null;

    public RecyclerView recyclerView = null;

    public LinearLayout recentListLayout = null;

    public ProgressBar progress = null;

    public TextView connectionTimeoutText = null;

    /**
     * Created when the fragment is constructed, using base URL index 0.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity. activity later serves as the adapter's context
        // and the resource source for response messages.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View chatLayout = null;
        try {
            chatLayout = inflater.inflate(R.layout.chat_mychat, container, false);
            // Registers for application-wide notifications handled in update. When the observable
            // has not been created, registration is skipped and update never fires.
            if(CommunityApplication.getInstance().observable!=null) {
                CommunityApplication.getInstance().observable.addObserver(this);
            }
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(getActivity());
            recyclerView = chatLayout.findViewById(R.id.recyclerview);
            progress = chatLayout.findViewById(R.id.pbOnlineMembers);
            connectionTimeout = chatLayout.findViewById(R.id.connection_timeout_id);
            connectionTimeoutText = chatLayout.findViewById(R.id.connection_timeout);
            recentListLayout = chatLayout.findViewById(R.id.layRecentList);
            RecyclerView.LayoutManager mLayoutManager;
            // The vertical list uses 2-unit item spacing and the default change animations.
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpacingItemDecoration(2));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            // The list stays invisible until a 200 response builds the adapter.
            recentListLayout.setVisibility(View.INVISIBLE);
            // The timeout panel doubles as a retry button. With a connection it restarts the
            // timer, whose first run fires immediately. Without one, it puts the panel back and
            // shows the network toast.
            connectionTimeout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectionTimeout.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                        startRefreshTimer(ChatListFragment.this);
                    } else {
                        connectionTimeout.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.INVISIBLE);
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return chatLayout;
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast requires every notification to carry an Integer. Observable delivers update on
        // the notifying thread, so a ClassCastException would surface there.
        updateCode = (Integer) data;
        // Only an attached, resumed fragment reacts. The visibility checks inside the runnable
        // also keep an off-screen tab from starting a refresh.
        if (isAdded() && isResumed()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateCode == 19) {
                        if (isAdded() && isVisible() && getUserVisibleHint()) {
                            if (getActivity() != null && CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startRefreshTimer(ChatListFragment.this);
                                    }
                                });
                            } else {
                                // Without a connection, the timeout panel is shown in place of the
                                // spinner so the user can retry later.
                                connectionTimeout.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.INVISIBLE);
                                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), getActivity());
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call replaces the running timer (a retry or an update code 19 can come while the
     * onResume timer runs), so only one refresh schedule is ever active.
     */
    public static void startRefreshTimer(ChatListFragment fragment) {
        // Locking on the fragment stops two concurrent callers from both cancelling the same old
        // timer and each starting a new one, which would leave two schedules running.
        synchronized (fragment) {
            if (fragment.timer != null) {
                fragment.timer.cancel();
            }
            fragment.timer = new Timer();
            fragment.refreshTask = new ChatRefreshTask(fragment);
            // Delay 0 runs the first load at once, then it repeats every 180000 ms at fixed rate.
            fragment.timer.scheduleAtFixedRate(fragment.refreshTask, 0, 180000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops periodic reloads while the fragment is not in the foreground; onResume starts a
        // fresh timer. purge removes the cancelled task from the timer's queue.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    /**
     * Static and parameterised with the fragment so that ChatRefreshTask can call it. It changes
     * progress visibility, so it must run on the thread that owns the views, which the handler
     * post in ChatRefreshTask provides.
     */
    public static void loadChats(final ChatListFragment parent) {
        try {
            // The spinner appears only before the first response; later periodic reloads replace
            // the list without it.
            if (!parent.Chatflag) {
                parent.progress.setVisibility(View.VISIBLE);
            }
            // The request parameters are MATRIID first, then COMMUNITYID, both read from
            // Constants.
            parent.parameters = new ArrayList<>();
            parent.parameters.add(Constants.MATRIID);
            parent.parameters.add(Constants.COMMUNITYID);
            parent.myChat = parent.apiServices.getMyChats(UrlGenerator.getRetrofitRequestUrlForPost(2035), WebServiceUrlParameters.getInstance().getRetroFitParameters(parent.parameters, 2035));
            parent.call.add(parent.myChat);
            // Registers self as the listener under request ID 2035, the only ID onReceiveResult
            // handles.
            RetrofitConnect.getInstance().AddToEnqueue(parent.myChat, parent.self, 2035);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestID, Response response) {
        if (requestID == 2035) {

            try {
                // Setting the flag on any reply, including failures, stops loadChats from showing
                // the spinner on later reloads.
                Chatflag = true;
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                // The old list is still held by the current adapter. It is emptied before a new
                // list and adapter replace it.
                if (newChatsList != null) {
                    newChatsList.clear();
                }

                this.mychatobj = RetrofitConnect.getInstance().dataConvertor(response, MyChatModel.class);
                newChatsList = new ArrayList<>();
                // A null model or RESPONSECODE throws here. The outer catch reports it and shows
                // the connect-error text in the timeout panel.
                String strcomresponsecode = this.mychatobj.RESPONSECODE;
                if (strcomresponsecode.equalsIgnoreCase("200")) {
                    try {
                        // Adds the same object once per message. For example, three messages give
                        // three entries that all point to mychatobj, and row 2 shows
                        // MESSAGES.get(2).
                        for (int count = 0; count < mychatobj.MESSAGES.size(); count++) {
                            newChatsList.add(this.mychatobj);
                        }
                        ChatListAdapter adp = new ChatListAdapter(activity,
                                newChatsList);
                        recyclerView.setAdapter(adp);
                        recentListLayout.setVisibility(View.VISIBLE);
                        connectionTimeout.setVisibility(View.GONE);
                    } catch (NumberFormatException ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, "" + requestID, response);
                    }
                } else if (strcomresponsecode.equalsIgnoreCase("621")) {
                    progress.setVisibility(View.INVISIBLE);
                    recentListLayout.setVisibility(View.INVISIBLE);
                    connectionTimeout.setVisibility(View.VISIBLE);
                    connectionTimeoutText.setText(activity.getResources().getString(R.string.no_recent_conversation));
                } else {
                    recentListLayout.setVisibility(View.INVISIBLE);
                    connectionTimeout.setVisibility(View.VISIBLE);
                    connectionTimeoutText.setText(activity.getResources().getString(R.string.connectException));
                    progress.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorReporter.reportResponseError("", requestID, ExceptionTrack.getInstance(), e, response);
                recentListLayout.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                connectionTimeout.setVisibility(View.VISIBLE);
                CallFactory.setTextResource(activity, R.string.connectException, connectionTimeoutText);
            }

        }
    }

    /**
     * On any request failure, the list is hidden and the connect-error text is shown in the
     * tappable timeout panel, which retries on tap.
     */
    @Override
    public void onReceiveError(int requestId, String error) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        recentListLayout.setVisibility(View.GONE);
        connectionTimeout.setVisibility(View.VISIBLE);
        CallFactory.setTextResource(activity, R.string.connectException, connectionTimeoutText);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
       try{
           super.onResume();
           // Builds a fresh 10-character tracking ID on each resume: the UUID's 32 hex digits with
           // dashes removed, cut to the first 10.
           Constants.trkUniqId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
           // The module is switched only when arriving from elsewhere. The previous module becomes
           // the referrer, so repeated resumes of the chat screen keep the referrer from being set
           // to chat itself.
           if (!Constants.trkModule.equalsIgnoreCase(getResources().getString(R.string.trkchat))) {
               Constants.trkReferrer = Constants.trkModule;
               Constants.trkModule = getResources().getString(R.string.trkchat);
           }
           if (connectionTimeout != null)
               connectionTimeout.setVisibility(View.GONE);
           // Each resume replaces any earlier timer, and the first load runs immediately.
           if (getActivity() != null && CommonUtilities.getInstance().isNetAvailable(getActivity())) {
               getActivity().runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       startRefreshTimer(ChatListFragment.this);
                   }
               });
           } else {
               connectionTimeout.setVisibility(View.VISIBLE);
               progress.setVisibility(View.INVISIBLE);
               CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), getActivity());
           }
       }catch (Resources.NotFoundException e) {
           ExceptionTrack.getInstance().TrackLog(e);
       }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Binds one row per entry of arrList. Each row reads the message at its own index from the
     * shared model and gets chat and profile click listeners carrying that index.
     */
    public final class ChatListAdapter extends RecyclerView.Adapter {

        public final ArrayList<MyChatModel> arrList;

        public final Context context;

        public LayoutInflater inflater;

        public ChatListAdapter(Activity _act, ArrayList<MyChatModel> chatArrayList) {
            this.context = _act;
            this.arrList = chatArrayList;
            inflater = LayoutInflater.from(_act);
        }

        public class ChatViewHolder extends RecyclerView.ViewHolder {

            public TextView userName;

            public TextView message_tv;

            public TextView date;

            public ImageView userImage;

            public RelativeLayout chatLayout;

            public TextView unreadCount;

            /**
             * Caches the row's views once per holder, so binding only sets data on them.
             */
            public ChatViewHolder(View v) {
                super(v);
                userName = v.findViewById(R.id.tvChatUserName);
                message_tv = v.findViewById(R.id.tvRecentMsg);
                date = v.findViewById(R.id.tvChatDate);
                userImage = v.findViewById(R.id.ivRecentProfileImg);
                chatLayout = v.findViewById(R.id.layRecentChat);
                unreadCount = v.findViewById(R.id.tvChatMsgCount);
            }
        }

        @Override
        public int getItemCount() {
            return arrList.size();
        }

        // Inflate the layout when ViewHolder created
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.chat_recent, parent, false);
            return new ChatViewHolder(view);
        }

        // Populate data in item row
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {

            final ChatViewHolder holder_obj = (ChatViewHolder) holder;

            // All three text views use the shared typeface from ChatTabsFragment, with the name in
            // bold.
            holder_obj.userName.setTypeface(ChatTabsFragment.typeface, Typeface.BOLD);
            holder_obj.message_tv.setTypeface(ChatTabsFragment.typeface);
            holder_obj.date.setTypeface(ChatTabsFragment.typeface);
            // ISMASK "3" only adds the premium icon. Every other value sets the row text to NAME
            // followed by MASKEDMATRIID in parentheses.
            if (arrList.get(listPosition).MESSAGES.get(listPosition).ISMASK.equals("3")) {
                holder_obj.userName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_premium_gold), null, null, null);
            } else {
                holder_obj.userName.setText(arrList.get(listPosition).MESSAGES.get(Integer.valueOf(listPosition)).MEMBERINFO.NAME + " (" + arrList.get(listPosition).MESSAGES.get(Integer.valueOf(listPosition)).MEMBERINFO.MASKEDMATRIID + ")");
            }


            holder_obj.message_tv.setText(arrList.get(listPosition).MESSAGES.get(Integer.valueOf(listPosition)).MESSAGE);
            String dateStr = arrList.get(listPosition).MESSAGES.get(Integer.valueOf(listPosition)).DATESENT;
            holder_obj.date.setText(dateStr);
            String unreadCountStr = arrList.get(listPosition).MESSAGES.get(listPosition).UNREADMSGCOUNT;
            // An unread count of exactly "0" hides the badge. Any other string shows it and
            // switches the date to the chat time color.
            if (unreadCountStr.equalsIgnoreCase("0")) {
                holder_obj.unreadCount.setVisibility(View.GONE);
            } else {
                holder_obj.unreadCount.setVisibility(View.VISIBLE);
                holder_obj.unreadCount.setText(arrList.get(listPosition).MESSAGES.get(Integer.valueOf(listPosition)).UNREADMSGCOUNT);
                holder_obj.date.setTextColor(getResources().getColor(R.color.chat_time_color));
            }
            // GENDER "1" uses the male placeholder for both loading and error images; every other
            // value uses the female one.
            if (arrList.get(listPosition).MESSAGES.get(listPosition).MEMBERINFO.GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, arrList.get(listPosition).MESSAGES.get(listPosition).MEMBERINFO.THUMBIMGS, holder_obj.userImage, R.drawable.male_default_icon, R.drawable.male_default_icon, 1, true, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(context, arrList.get(listPosition).MESSAGES.get(listPosition).MEMBERINFO.THUMBIMGS, holder_obj.userImage, R.drawable.female_default_icon, R.drawable.female_default_icon, 1, true, true);
            }

            // Both listeners capture listPosition at bind time and index into arrList and MESSAGES
            // with it.
            holder_obj.chatLayout.setOnClickListener(new ChatItemClickListener(this, listPosition));

            holder_obj.userImage.setOnClickListener(new ChatViewProfileClickListener(this, listPosition));

        }
    }

}
