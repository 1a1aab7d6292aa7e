/*
 * Stand-in for the page configuration service (page-config.example), written for this project
 * from the calls the settings make: pages of a business (biz_type) by name, each a title, a
 * description and categories of items. It holds the pages an administrator put there, starting
 * with this app's shortcut and invitation pages and those in the JSON file named by the system
 * property page.standin.pages ({"name/biz_type": page, ...}). Held in memory. Not the real service.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls (JSON, snake_case; errors {code, message}): GET v0.1/pages/{name}?biz_type=B gives the page
 * {page_title, description, locale, categories: [{category_name, items: [{item_id, type, item_name,
 * item_icon, target_uri, addition}]}]}; PUT v0.1/pages/{name}?biz_type=B {page} puts it.
 */
public class PageConfigStandIn extends StandIn {

    public static final String PAGES_PROPERTY = "page.standin.pages";

    private final ObjectMapper mMapper = new ObjectMapper();
    private final Map<String, Map<String, Object>> mPages = new HashMap<String, Map<String, Object>>();

    public PageConfigStandIn() {
        // the administrator's pages for this app: home-screen shortcuts and the invitation card
        put("SHORTCUT", "default", page("Shortcuts", null, item("1", "My relations",
                "cmp://com.nd.social.component.relationship/relationShipManage"), item("2", "Version history",
                "cmp://com.nd.social.appsetting/historyVersion")));
        put("INVITING", "default", page("Join me", "Write your next essay with us.",
                item("1", "Download", "https://download.example/cxzwds")));
        String file = System.getProperty(PAGES_PROPERTY);
        if (file != null && !file.isEmpty()) {
            try {
                Map<String, Map<String, Object>> pages = mMapper.readValue(new File(file), Map.class);
                for (Map.Entry<String, Map<String, Object>> page : pages.entrySet()) {
                    String[] nameAndBiz = page.getKey().split("/", 2);
                    put(nameAndBiz[1], nameAndBiz[0], page.getValue());
                }
            } catch (IOException e) {
                System.out.println("[page-config] cannot read " + file + ": " + e.getMessage());
            }
        }
    }

    @Override
    public String[] hosts() {
        return new String[]{"page-config.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String[] p = path.split("/");
        // "", "v0.1", "pages", name
        if (p.length != 4 || !"pages".equals(p[2]) || query.get("biz_type") == null) {
            return Reply.error(404, "PAGE/NOT_FOUND", "no such resource");
        }
        if ("PUT".equals(method)) {
            put(query.get("biz_type"), p[3], mMapper.readValue(body, Map.class));
        }
        Map<String, Object> page = mPages.get(query.get("biz_type") + "/" + p[3]);
        return page == null ? Reply.error(404, "PAGE/NOT_FOUND", "no page " + p[3])
                : Reply.json(200, mMapper.writeValueAsString(page));
    }

    private void put(String bizType, String name, Map<String, Object> page) {
        mPages.put(bizType + "/" + name, page);
    }

    private static Map<String, Object> page(String title, String description, Map<String, Object>... items) {
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> item : items) {
            list.add(item);
        }
        Map<String, Object> category = new LinkedHashMap<String, Object>();
        category.put("category_name", "");
        category.put("items", list);
        Map<String, Object> page = new LinkedHashMap<String, Object>();
        page.put("page_title", title);
        page.put("description", description);
        List<Object> categories = new ArrayList<Object>();
        categories.add(category);
        page.put("categories", categories);
        return page;
    }

    /**
     * A link (type 1).
     */
    private static Map<String, Object> item(String id, String name, String target) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("item_id", id);
        item.put("type", 1);
        item.put("item_name", name);
        item.put("target_uri", target);
        item.put("addition", "{}");
        return item;
    }
}
