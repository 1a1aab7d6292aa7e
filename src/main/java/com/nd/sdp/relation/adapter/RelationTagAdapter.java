/*
 * Shows string tags, each with a red or blue selector background chosen once by bgType. It also
 * stores a lastChoose index for callers, which binding never reads.
 */
package com.nd.sdp.relation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

public class RelationTagAdapter extends BaseQuickAdapter<String> {

    /**
     * Exactly 1 picks the red selector; any other value picks blue. The constructor always
     * overwrites the default.
     */
    private int bgType = 1;

    /**
     * Starts at -1. Setting it triggers no redraw.
     */
    private int lastChoose = -1;

    public RelationTagAdapter(List<String> data, int bgType) {
        super(R.layout.relationship_tag_item, data);
        this.bgType = bgType;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getLastChoose() {
        return lastChoose;
    }

    public void setLastChoose(int lastChoose) {
        this.lastChoose = lastChoose;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tag_name, item);
        if(bgType == 1){
            helper.setBackgroundRes(R.id.tag_name, R.drawable.relation_choose_item_red_selector);
        }else {
            helper.setBackgroundRes(R.id.tag_name, R.drawable.relation_choose_item_blue_selector);
        }
    }
}
