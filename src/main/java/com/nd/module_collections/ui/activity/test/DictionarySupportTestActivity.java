/*
 * Hosts a collection page fragment obtained at runtime. onCreate sets the layout, then
 * initFragment fires a synchronous AppFactory event with a source and tags map and adds the
 * returned Fragment to the container, and setupToolbar installs the toolbar with an up button. The
 * menu's two items drive the page through the DictCollectionsPage interface: one toggles the sort
 * mode and one reloads. sortMode starts at 102 and is sent to the page only when toggled, so the
 * page is never told the initial value.
 */
package com.nd.module_collections.ui.activity.test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.nd.module_collections.R;
import com.nd.module_collections.ui.expose.DictCollectionsConstants;
import com.nd.module_collections.ui.expose.DictCollectionsPage;
import com.nd.module_collections.ui.utils.MenuIconUtils;
import com.nd.sdp.android.common.res.CommonBaseCompatActivity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 词典
 */
public class DictionarySupportTestActivity extends CommonBaseCompatActivity implements DictCollectionsConstants {
    /**
     * Fragment shown in fragment_container, either restored by the fragment manager or obtained
     * from the event. It stays null if neither succeeds, and then every menu action except home
     * does nothing to the page.
     */
    private Fragment currentFragment;
    // 当前排序方式
    private int sortMode = 102;

    public DictionarySupportTestActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo);
        initFragment();
        setupToolbar();
    }

    private void setupToolbar() {
        Toolbar vToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(vToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        vToolbar.setTitle(R.string.collections_list);
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so a non-null
        // lookup skips building and adding a second one.
        currentFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (currentFragment == null) {
            MapScriptable scriptable = new MapScriptable();
            /**
             * "source" : 来源
             * "tags" : 标签
             */
            scriptable.put("source", "com.nd.android.sdp.dictionary_123456_1");
            scriptable.put("tags", new String[]{"成语"});

            // 触发同步事件，获取Fragment对象
            MapScriptable[] result = AppFactory.instance().triggerEventSync(this,
                    "collection_create_dictionary_fragment_event_sync",
                    scriptable);
            // 如果获取到数据，验证数据有效性
            if (result != null && result.length > 0 && result[0] != null) {
                MapScriptable mapScriptable = result[0];
                // The event result is accepted only when its first entry holds a Fragment under
                // "fragment"; any other outcome leaves the container empty.
                if (mapScriptable.containsKey("fragment")
                        && mapScriptable.get("fragment") instanceof Fragment) {
                    currentFragment = (Fragment) mapScriptable.get("fragment");
                    fragmentManager.beginTransaction().add(R.id.fragment_container, currentFragment)
                            .commit();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.collections_dict_activity_menu, menu);
        MenuItem pinyinItem = menu.findItem(R.id.action_pinyin);
        MenuItem timeItem = menu.findItem(R.id.action_time);

        MenuIconUtils.setIcon(pinyinItem, R.drawable.collections_btn_pinying);
        MenuIconUtils.setIcon(timeItem, R.drawable.collections_btn_time);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_pinyin) {
            // Toggles between 101 and 102: the page is sent the new value before the field is
            // updated, and any other stored value leaves the mode unchanged. Example: starting at
            // 102, one tap sends and stores 101, and a second tap sends and stores 102.
            if (sortMode == 101) {
                if (currentFragment instanceof DictCollectionsPage) {
                    ((DictCollectionsPage) currentFragment).changeBySort(102);
                }
                sortMode = 102;
            } else if (sortMode == 102) {
                if (currentFragment instanceof DictCollectionsPage) {
                    ((DictCollectionsPage) currentFragment).changeBySort(101);
                }
                sortMode = 101;
            }
        } else if (id == R.id.action_time) {
            // The time item only asks the page to reload and does not change sortMode.
            if (currentFragment instanceof DictCollectionsPage) {
                ((DictCollectionsPage) currentFragment).reload();
            }
        }

        return true;
    }
}
