/*
 * One quick blessing: a database id, a display order, the text, the owning uid and a resource
 * position.
 */
package com.nd.module_birthdaywishes.model;

/**
 * 一条快捷祝福；resId 为默认祝福数组中的位置，-1 为用户自己写的。
 */
public class BirthdayWishesQuickBlessing {

    private int _id;
    private int order;
    /**
     * Index into the default blessing array. -1 marks a blessing the user wrote, so check for it
     * before using the value as an index.
     */
    private int resId;
    private String text;
    private String uid;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
