/*
 * Looks up an instant-messaging group's avatar, basic info and member list by firing synchronous
 * events at the IM component, and builds coloured role tags for member names. displayGroupAvatar
 * runs getGroupBaseInfoFromIM inside an Rx Observable and hands the avatar URL to Universal Image
 * Loader, which falls back to a placeholder drawable when loading fails. getGroupMembersFromIM
 * parses the event reply in a fixed order: loadRoleInfos builds a role-id lookup and finds the
 * largest numeric role id, then loadMemberInfos attaches role data to each member.
 * generateGroupMemberNameTags later reads those member fields to pick a tag colour through
 * getSpan.
 */
package com.nd.module_cloudalbum.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.group.GroupBaseInfo;
import com.nd.module_cloudalbum.sdk.bean.group.GroupMember;
import com.nd.module_cloudalbum.sdk.bean.group.GroupRole;
import com.nd.module_cloudalbum.ui.widget.RoundedBackgroundSpan;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import utils.DisplayUtil;

/**
 * 私信组相关工具类
 */
public class ImGroupUtil {
    /**
     * Both IM lookups check that a component with this id is registered before firing any event,
     * and return null when it is not.
     */
    private static final String COMPONENT_ID_IM = "com.nd.social.im";
    /**
     * Reply keys: the member query reply holds a roleInfos list of maps with roleId, roleName and
     * permission, and a gMemberInfos list of maps keyed by uid and roleId; the group query reply
     * holds maps with gid, gName and gAvatar.
     */
    private static final String KEY_ROLEINFOS = "roleInfos";
    private static final String KEY_ROLEID = "roleId";
    private static final String KEY_ROLENAME = "roleName";
    private static final String KEY_PERMISSION = "permission";
    private static final String KEY_GROUP_MEMBERINFOS = "gMemberInfos";
    private static final String KEY_UID = "uid";
    private static final String KEY_GAVATAR = "gAvatar";
    private static final String KEY_GNAME = "gName";
    private static final String KEY_RETCODE = "retCode";
    private static final String KEY_GID = "gid";
    private static final String KEY_GIDS = "gids";
    /** 私信组成员名字标签背景边框 */
    public static final int GROUP_MEMBER_NAME_TAG_BG_PADDING = 3;
    /** 私信组成员名字标签背景圆角 */
    public static final int GROUP_MEMBER_NAME_TAG_BG_RADIUS = 2;

    private ImGroupUtil() {
    }

    /**
     * 设置私信组头像
     *
     * @param context   上下文对象
     * @param groupId       私信组gid
     * @param imageView ImageView对象
     */
    public static void displayGroupAvatar(final Context context, final String groupId,
                                          final ImageView imageView) {
        // The same resource serves as the loader's default image in the display options and as the
        // drawable fallback URI in the overload below.
        final int placeholder = R.drawable.contentservice_ic_circle_default;
        displayGroupAvatar(context, groupId, imageView, placeholder,
                ContentServiceAvatarManager.getDisplayOptions(true, placeholder));
    }

    /**
     * 设置私信组头像
     *
     * @param context   上下文对象
     * @param groupId       私信组gid
     * @param imageView ImageView对象
     */
    public static void displayGroupAvatar(final Context context, final String groupId,
                                          final ImageView imageView, final int placeholderResId, final DisplayImageOptions options) {
        final String fallbackUri = "drawable://" + placeholderResId;
        // Receives exactly one avatar URL from the Observable below and displays it; completion
        // and errors need no handling because the source never reports an error.
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                showAvatar(s);
            }

