/*
 * Backs a searchable list of group members grouped under pinned alphabet headers. reload copies
 * and sorts the members by the key from getPinYin, which is each member's uid. setData then builds
 * a StringArrayAlphabetIndexer over those same keys, so section positions line up with list rows.
 * getView binds one recycled row, showing the avatar and starting an asynchronous lookup of the
 * display name, and doFilter lets the base class narrow the rows by a search string. Every name
 * lookup is tracked in one shared CompositeSubscription, which clear cancels.
 */
package com.nd.module_cloudalbum.ui.adapter.group;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.group.GroupMember;
import com.nd.module_cloudalbum.sdk.util.comparators.GeneralListComparator;
import com.nd.module_cloudalbum.ui.util.ImUtil;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.module_cloudalbum.ui.widget.pinnedListView.SearchablePinnedHeaderListViewAdapter;
import com.nd.module_cloudalbum.ui.widget.pinnedListView.StringArrayAlphabetIndexer;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 可搜索、按字母分组的群成员列表适配器
 */
public class GroupMemberAdapter extends SearchablePinnedHeaderListViewAdapter<GroupMember> {

    private final Context mContext;
    /**
     * Holds the pending name lookups of all rows, so clear can cancel them together.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Sorted copy of the members; it is null until the first reload, and getView returns null
     * while it is null.
     */
    protected List<GroupMember> mGroupMembersList;

    public GroupMemberAdapter(Context context) {
        mContext = context;
    }

