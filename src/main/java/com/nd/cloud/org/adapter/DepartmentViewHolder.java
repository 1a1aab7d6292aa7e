/*
 * Holds the two checkable text views of a department row, so they are not looked up again on
 * rebind.
 */
package com.nd.cloud.org.adapter;

import android.widget.CheckedTextView;

/**
 * 部门行的视图：名称（勾选表示展开）与右侧的选择/编辑框。
 */
public class DepartmentViewHolder {
    public CheckedTextView name;
    public CheckedTextView checked;
}
