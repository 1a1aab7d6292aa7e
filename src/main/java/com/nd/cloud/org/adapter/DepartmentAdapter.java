/*
 * Department tree adapter that disables rows whose DepId is not in the given list. A null list
 * enables every row.
 */
package com.nd.cloud.org.adapter;

import com.nd.cloud.base.adapter.tree.TreeAdapter;
import com.nd.cloud.base.adapter.tree.TreeList;
import com.nd.cloud.org.entity.OrgDepartment;

import java.util.List;

/**
 * 选择部门的树：只有给定的部门可选（null 为全部可选）。
 */
public class DepartmentAdapter extends TreeAdapter<OrgDepartment> {

    private final List<Long> mEnableDepartmentIds;

    public DepartmentAdapter(TreeList dataSource, List<Long> enableDepartmentIds, TreeAdapterViewGetter viewGetter) {
        super(dataSource, viewGetter);
        mEnableDepartmentIds = enableDepartmentIds;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false while a list is set makes the list view ask isEnabled row by row.
        return mEnableDepartmentIds == null;
    }

    @Override
    public boolean isEnabled(int position) {
        // The long DepId is boxed to Long, so contains compares by value.
        return mEnableDepartmentIds == null || mEnableDepartmentIds.contains(getItem(position).getDepId());
    }
}
