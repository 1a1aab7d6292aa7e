/*
 * Holds the views of one person row: avatar, name, job, admin, principal, state and the check
 * view. An adapter can rebind them without looking them up again.
 */
package com.nd.cloud.org.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 人员行的视图。
 */
public class PeopleViewHolder {
    public ImageView avatar;
    public TextView name;
    public TextView job;
    public ImageView admin;
    public TextView principal;
    public TextView state;
    public CheckedTextView checked;
}
