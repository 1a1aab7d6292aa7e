/*
 * Sorts a list of users in place, ordering them by a weight that a caller-supplied UserSortWeight
 * computes from sortKey and subSortKey, and returns the same list.
 */
package com.nd.smartcan.accountclient.utils;

import android.text.TextUtils;

import com.nd.smartcan.accountclient.UserSortWeight;
import com.nd.smartcan.accountclient.core.User;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserUtil {

	private UserUtil() {

	}

	/**
	 * 用户信息按权重排序，权重根据userSortWeight 决定
	 *
	 * @param users          用户列表
	 * @param sortKey        对应主排序标签
	 * @param subSortKey     对应次排序标签
	 * @param userSortWeight 用于计算权重
	 */
	public static List<User> sort(List<User> users, final String sortKey, final String subSortKey, final UserSortWeight userSortWeight) {
		// When users is null or empty, sortKey is empty, or userSortWeight is null, the list is
		// returned unsorted, and it may be null.
		if (null != users && !users.isEmpty() && !TextUtils.isEmpty(sortKey) && null != userSortWeight) {
			Collections.sort(users, new Comparator<User>() {
				@Override
				public int compare(User lhs, User rhs) {
					int finalSortWeight = userSortWeight.sortWeight(rhs, sortKey, subSortKey);
					// The result is rhs weight minus lhs weight, so higher weights come first.
					// Example: lhs weighs 2 and rhs weighs 5, giving 3, which is positive, so rhs
					// is placed before lhs.
					finalSortWeight = finalSortWeight - userSortWeight.sortWeight(lhs, sortKey, subSortKey);
					return finalSortWeight;
				}
			});
		}
		return users;
	}

}
