/*
 * Builds the scope values used when choosing where a microblog is published. The public scope uses
 * ids 0 and 0. The my-school scope uses ids 1 and 0 with branch 17, and exists only when the
 * square menu includes the school-public item. addMySchoolScope puts that school scope into a copy
 * of a scope list, just ahead of the public one.
 */
package com.nd.android.weiboui.fragment.microblogList;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.business.SquareMenuManager;
import com.nd.android.weiboui.business.dao.MicroblogScopeDao;
import com.nd.android.weiboui.constant.WeiboConstant;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布范围：公开范围（0/0）、本校范围（广场栏目有 school_public 时，branch 17）与缓存的圈子名。
 */
public final class MicroblogScopeHelper {

    /** 本校范围的分支 */
    public static final int BRANCH_MY_SCHOOL = 17;

    private MicroblogScopeHelper() {
    }

    public static MicroblogScope getPublicScope() {
        // A new instance on each call, so compare with isSameScope rather than by reference.
        return new MicroblogScope("0", "0", null);
    }

    /**
     * @return 公开范围的标题（组件配置 public_microblog_title，未配置时为默认标题）
     */
    public static String getPublicTitle(Context context) {
        // Uses the bundled string when the configured title is null or empty.
        return TextUtils.isEmpty(WeiboComponent.PROPERTY_PUBLIC_MICROBLOG_TITLE)
                ? context.getString(R.string.weibo_public) : WeiboComponent.PROPERTY_PUBLIC_MICROBLOG_TITLE;
    }

    /**
     * @return 缓存的圈子中该 id 的名字，没有时为 null
     */
    public static String getScopeName(String scopeId) {
        // Queries the current uid's cached scopes from the database on every call; a null scopeId
        // always gives null.
        for (MicroblogScope scope : new MicroblogScopeDao().queryScopeList(GlobalSetting.getUid())) {
            if (scopeId != null && scopeId.equals(scope.scopeId)) {
                return scope.scopeName;
            }
        }
        return null;
    }

    /**
     * @param squareItems 广场的栏目
     * @return 有本校栏目时为本校范围，否则为 null
     */
    public static MicroblogScope getMySchoolScope(List<String> squareItems) {
        if (squareItems == null || !squareItems.contains(WeiboConstant.WEIBO_MENU_LIST.SCHOOL_PUBLIC)) {
            return null;
        }
        MicroblogScope scope = new MicroblogScope("1", "0", null);
        scope.branch = BRANCH_MY_SCHOOL;
        return scope;
    }

    /**
     * @return 发往公开范围时加上本校范围（排在公开范围之前，公开范围沿用它发出的微博）
     */
    public static List<MicroblogScope> addMySchoolScope(Context context, List<MicroblogScope> scopes) {
        MicroblogScope school = getMySchoolScope(SquareMenuManager.INSTANCE.getSquareItemList());
        // Works on a copy, so the caller's list is unchanged; without the school item or a public
        // scope the copy comes back as it was.
        List<MicroblogScope> result = new ArrayList<MicroblogScope>(scopes);
        if (school != null) {
            for (MicroblogScope scope : scopes) {
                if (getPublicScope().isSameScope(scope)) {
                    // Inserting at the public scope's index pushes it one place back, e.g. [A,
                    // Public] becomes [A, School, Public]; break stops after the first public
                    // scope.
                    result.add(result.indexOf(scope), school);
                    break;
                }
            }
        }
        return result;
    }
}