            private void showAvatar(final String avatarUrl) {
                ImageLoader.getInstance().displayImage(avatarUrl, imageView, options,
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                // Only swaps in the placeholder when the failed URI is the one
                                // this call requested, and only if the target is still an
                                // ImageView.
                                if (avatarUrl.equals(s) && view != null
                                        && view instanceof ImageView) {
                                    ImageLoader.getInstance().displayImage(fallbackUri,
                                            (ImageView) view, options);
                                }
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }

                            public void onLoadingProgress(long l, long l1) {
                            }
                        });
            }
        };
        // The IM lookup is a synchronous event call, so it runs inside the Observable, composed
        // with RxUtil's scheduling transformer, rather than directly in the caller.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Stays empty when the group is unknown or the IM component is missing, and the
                // empty string is then passed to the image loader as the URI.
                String result = "";
                try {
                    GroupBaseInfo info = getGroupBaseInfoFromIM(context, groupId);
                    if (info != null) {
                        result = info.getGavatar();
                    }
                } catch (NullPointerException ignored) {
                    // A NullPointerException during the lookup sends the placeholder URI instead,
                    // so the view still gets an image.
                    result = fallbackUri;
                }
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).compose(RxUtil.<String>subscribeOnNewThreadAndObserveOnAndroidMainThread())
                .subscribe(subscriber);
    }

    /**
     * 生成私信组成员名字标签
     *
     * @param context 上下文对象
     * @param member    私信组成员对象
     * @return 标签（{@code null}表示无标签）
     */
    public static CharSequence generateGroupMemberNameTags(Context context, GroupMember member) {
        // Stays null unless a tag is built; callers treat null as no tag.
        CharSequence spanned = null;
        // A tag needs a uid and a role name, and the member must not be flagged by setMinRole,
        // which loadMemberInfos sets for the largest numeric role id in the group.
        if (context != null && member != null && !TextUtils.isEmpty(member.getUid())
                && !TextUtils.isEmpty(member.getRoleName()) && !member.isMinRole()) {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            String name = member.getRoleName();
            // The member's role id is read as a decimal number to pick the tag colour. A
            // non-numeric id leaves the rank at 0, so no tag is added.
            int rank = 0;
            try {
                rank = Integer.parseInt(member.getRole());
            } catch (NumberFormatException e) {
                Log.e("ImGroupUtil", "role id is not numeric", e);
            }
            // Ranks 1 to 6 each get their own background colour, any rank above 6 reuses the sixth
            // colour, and 0 or a negative rank appends nothing; for example role "9" gets the
            // sixth colour and role "0" gets no tag.
            switch (rank) {
                case 1:
                    spanBuilder.append(getSpan(context,
                            R.color.cloudalbum_group_role_color_first,
                            R.color.cloudalbum_group_member_name_fg, name));
                    break;
                case 2:
                    spanBuilder.append(getSpan(context,
                            R.color.cloudalbum_group_role_color_second,
                            R.color.cloudalbum_group_member_name_fg, name));
                    break;
                case 3:
                    spanBuilder.append(getSpan(context,
                            R.color.cloudalbum_group_role_color_third,
                            R.color.cloudalbum_group_member_name_fg, name));
                    break;
                case 4:
                    spanBuilder.append(getSpan(context,
                            R.color.cloudalbum_group_role_color_fourth,
                            R.color.cloudalbum_group_member_name_fg, name));
                    break;
                case 5:
                    spanBuilder.append(getSpan(context,
                            R.color.cloudalbum_group_role_color_fifth,
                            R.color.cloudalbum_group_member_name_fg, name));
                    break;
                case 6:
                    spanBuilder.append(getSpan(context,
                            R.color.cloudalbum_group_role_color_sixth,
                            R.color.cloudalbum_group_member_name_fg, name));
                    break;
                default:
                    if (rank > 6) {
                        spanBuilder.append(getSpan(context,
                                R.color.cloudalbum_group_role_color_sixth,
                                R.color.cloudalbum_group_member_name_fg, name));
                    }
                    break;
            }
            // Returns the builder only if a span was appended, so an unmatched rank yields null
            // rather than an empty string.
            if (spanBuilder.length() != 0) {
                spanned = spanBuilder;
            }
        }
        return spanned;
    }

    /**
     * 获取私信组基本信息
     *
     * @param context 上下文对象
     * @param gid     私信组gid
     * @return 私信组基本信息对象
     */
    public static GroupBaseInfo getGroupBaseInfoFromIM(Context context, String gid) {
        // Stays null for an empty gid, a missing IM component, an empty reply or a reply with no
        // usable gid entry.
        GroupBaseInfo result = null;
        if (!TextUtils.isEmpty(gid)
                && AppFactory.instance().getComponent(COMPONENT_ID_IM) != null) {
            MapScriptable map = new MapScriptable();
            List<String> gids = new ArrayList<>();
            gids.add(gid);
            // The query event takes a list of gids; only the one requested gid is sent.
            map.put(KEY_GIDS, gids);
            MapScriptable[] map2 = AppFactory.instance().triggerEventSync(context,
                            "im_event_query_groups_info", map);
            if (map2 != null && map2.length > 0) {
                // Success
                List<Map<String,Object>> gInfos = (List<Map<String,Object>>)map2[0].get("gInfos");
                if (gInfos != null && !gInfos.isEmpty()) {
                    for (Map<String, Object> info : gInfos) {
                        // An entry counts only if its gid is a non-empty String; name and avatar
                        // are optional and are copied only when they are Strings.
                        if (info != null && info.containsKey(KEY_GID)
                                && info.get(KEY_GID) instanceof String
                                && !TextUtils.isEmpty((String)info.get(KEY_GID))) {
                            result = new GroupBaseInfo();
                            result.setGid((String)info.get(KEY_GID));
                            if (info.containsKey(KEY_GNAME) && info.get(KEY_GNAME) instanceof String) {
                                result.setGname((String)info.get(KEY_GNAME));
                            }
                            if (info.containsKey(KEY_GAVATAR) && info.get(KEY_GAVATAR) instanceof String) {
                                result.setGavatar((String)info.get(KEY_GAVATAR));
                            }
                            // Stops at the first valid entry, so further entries in gInfos are
                            // ignored.
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取私信组成员信息
     *
     * @param context 上下文对象
     * @param gid     私信组gid
     * @return 私信组成员信息列表
     */
    public static List<GroupMember> getGroupMembersFromIM(Context context, long gid) {
        try {
            List<GroupMember> result = null;
            // A gid of 0 or a missing IM component skips the query and returns null.
            if (gid != 0 && AppFactory.instance().getComponent(COMPONENT_ID_IM) != null) {
                MapScriptable map = new MapScriptable();
                map.put(KEY_GID, String.valueOf(gid));
                MapScriptable[] result2 = AppFactory.instance().triggerEventSync(context,
                                "im_event_query_group_members", map);
                // Success means the first reply map carries an Integer retCode equal to 0; any
                // other value, or a non-Integer, returns null.
                if (result2 != null && result2.length > 0
                        && result2[0].get(KEY_RETCODE) instanceof Integer
                        && (((Integer)result2[0].get(KEY_RETCODE)).intValue() == 0)) {
                    // Success
                    Pair<ArrayMap<String, GroupRole>, String> roleInfos = loadRoleInfos(result2[0]);
                    result = loadMemberInfos(result2[0], roleInfos);
                }
            }
            return result;
        } catch (NullPointerException e) {
            Log.e("ImGroupUtil", "getGroupMembersFromIM error: ", e);
            // Any NullPointerException while querying or parsing the reply is logged and reported
            // as null, the same result as a failed query.
            return null;
        }
    }

    /**
     * 获取圆角矩形背景文字
     * @param context       上下文对象
     * @param backgroundRes 背景色资源id
     * @param textRes       文字色资源id
     * @param name          文字
     * @return 圆角矩形背景文字
     */
    private static SpannableStringBuilder getSpan(Context context, @ColorRes int backgroundRes,
                                                  @ColorRes int textRes, String name) {
        // Appends the name plus one trailing space; the span stops before that space, so adjacent
        // tags or text are visually separated.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(name);
        span.append(" ");

        RoundedBackgroundSpan span1 = new RoundedBackgroundSpan(
                context.getResources().getColor(backgroundRes),
                context.getResources().getColor(textRes));
        // Padding and corner radius are given in dp and converted to pixels for the current screen
        // density, 3 dp and 2 dp respectively.
        span1.setPadding(DisplayUtil.dip2px(context, GROUP_MEMBER_NAME_TAG_BG_PADDING));
        span1.setCornerRadius(DisplayUtil.dip2px(context, GROUP_MEMBER_NAME_TAG_BG_RADIUS));
        // For the name "Admin" the builder holds "Admin " of length 6, so the background span
        // covers indices 0 to 5, exactly the name.
        span.setSpan(span1, 0, span.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 从map中解析角色信息列表
     *
     * @param map   map对象
     * @return 角色信息列表
     */
    private static Pair<ArrayMap<String, GroupRole>, String> loadRoleInfos(MapScriptable map) {
        Pair<ArrayMap<String, GroupRole>, String> result = null;
        if (map != null && map.containsKey(KEY_ROLEINFOS)) {
            List<Map<String, Object>> role_infos = (List<Map<String, Object>>) map.get(KEY_ROLEINFOS);
            if (role_infos != null && !role_infos.isEmpty()) {
                // Tracks the largest numeric role id seen; -1 means no id has parsed yet.
                int rank = -1;
                ArrayMap<String, GroupRole> map2 = new ArrayMap<>();
                Iterator<Map<String, Object>> iter = role_infos.iterator();
                while (iter.hasNext()) {
                    Map<String, Object> map_role = iter.next();
                    if (map_role.containsKey(KEY_ROLEID)) {
                        GroupRole message = new GroupRole();
                        String id = null;
                        if (map_role.get(KEY_ROLEID) instanceof String) {
                            // Only String role ids are stored; a non-String roleId leaves id null
                            // and the role is dropped below.
                            id = String.valueOf(map_role.get(KEY_ROLEID));
                            message.setRoleId(id);
                            if (!TextUtils.isEmpty(id)) {
                                try {
                                    int i = Integer.parseInt(id);
                                    // Non-numeric ids are logged and kept in the lookup, but never
                                    // affect the largest-id value.
                                    if (i > rank) {
                                        rank = i;
                                    }
                                } catch (Exception e) {
                                    Log.e("loadRoleInfos", "error", e);
                                }
                            }
                        }
                        if (map_role.get(KEY_ROLENAME) instanceof String) {
                            message.setRoleName(String.valueOf(map_role.get(KEY_ROLENAME)));
                        }
                        if (map_role.get(KEY_PERMISSION) instanceof String) {
                            message.setPermission(String.valueOf(map_role.get(KEY_PERMISSION)));
                        }
                        // Roles with an empty or missing id are parsed but not stored, so members
                        // cannot reference them.
                        if (!TextUtils.isEmpty(id)) {
                            map2.put(id, message);
                        }
                    }
                }
                // The pair's second element is the largest numeric id as a string, or "" when none
                // parsed; for ids "1", "2" and "5" it is "5".
                result = new Pair<ArrayMap<String, GroupRole>, String>(map2,
                        rank >= 0 ? String.valueOf(rank) : "");
            }
        }
        return result;
    }

    /**
     * 从map中解析成员信息列表
     *
     * @param map   map对象
     * @return 成员信息列表
     */
    private static List<GroupMember> loadMemberInfos(MapScriptable map,
                                          Pair<ArrayMap<String, GroupRole>, String> role) {
        if (map != null
                && map.containsKey(KEY_GROUP_MEMBERINFOS)) {
            List<Map<String, Object>> member_infos = (List<Map<String, Object>>) map.get(KEY_GROUP_MEMBERINFOS);
            if (member_infos != null && !member_infos.isEmpty()) {
                // A non-null list is returned whenever gMemberInfos is non-empty, even if no entry
                // carries a uid.
                List<GroupMember> result = new ArrayList<>();
                Iterator<Map<String, Object>> iter = member_infos.iterator();
                while (iter.hasNext()) {
                    Map<String, Object> map_member = iter.next();
                    if (map_member.containsKey(KEY_UID)) {
                        GroupMember message = new GroupMember();
                        // An entry with a uid key whose value is not a String still produces a
                        // member, just without a uid.
                        if (map_member.get(KEY_UID) instanceof String) {
                            message.setUid(String.valueOf(map_member.get(KEY_UID)));
                        }
                        // 解析私信组角色相关信息
                        if (role != null && role.first != null && !role.first.isEmpty()
                                && map_member.get(KEY_ROLEID) instanceof String
                                && role.first.containsKey(map_member.get(KEY_ROLEID))) {
                            GroupRole message2 = role.first.get(map_member.get(KEY_ROLEID));
                            if (message2 != null) {
                                message.setRole(message2.getRoleId());
                                message.setRoleName(message2.getRoleName());
                                // A member is flagged when its role id equals the largest numeric
                                // role id; for lookup second "5", a member with role "5" gets true
                                // and one with role "1" gets false.
                                boolean isMinRole = false;
                                if (role.second != null) {
                                    isMinRole = role.second.equals(message2.getRoleId());
                                }
                                message.setMinRole(isMinRole);
                                message.setPermission(message2.getPermission());
                            }
                        }
                        // Members whose role could not be resolved are still added, with role
                        // fields unset.
                        result.add(message);
                    }
                }
                return result;
            }
        }
        // Returned when the reply has no gMemberInfos key or the list is null or empty.
        return null;
    }
}
