/*
 * A filter option with a display name and a checked state.
 */
package com.nd.ent.filter;

/**
 * 筛选条件中的一项。
 */
public interface IFilterItem {

    String getName();

    boolean isChecked();

    void setChecked(boolean checked);
}
