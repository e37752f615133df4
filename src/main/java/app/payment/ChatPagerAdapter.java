/*
 * Two fixed tabs: getCount is always 2, getItem builds a new fragment each time the pager asks for
 * one, and titles come from string resources through the application's context. Any position other
 * than 0 is treated as the chat list.
 */
package app.payment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.banglamatrimony.R;
import com.brinora.CommunityApplication;

import app.viewprofile.ChatListFragment;
import app.viewprofile.OnlineMembersFragment;

/** The two chat tabs: the members online now (0) and the member's own chats (1). */
public class ChatPagerAdapter extends FragmentStatePagerAdapter {

    public ChatPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new OnlineMembersFragment() : new ChatListFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CommunityApplication.getInstance().getContext().getString(position == 0 ? R.string.chat_online : R.string.My_Chat);
    }
}
