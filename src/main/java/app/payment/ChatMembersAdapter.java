/*
 * Drives an expandable list of chat members, with one heading per group and one row per member,
 * over the groups list the caller passed in. The adapter keeps that same list object, while
 * groupsCopy holds a separate snapshot. Filter empties groups and refills it from the snapshot, so
 * the caller's list changes too. Each member row shows name, matri id, age, height, location and a
 * photo. It binds two handlers: the chat area opens the chat screen for online members, and the
 * photo opens the profile. Both handlers check the network first and show a toast when it is down.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.data.model.ChildDetailInfo;
import com.brinora.data.model.HeaderInfo;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.view.chat.MvvmChatScreen;

import java.util.ArrayList;

import app.viewprofile.ChatTabsFragment;

public final class ChatMembersAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public ArrayList<HeaderInfo> groups;
    public ArrayList<HeaderInfo> groupsCopy;
    public LayoutInflater inflater;

    /**
     * Holds the holder of the row bound most recently and is overwritten on every getChildView
     * call; the click listeners capture child, not this field.
     */
    public ChatMemberViewHolder holder;
    public ArrayList<HeaderInfo> headerList;

    public ArrayList<ChildDetailInfo> emptyChildrenA = null;
    public ArrayList<ChildDetailInfo> emptyChildrenB = null;

    /**
     * The snapshot is taken now, so members added to groups later are not searched by Filter until
     * saveOriginalList is given the full list.
     */
    public ChatMembersAdapter(Activity act, ArrayList<HeaderInfo> groups) {
        context = act;
        this.groups = groups;

        groupsCopy = new ArrayList<>();
        groupsCopy.addAll(groups);

        inflater = LayoutInflater.from(act);
    }

    /** Keeps the whole list that Filter searches. */
    public void saveOriginalList(ArrayList<HeaderInfo> list) {
        // A new list is built, so later changes to the passed list do not reach the snapshot; the
        // displayed groups stay as they are until Filter runs.
        groupsCopy = new ArrayList<>(list);
    }

    /** Shows, in each group, only the members whose matri id contains the query; an empty query shows all. */
    public void Filter(String query) {
        // Upper-casing both the key and each matri id with the root locale makes the match
        // case-insensitive: the query " ab1 " becomes "AB1" and matches the id "xab12".
        String key = query.trim().toUpperCase(java.util.Locale.ROOT);
        // Clears the shared list in place; every header in the snapshot is added back below, so
        // the number of groups never changes, only their members.
        groups.clear();
        for (HeaderInfo header : groupsCopy) {
            ArrayList<ChildDetailInfo> found = new ArrayList<>();
            for (ChildDetailInfo child : header.getMemberList()) {
                if (key.isEmpty() || child.getMatriid().toUpperCase(java.util.Locale.ROOT).contains(key)) {
                    found.add(child);
                }
            }
            // Each group is rebuilt with its count string set to the number of matches, so a group
            // with no match gets the count "0" and an empty member list.
            groups.add(new HeaderInfo(header.getName(), String.valueOf(found.size()), found));
        }
        // Makes the list view ask again for counts and views after the rebuild.
        notifyDataSetChanged();
    }

    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getMemberList().get(childPosition);

    }

    public long getChildId(int groupPosition, int childPosition) {
        // A child id is its position inside its group, so rows in different groups share ids.
        return childPosition;
    }

    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View v;
        final ChildDetailInfo child = (ChildDetailInfo) getChild(groupPosition,
                childPosition);
        // A new row is inflated and its views are looked up once; the holder stored as the tag
        // lets recycled rows skip the lookups. The static typeface from ChatTabsFragment is
        // applied only at inflation.
        if (convertView == null) {
            v = inflater.inflate(R.layout.chat_members_child_row, null);
            holder = new ChatMemberViewHolder();
            holder.contentLayout = v.findViewById(R.id.layUserContent);
            holder.noMemberText = (TextView) v.findViewById(R.id.tvNoMember);
            holder.chatButtonLayout = v.findViewById(R.id.layChatNow);
            holder.chatIcon = (ImageView) v.findViewById(R.id.ivChatIcon);
            holder.name = (TextView) v.findViewById(R.id.tvChatUserName);
            holder.description = (TextView) v.findViewById(R.id.tvChatProfileDesc);
            holder.photo = (ImageView) v.findViewById(R.id.ivProfileImg);
            holder.name.setTypeface(ChatTabsFragment.typeface);
            holder.description.setTypeface(ChatTabsFragment.typeface);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ChatMemberViewHolder) convertView.getTag();
        }
        // When a group's count string is "0", the row shows the no-member text instead of details,
        // and the chat area is made unclickable. The early return skips the text, icon, photo and
        // listener binding below. The else branch undoes all three settings, because a recycled
        // row may have been a no-member row.
        if (groups.get(groupPosition).getchildCount().equals("0")) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.noMemberText.setVisibility(View.VISIBLE);
            holder.chatButtonLayout.setClickable(false);
            return v;
        } else {
            holder.chatButtonLayout.setClickable(true);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.noMemberText.setVisibility(View.GONE);
        }
        // The name is trimmed before the matri id is added in brackets: "User " and "M123" give
        // "User (M123)".
        holder.name.setText(child.getUserName().trim() + " (" + child.getMatriid() + ")");
        // The state and its comma are added only when the state is non-null and non-empty. Age 27
        // with an empty state and country "X" gives a second line of just "X" after "27 yrs, ..."
        // on the first.
        String locationString = "";
        if (child.getState() != null && !child.getState().equals("")) {
            locationString = child.getState() + ", ";
        }
        holder.description.setText(child.getAge() + " yrs, " + child.getHeightFt() + " (" + child.getHeightCm() + ")" + "\n" + locationString + child.getCountry());
        // A chat icon flag of "0" selects one drawable and any other value selects the other; the
        // flag must be non-null.
        if (child.getChatIcon().equalsIgnoreCase("0")) {
            holder.chatIcon.setImageResource(2131230912);
        } else {
            holder.chatIcon.setImageResource(2131230906);
        }

        // The placeholder and error image for the photo depend on the signed-in user's gender
        // code: "1" selects one drawable, and any other code selects the other.
        if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
            CommonUtilities.getInstance().loadGlideImage(context,child.getPhotoThumbSmall(),holder.photo,2131230830,2131230830,1,true,true);
        } else {
            CommonUtilities.getInstance().loadGlideImage(context,child.getPhotoThumbSmall(),holder.photo,2131230831,2131230831,1,true,true);
        }

        // The listener is set anew on each bind, so it replaces the one left by the row's previous
        // member.
        holder.chatButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // Only a member whose online status is "1" can be opened in chat; any other
                    // member gets a centred toast.
                    if (child.getOnlineStatus().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(context, MvvmChatScreen.class)
                                .putExtra("OppMatriid", child.getMatriid())
                                .putExtra("UserName", child.getUserName())
                                .putExtra("UserImage", child.getPhotoThumbSmall())
                                .putExtra("PaidStatus", child.getPaidStatus())
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Groups 0, 1 and 2 each log a chat-now click under their own label, and
                        // any other group logs nothing. The event is sent after the chat screen
                        // starts.
                        if (groupPosition == 0) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Chat_Online_Members),
                                    context.getResources().getString(R.string.action_click),
                                    context.getResources().getString(R.string.Prefered_Chat_Now), 1);
                        } else if (groupPosition == 1) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Chat_Online_Members),
                                    context.getResources().getString(R.string.action_click),
                                    context.getResources().getString(R.string.Shortlisted_Chat_Now), 1);
                        } else if (groupPosition == 2) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Chat_Online_Members),
                                    context.getResources().getString(R.string.action_click),
                                    context.getResources().getString(R.string.Already_Contacted_Chat_Now), 1);
                        }

                    } else {
                        CommonUtilities.getInstance()
                                .displayToastMessageCenter(context.getResources().getString(R.string.member_logout), context);
                    }
                } else {
                    CommonUtilities.getInstance()
                            .displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
            }
        });
        // Sends the view-profile event first, then opens the profile with the matri id upper-cased
        // and the source marked as online chat.
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Chat_Online_Members),
                                context.getResources().getString(R.string.action_click),
                                context.getResources().getString(R.string.category_View_Profile), 1);
                        context.startActivity(new Intent(context, ViewProfileActivity.class)
                                .putExtra("matriId", child.getMatriid().toUpperCase())
                                .putExtra("from", "searchbyid")
                                .putExtra("frompage","ONLINECHAT"));
                    } else {
                        CommonUtilities.getInstance()
                                .displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                    }
                } catch (Exception e) {
                    // Any exception from the analytics call or from starting the profile is logged
                    // and swallowed, so the tap does not end the app.
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
        });


        return v;
    }

    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getMemberList().size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        HeaderInfo group = (HeaderInfo) getGroup(groupPosition);
        View v;
        if (convertView == null) {
            // Headings keep no holder: the heading view is found on every bind and shows the
            // trimmed group name.
            v = inflater.inflate(R.layout.chat_group_heading, null);
        } else {
            v = convertView;
        }
        TextView textView = (TextView) v.findViewById(R.id.heading);
        textView.setText(group.getName().trim());
        return v;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Holder for the views of a chat member row.
     */
    public final class ChatMemberViewHolder {
        public TextView name = null;
        public TextView description = null;
        public TextView noMemberText = null;
        public ImageView photo = null;
        public ImageView chatIcon = null;
        public View chatButtonLayout = null;
        public View contentLayout = null;

    }
}
