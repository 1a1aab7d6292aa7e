/*
 * Holds the data for one entry in the more-operations grid: its icon, its label, the action type
 * that clickOperateBtn dispatches on, and whether it starts selected. Instances are built in
 * MoreOperateDialogFragment and handed to the adapter, and the clicked entry is read back from its
 * view's tag.
 */
package com.nd.ele.android.exp.core.extra.more;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * More operate info
 */
class MoreOperateInfo {

    public enum OperateType {
        MARK,
        DESCRIBE,
        ANSWER_CARD,
        SUBMIT
    }

    @DrawableRes
    private int iconResId;
    @StringRes
    private int nameResId;
    private OperateType operateType;
    /**
     * Only the four-argument constructor sets this from a caller value; the dialog uses it to show
     * the mark entry already selected.
     */
    private boolean isSelect;

    public MoreOperateInfo(@DrawableRes int iconResId,
                           @StringRes int nameResId,
                           OperateType operateType,
                           boolean isSelect) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.operateType = operateType;
        this.isSelect = isSelect;
    }

    public MoreOperateInfo(@DrawableRes int iconResId,
                           @StringRes int nameResId,
                           OperateType operateType) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.operateType = operateType;
        this.isSelect = isSelect;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public OperateType getOperateType() {
        return operateType;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
