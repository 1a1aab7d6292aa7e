/*
 * Builds a tab bar from a page configuration. onCreate reads the configuration named by the pageid
 * extra, adds one weighted button per configured item up to eight, and selects the first tab.
 * selectTab shows the tab's text as the title and opens its page through AppFactory when the page
 * URL is valid; otherwise it shows the empty view.
 */
package com.nd.component;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * 主页：页签取自页面配置（pageid）的 items（text、page）。选中的页签名显示在上方；
 * 页签的组件在本应用中时打开该组件的页面，否则页签下为空页。
 */
public class MainActivity extends Activity {

    /**
     * Fixed ids for the generated buttons; the array length caps the tab count at eight, and extra
     * configured items are dropped.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_0, R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3,
            R.id.main_tab_4, R.id.main_tab_5, R.id.main_tab_6, R.id.main_tab_7};

    private IConfigBean mTabs;
    private TextView mTitle;
    private View mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_main);
        mTitle = (TextView) findViewById(R.id.main_tab_title);
        mEmpty = findViewById(R.id.main_tab_empty);
        String pageId = getIntent().getStringExtra("pageid");
        // A missing pageid falls back to the "tab" configuration.
        mTabs = AppFactory.instance().getConfigManager().getPageConfigBean(
                "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=" + (pageId == null ? "tab" : pageId));
        LinearLayout bar = (LinearLayout) findViewById(R.id.main_tab_bar);
        // A missing configuration yields no tabs and no initial selection.
        int count = mTabs == null ? 0 : Math.min(mTabs.getGroupItemCount("items"), TAB_IDS.length);
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            Button tab = new Button(this);
            tab.setId(TAB_IDS[i]);
            tab.setText(mTabs.getProperty("items", i, "text"));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (count > 0) {
            selectTab(0);
        }
    }

    private void selectTab(int index) {
        mTitle.setText(mTabs.getProperty("items", index, "text"));
        String page = mTabs.getProperty("items", index, "page");
        boolean present = !TextUtils.isEmpty(page) && AppFactory.instance().isValidPageUrl(new PageUri(page));
        mEmpty.setVisibility(present ? View.GONE : View.VISIBLE);
        if (present) {
            AppFactory.instance().goPage(this, page);
        }
    }
}
