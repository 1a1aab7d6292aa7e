/*
 * Filter option whose name is fixed at construction. The checked flag starts false and changes
 * only through setChecked.
 */
package com.nd.ent.filter;

/**
 * 只有名称的筛选项。
 */
public class SimpleFilterItem implements IFilterItem {

    private final String mName;
    private boolean mChecked;

    public SimpleFilterItem(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
