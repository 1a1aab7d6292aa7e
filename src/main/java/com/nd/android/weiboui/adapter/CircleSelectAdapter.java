/*
 * Multi-select list of publish scopes. The selected state lives in each MicroblogScope's
 * isSelected field, so getSelectedScopeList just filters the current list and the state stays with
 * the objects the caller passed in.
 */
package com.nd.android.weiboui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布范围（圈子）的多选列表：点一行选中或取消它。
 */
public class CircleSelectAdapter extends BaseAdapter {

    private List<MicroblogScope> mScopes = new ArrayList<MicroblogScope>();

    public void setData(List<MicroblogScope> scopes) {
        // The list is kept as given, not copied, so toggles change the caller's scope objects;
        // null becomes an empty list.
        mScopes = scopes == null ? new ArrayList<MicroblogScope>() : scopes;
        notifyDataSetChanged();
    }

    /**
     * @return 选中的范围，按列表顺序
     */
    public List<MicroblogScope> getSelectedScopeList() {
        List<MicroblogScope> selected = new ArrayList<MicroblogScope>();
        for (MicroblogScope scope : mScopes) {
            // Keeps list order: for scopes A, B and C with A and C selected, the result is A then
            // C.
            if (scope.isSelected) {
                selected.add(scope);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return mScopes.size();
    }

    @Override
    public MicroblogScope getItem(int position) {
        return mScopes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.weibo_view_item_visibility_child, parent, false);
        }
        final MicroblogScope scope = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(scope.scopeName);
        ((ImageView) convertView.findViewById(R.id.iv_visibility_choose)).setImageResource(scope.isSelected
                ? R.drawable.general_radiobutton_icon_pressed : R.drawable.general_radiobutton_icon_normal);
        // Set again on every bind, so a recycled row toggles the scope it now shows, not the one
        // it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scope.isSelected = !scope.isSelected;
                // Redraws the list so the row's radio icon follows the new state.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
