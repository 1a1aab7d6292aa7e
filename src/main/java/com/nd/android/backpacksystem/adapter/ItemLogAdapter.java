/*
 * Shows item log entries as rows, with one ItemLogListItemView per entry. For log types 1 and 8 a
 * row also shows the sender's name. The name is taken from the log when it is already known;
 * otherwise it is requested from UserNameLoader with an ItemLogNameCallback. Each row is tagged
 * with its log id so that callback can find the row later. setLogs keeps the caller's list by
 * reference, and getCount reports 0 until it is set.
 */
package com.nd.android.backpacksystem.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.backpacksystem.util.UserNameLoader;
import com.nd.android.backpacksystem.sdk.bean.ItemLog;
import com.nd.android.backpacksystem.view.ItemLogListItemView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

public class ItemLogAdapter extends BaseAdapter {


    private Activity activity;
    private List<ItemLog> logs;


    public ItemLogAdapter(Activity activity){
        this.activity = activity;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    public void setLogs(List<ItemLog> logs){
        this.logs = logs;
    }
    @Override
    public int getCount() {
        return logs == null ? 0 : logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLogListItemView itemLogListItemView = null;
        if(convertView instanceof ItemLogListItemView){
            itemLogListItemView = (ItemLogListItemView) convertView;
        }else{
            itemLogListItemView = new ItemLogListItemView(activity);
        }
        // reset runs before the new data is applied, on new and recycled rows alike.
        itemLogListItemView.reset();
        ItemLog itemLog = logs.get(position);
        // The tag is the boxed log id. ItemLogNameCallback matches on it with findViewWithTag, and
        // a recycled row gets the new id here.
        itemLogListItemView.setTag(itemLog.getLogId());
        itemLogListItemView.setData(itemLog);
        int type = itemLog.getLogType();
        // Only log types 1 and 8 show a sender name.
        if(type == 1 || type == 8){
            int id = itemLog.getLogId();
            long uid = itemLog.getSourceUid();
            if(TextUtils.isEmpty(itemLog.getFromUserName())){
                // The returned value is shown at once. If the loader reports a name later, the
                // callback stores it on the log and updates the row.
                String name = UserNameLoader.getInstance().loadUserName(uid, id, new ItemLogNameCallback(this, itemLog, parent));
                itemLogListItemView.setFromUserName(name);
            }else{
                itemLogListItemView.setFromUserName(itemLog.getFromUserName());
            }
        }
        return itemLogListItemView;
    }
}
