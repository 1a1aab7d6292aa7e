/*
 * Backs an expandable list where the user picks one visibility option per post. Group rows come
 * from two parallel string arrays. The last two groups expand into recent member lists plus a
 * closing "from contacts" row. mPosStandardMap turns the chosen group row into a fixed permission
 * value, since the row numbers shift when the follower option is dropped. The member lists are
 * kept at most TAGNUM long and are saved through PublishTagDao after each update. Call
 * restoreFromCache to load the saved lists back.
 */
package com.nd.android.weiboui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.business.dao.PublishTagDao;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisibilityAdapter extends BaseExpandableListAdapter {
    public static final String TAG = VisibilityAdapter.class.getName();
    /**
     * These static fields are set by refreshIndex in every constructor, so building a new adapter
     * overwrites them for all instances.
     */
    public static int GROUP_POSITION_VISIBILITY;
    public static int GROUP_POSITION_INVISIBILITY;

    private static final int CHILD_NOCHOOSE = -1;

    // 显示成员最大限制
    private static final int GOURP_ITEM_PERSON_NAME_MAX_COUNT = 10;

    private Context mContext;

    /**
     * Index of the chosen group row. It starts at 0 and is compared against groupPosition when
     * each row's radio icon is drawn.
     */
    private int mCurrentChoosePosition;

    /**
     * key为适配器的position位置，值为点击落入获取权限的POSITION，即mCurrentChoosePosition可以取到的值
     */
    private Map<Integer, Integer> mPosStandardMap = new HashMap<Integer, Integer>();

    /**
     * Index into the chosen member-list group. CHILD_NOCHOOSE (-1) means no member list is chosen.
     * Any group outside the last two resets it to this value.
     */
    private int mCurrentChildChoosePosition = CHILD_NOCHOOSE;

    /**
     * Kept parallel to mVisibilityDescriTextArray. Both lose index 2 together, so a group position
     * reads matching text from each.
     */
    private List<String> mVisibilityTextArray = new ArrayList<String>();;

    private List<String> mVisibilityDescriTextArray = new ArrayList<String>();;

    private List<List<User>> mVisibleTags = new ArrayList<List<User>>();

    private List<List<User>> mInVisibleTags = new ArrayList<List<User>>();

    private PublishTagDao mPublichTagDao = new PublishTagDao();

    /**
     * 构造函数
     * 
     * @param context
     * @param followerNeedDelete 是否删除粉丝可见选项，true删除，false不删除
     */
    public VisibilityAdapter(Context context, boolean followerNeedDelete) {
        super();
        mContext = context;
        mFollowerNeedDelete = followerNeedDelete;
        mVisibilityTextArray.addAll(Arrays
                .asList(mContext.getResources().getStringArray(R.array.weibo_visibility_type)));
        mVisibilityDescriTextArray.addAll(Arrays.asList(mContext.getResources()
                .getStringArray(R.array.weibo_visibility_descri)));
        // 移除粉丝可见选项
        if (followerNeedDelete) {
            // Removing the entry shifts the later entries down by one, and refreshIndex then
            // remaps them through mPosStandardMap.
            mVisibilityTextArray.remove(2);
            mVisibilityDescriTextArray.remove(2);
        }
        refreshIndex();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 粉丝可见选项删除标志，true删除，false不删除
     */
    private boolean mFollowerNeedDelete;

    /**
     * Upper bound on the remembered member lists per group, enforced in updateTag.
     */
    public static final int TAGNUM = 3;

    /**
     * 刷新POSITION索引
     */
    private void refreshIndex() {
        mPosStandardMap.put(0, 0);
        mPosStandardMap.put(1, 1);
        if (!mFollowerNeedDelete) {
            mPosStandardMap.put(2, 2);
        }
        mPosStandardMap.put(mVisibilityTextArray.size() - 2, 3);
        mPosStandardMap.put(mVisibilityTextArray.size() - 1, 4);

        // 黑白名单项
        GROUP_POSITION_VISIBILITY = mVisibilityTextArray.size() - 2;
        GROUP_POSITION_INVISIBILITY = mVisibilityTextArray.size() - 1;
    }

    /**
     * 设置当前前中的PARENT项
     * 
     * @param position
     */
    public void setCurrentChoosePosition(int position) {
        mCurrentChoosePosition = position;
        // 如果当前选中的前中内容非VISIBILITY和INVISIBILITY则将子列表的选择状态改为无选中
        if (position != GROUP_POSITION_VISIBILITY && position != GROUP_POSITION_INVISIBILITY) {
            mCurrentChildChoosePosition = CHILD_NOCHOOSE;
        }
    }

    public int getCurrentChoosePosition() {
        return mCurrentChoosePosition;
    }

    /**
     * 设置子列表的选中状态
     * 
     * @param posttion
     */
    public void setCurrentChildChoosePosttion(int posttion) {
        mCurrentChildChoosePosition = posttion;
    }

    @Override
    public int getGroupCount() {
        return mVisibilityTextArray.size();
    }

    /**
     * The extra child is the trailing "from contacts" row. A group with no saved lists therefore
     * still shows one child, and the other groups show none.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == GROUP_POSITION_VISIBILITY) {
            return mVisibleTags.size() + 1;
        } else if (groupPosition == GROUP_POSITION_INVISIBILITY) {
            return mInVisibleTags.size() + 1;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        // Group views are reused through convertView, so the radio icon and both texts are set
        // again on every call.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.weibo_view_item_visibility, null);
        }
        TextView typeTv = (TextView) convertView.findViewById(R.id.tv_type);
        TextView descriTv = (TextView) convertView.findViewById(R.id.tv_descri);
        ImageView chooseIv = (ImageView) convertView.findViewById(R.id.iv_visibility_choose);
        ImageView view = (ImageView) convertView.findViewById(R.id.view_line);

        if (groupPosition == mCurrentChoosePosition) {
            chooseIv.setImageResource(R.drawable.general_radiobutton_icon_pressed);
        } else {
            chooseIv.setImageResource(R.drawable.general_radiobutton_icon_normal);
        }
        typeTv.setText(mVisibilityTextArray.get(groupPosition));
        descriTv.setText(mVisibilityDescriTextArray.get(groupPosition));
        
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // Child rows are inflated fresh on every call, without reusing convertView.
        if (groupPosition == GROUP_POSITION_VISIBILITY
                || groupPosition == GROUP_POSITION_INVISIBILITY) {
            // The last child, at index equal to the tag list size, has no list behind it, so it
            // gets the contacts layout. The earlier indices read the tag list directly.
            if (getChildrenCount(groupPosition) == 1 || isLastChild) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.weibo_view_item_visibility_from_contacts, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.weibo_view_item_visibility_child, null);
                TextView typeTv = (TextView) convertView.findViewById(R.id.tv_type);
                ImageView chooseIv = (ImageView) convertView
                        .findViewById(R.id.iv_visibility_choose);

                // A child shows as selected only when its group is also the chosen group, because
                // the child index alone is shared by both groups.
                if (groupPosition == mCurrentChoosePosition
                        && childPosition == mCurrentChildChoosePosition) {
                    chooseIv.setImageResource(R.drawable.general_radiobutton_icon_pressed);
                } else {
                    chooseIv.setImageResource(R.drawable.general_radiobutton_icon_normal);
                }
                if (groupPosition == GROUP_POSITION_VISIBILITY) {
                    typeTv.setText(getUsersStringFromList(mVisibleTags.get(childPosition)));
                } else {
                    typeTv.setText(getUsersStringFromList(mInVisibleTags.get(childPosition)));
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {

        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    /**
     * 更新列表显示数据，在白名单或者黑名单末尾增加一项，超过TAGNUM项时移除最早的一项
     * 
     * @param tag 成员列表
     * @param visibleGroup true增加到VISIBLE中，false增加到INVISIBLE中
     */
    public void updateTag(List<User> tag, boolean visibleGroup) {
        if (tag != null) {
            if (visibleGroup) {
                mVisibleTags.add(tag);
                if (mVisibleTags.size() > TAGNUM) {
                    mVisibleTags.remove(0);
                }
            } else {
                mInVisibleTags.add(tag);
                if (mInVisibleTags.size() > TAGNUM) {
                    mInVisibleTags.remove(0);
                }
            }

            this.notifyDataSetChanged();
            updateCache();
        }
    }

    /**
     * 从缓存库中获取缓存数据
     */
    public void restoreFromCache() {
        final long startTime = System.currentTimeMillis();
        List<List<User>> allowTagCache = mPublichTagDao.getCache(true);
        List<List<User>> forbidTagCache = mPublichTagDao.getCache(false);

        if (allowTagCache != null) {
            mVisibleTags = allowTagCache;
        }

        if (forbidTagCache != null) {
            mInVisibleTags = forbidTagCache;
        }

        final long endTime = System.currentTimeMillis();

        this.notifyDataSetChanged();
    }

    /**
     * 更新同时刷新缓存库
     */
    private void updateCache() {
        final long startTime = System.currentTimeMillis();

        mPublichTagDao.updateCache(mVisibleTags, true);
        mPublichTagDao.updateCache(mInVisibleTags, false);

        final long endTime = System.currentTimeMillis();

    }

    /**
     * 将一个数组List的内容转换成字符串显示出来，子列表使用
     * 
     * @param userList
     * @return
     */
    public String getUsersStringFromList(List<User> userList) {
        if (userList == null || userList.size() == 0) {
            return "";
        }

        StringBuilder nameBuilder = new StringBuilder();
        // 避免过长的拼接，这里超过10个，改成10个加"..."
        int count = 0;
        for (User user : userList) {
            if (++count > GOURP_ITEM_PERSON_NAME_MAX_COUNT) {
                nameBuilder.append("...");
                break;
            }
            String displayName = UserHelper.getUserDisplayName(user);
            nameBuilder.append(displayName);
            nameBuilder.append(",");
        }
        String returnString = null;
        if (count <= GOURP_ITEM_PERSON_NAME_MAX_COUNT) {
            returnString = (nameBuilder.toString()).substring(0, nameBuilder.toString().length() - 1);
        } else {
            returnString = nameBuilder.toString();
        }
        return returnString;
    }

    /**
     * 判断当前选择的是否是展开项，且其下子列表为空，用于设置保存按钮是否可用
     * 
     * @return 返回当前选择父类是否是“更多可见”/“更多不可见”且子列表为空，如果其中有一个为否，返回假
     */
    public boolean emptyChoose() {

        return (mCurrentChoosePosition == GROUP_POSITION_VISIBILITY || mCurrentChoosePosition == GROUP_POSITION_INVISIBILITY)
                && getChildrenCount(mCurrentChoosePosition) == 1;
    }

    /**
     * 获取当前选中项属于权限的哪项值
     * 
     * @return int 例如：PUBLIC,PRIVTE等等
     */
    public int getChoosePermissionStanded() {
        // Example: with the follower option removed, row 2 returns 3. The lookup uses the group
        // row only, not the child choice.
        return mPosStandardMap.get(mCurrentChoosePosition);
    }

    /**
     * 设置当前选中权限
     * 
     * @param standedPosition 根据传值设置当前权限到页面，例如PUBLIC,PRIVATE等
     */
    public void setChoosePermissionStanded(int standedPosition) {
        // Reverse lookup over the map. A value with no matching row leaves position 0, and
        // setCurrentChoosePosition then clears the child choice unless 0 is a member-list group.
        int position = 0;
        for (Map.Entry<Integer, Integer> entry : mPosStandardMap.entrySet()) {
            if (entry.getValue() == standedPosition) {
                position = entry.getKey();
            }
        }
        this.setCurrentChoosePosition(position);
    }

    /**
     * 寻找成员列表的名称相同的坐标，找到后返回其位置
     * 
     * @param userList
     * @return 与首项相同或列表为空时返回0，否则返回1
     */
    public int matchChildPosition(List<User> userList) {
        // The comparison goes by joined display-name text, so two lists with the same first ten
        // names count as equal. Any chosen group other than the visible one is checked against the
        // invisible lists.
        int matchPoisition = 0;

        if (userList == null || userList.size() == 0) {
            return matchPoisition;
        } else if (mCurrentChoosePosition == GROUP_POSITION_VISIBILITY) {
            if (getUsersStringFromList(userList).equals(
                    getUsersStringFromList(mVisibleTags.get(0)))) {
                matchPoisition = 0;
            } else {
                matchPoisition = 1;
            }
        } else {
            if (getUsersStringFromList(userList).equals(
                    getUsersStringFromList(mInVisibleTags.get(0)))) {
                matchPoisition = 0;
            } else {
                matchPoisition = 1;
            }
        }

        return matchPoisition;
    }

    /**
     * 获取当前选中的数据列表
     * 
     * @return 返回一个List-User类型的成员列表
     */
    public List<User> getChooseUserData() {
        // Returns null when the chosen group is neither member-list group. Otherwise the chosen
        // child index is used as the list index.
        List<User> userData = null;
        if (mCurrentChoosePosition == GROUP_POSITION_VISIBILITY) {
            userData = mVisibleTags.get(mCurrentChildChoosePosition);
        } else if (mCurrentChoosePosition == GROUP_POSITION_INVISIBILITY) {
            userData = mInVisibleTags.get(mCurrentChildChoosePosition);
        }
        return userData;
    }

}