    /**
     * Cancels every pending name lookup. An unsubscribed CompositeSubscription stays unsubscribed
     * and cancels anything added later, so call this only once the list is no longer shown.
     */
    public void clear() {
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public List<GroupMember> getOriginalList() {
        return mGroupMembersList;
    }

    @Override
    public boolean doFilter(GroupMember item, CharSequence constraint) {
        // An empty or null constraint keeps every member. Otherwise a member is kept only when its
        // key contains the constraint, ignoring case. For example, key "10086" matches constraint
        // "008" but not "9".
        boolean isSelected = true;
        if (!TextUtils.isEmpty(constraint)) {
            isSelected = false;

            String name = getPinYin(item);
            if (!TextUtils.isEmpty(name) && name.toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View resultView = null;
        if (mGroupMembersList != null && position <= mGroupMembersList.size()) {
            final MemberViewHolder holder;
            // Only a new row inflates the layout and looks up its child views; a recycled row
            // reuses the holder saved in its tag.
            if (convertView == null) {
                holder = new MemberViewHolder();
                resultView = View.inflate(mContext, R.layout.cloudalbum_item_group_member_list, null);
                holder.headImage = (ImageView) resultView.findViewById(R.id.group_member_head_image);
                holder.nameText = (TextView) resultView.findViewById(R.id.group_member_name);
                holder.headerText = (TextView) resultView.findViewById(R.id.header_text);
                holder.addTypeText = (TextView) resultView.findViewById(R.id.group_member_addtype);
                resultView.setTag(holder);
            } else {
                resultView = convertView;
                holder = (MemberViewHolder) resultView.getTag();
            }

            final GroupMember tmp = mGroupMembersList.get(position);
            // The uid must be numeric text, because Long.parseLong throws NumberFormatException
            // for anything else, including an empty uid.
            long id = Long.parseLong(tmp.getUid());

            // Stores the member on the row under a key, so code holding the view can tell which
            // member it shows.
            resultView.setTag(R.id.cloudalbum_view_tag_key_classmate, tmp);

            ContentServiceAvatarManager.displayAvatar(id, holder.headImage, true, CsManager.CS_FILE_SIZE.SIZE_320);

            dispatchViewFromUC(id, holder);

            bindSectionHeader(holder.headerText, null, position);


        }

        return resultView;
    }


    @Override
    public CharSequence getSectionTitle(int sectionIndex) {
        // Relies on the indexer that setData installs, so reload must run before section titles
        // are requested.
        StringArrayAlphabetIndexer.AlphaBetSection section = (StringArrayAlphabetIndexer.AlphaBetSection) getSections()[sectionIndex];
        return section.getName();
    }


    /**
     * Reuses one list instance, so getOriginalList always returns the list the adapter sorted.
     * members must not be null, because addAll rejects null.
     */
    public void reload(List<GroupMember> members) {
        if (mGroupMembersList == null) {
            mGroupMembersList = new ArrayList<>();
        } else {
            mGroupMembersList.clear();
        }
        mGroupMembersList.addAll(members);
        final GeneralListComparator comparator = new GeneralListComparator();
        // Sorting must come before setData: the indexer reads keys in list order, and its sections
        // would otherwise point at the wrong rows.
        Collections.sort(mGroupMembersList, new Comparator<GroupMember>() {
            @Override
            public int compare(GroupMember lhs, GroupMember rhs) {
                return comparator.compare(getPinYin(lhs), getPinYin(rhs));
            }
        });

        setData(mGroupMembersList);
        notifyDataSetChanged();
    }

    public void setData(List<GroupMember> members) {
        final String[] str = generateContactNames(members);
        setSectionIndexer(new StringArrayAlphabetIndexer(str, true));
    }

    /**
     * Yields one key per member in list order, or an empty array when members is null.
     */
    private String[] generateContactNames(List<GroupMember> members) {//将联系人名称转为数组
        ArrayList<String> arrayList = new ArrayList<>();
        if (members != null) {
            for (GroupMember contact : members) {
                arrayList.add(getPinYin(contact));
            }
        }
        return arrayList.toArray(new String[arrayList.size()]);
    }

    private String getPinYin(GroupMember member) {
        // Because tmp starts empty, the branch always runs, so the key is the member's uid.
        // Sorting, sections and search therefore all work on uids.
        String tmp = "";
        if (TextUtils.isEmpty(tmp)) {
            tmp = member.getUid();
        }
        return tmp;
    }

    private void dispatchViewFromUC(long uid, final MemberViewHolder holder) {
        // Drops the row's previous lookup. Removing a subscription from a CompositeSubscription
        // also unsubscribes it, so a late reply for an earlier member cannot reach this row.
        if (holder.nameSubscription != null) {
            mCompositeSubscription.remove(holder.nameSubscription);
            holder.nameSubscription = null;
        }
        // The tag records which uid the row now shows. The text stays blank until a reply arrives,
        // and bindUser checks the reply against this tag.
        holder.nameText.setTag(uid);
        holder.nameText.setText("");
        holder.nameSubscription = new Subscriber<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("David", "ClassAlbumDisplayAdapter :: dispatchViewFromUC", e);
                holder.nameText.setText(String.valueOf(holder.nameText.getTag()));
            }

            @Override
            public void onNext(User user) {
                bindUser(user);
            }

            private void bindUser(User user) {
                // Writes the display name only when the loaded user matches the uid in the tag. It
                // falls back to the uid when the name is empty or the user does not match.
                if (user != null && holder.nameText.getTag() instanceof Long && user.getUid() == (Long) holder.nameText.getTag()) {
                    final String name = ImUtil.getDisplayUserName(user);
                    final String showName = (TextUtils.isEmpty(name)) ? String.valueOf(holder.nameText.getTag()) : name;
                    holder.nameText.setText(showName);
                } else {
                    holder.nameText.setText(String.valueOf(holder.nameText.getTag()));
                }
            }
        };
        // getUserById runs inside the observable, on threads chosen by the RxUtil transformer.
        // onCompleted follows from the finally block after either a result or a DaoException.
        rx.Observable.create(new rx.Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                try {
                    subscriber.onNext(UCManager.getInstance().getUserById(uid, null));
                } catch (DaoException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).compose(RxUtil.subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(holder.nameSubscription);
        mCompositeSubscription.add(holder.nameSubscription);
    }

    static class MemberViewHolder {
        public Subscriber nameSubscription;
        public ImageView headImage;
        public TextView nameText;
        public TextView addTypeText;
        public TextView headerText;
    }

}
