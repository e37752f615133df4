/*
 * Timer task that does no work on the Timer's background thread: it posts loadChats to the
 * fragment's handler, so the request and view changes run on the handler's thread. Exceptions
 * thrown there are logged.
 */
package app.viewprofile;

import com.brinora.utils.ExceptionTrack;

import java.util.TimerTask;

public final class ChatRefreshTask extends TimerTask {

    public final ChatListFragment fragment;

    public ChatRefreshTask(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(new Runnable() {
            public void run() {
                try {
                    ChatListFragment.loadChats(fragment);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
        });
    }
}
