/*
 * Checks the merged generated configuration two ways: through ConfigUtils' per-language component
 * map, and through the app factory's config manager. The first test reads the map without starting
 * the app. The second starts it from the splash with HostDriver and then looks up page and
 * component beans by URL and id.
 */
package com.nd.smartcan.appfactory;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.utils.ConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The merged generated configuration, as the app factory reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

    @Test
    public void everyLanguageListsTheSame92Components() {
        HashMap<String, List<ComponentEntry>> map = ConfigUtils.getComponentEntryMap();
        assertEquals(2, map.size());
        List<String> en = ids(map.get("en"));
        assertEquals(92, en.size());
        assertEquals("com.nd.sdp.uc_component", en.get(0));
        assertEquals("com.nd.smartcan.appfactory.main_component", en.get(1));
        // zh-CN must list the same ids in the same order as en, and a language missing from the
        // map, such as "fr", yields null.
        assertEquals(en, ids(ConfigUtils.getComponentEntries(map, "zh-CN")));
        assertNull(ConfigUtils.getComponentEntries(map, "fr"));
    }

    @Test
    public void pagesAreFoundByUrlAndByPageId() {
        // The beans below are read only after startApp has settled.
        new HostDriver().startApp();
        IConfigBean login = AppFactory.instance().getConfigManager().getPageConfigBean("cmp://com.nd.sdp.uc_component/login");
        assertEquals("cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab", login.getProperty("login_success_page"));
        IConfigBean tab = AppFactory.instance().getConfigManager()
                .getPageConfigBean("cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
        assertEquals(5, tab.getGroupItemCount("items"));
        // The group index is zero-based, so 2 is the third of the five items.
        assertEquals("cmp://com.nd.social.im/chat_list", tab.getProperty("items", 2, "page"));
        assertEquals("YOUR_ORG_ID", AppFactory.instance().getConfigManager()
                .getComponentConfigBean("com.nd.sdp.uc_component").getProperty("org"));
    }

    /**
     * Keeps list order, so the comparison above also checks ordering.
     */
    private static List<String> ids(List<ComponentEntry> entries) {
        List<String> ids = new ArrayList<String>();
        for (ComponentEntry entry : entries) {
            ids.add(entry.getId());
        }
        return ids;
    }
}
