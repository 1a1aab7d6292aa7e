/*
 * Stand-in for the page configuration service (page-config.example), written for this project:
 * it keeps the pages it was given (page name and business type -> page JSON: title and
 * categories of items) in memory and serves them. Pages are given with PUT /v0.1/pages/{name}
 * ?biz_type= (the body is the page), or at start from the JSON file named by the system property
 * page.standin.pages ({"name/biz_type": page, ...}). Not the real service.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PageConfigStandIn extends StandIn {

    public static final String PAGES_PROPERTY = "page.standin.pages";

    private final ObjectMapper mMapper = new ObjectMapper();
    private final Map<String, String> mPages = new HashMap<String, String>();

    public PageConfigStandIn() {
        String file = System.getProperty(PAGES_PROPERTY);
        if (file == null || file.isEmpty()) {
            return;
        }
        try {
            JsonNode pages = mMapper.readTree(new File(file));
            for (Iterator<Map.Entry<String, JsonNode>> it = pages.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> page = it.next();
                mPages.put(page.getKey(), mMapper.writeValueAsString(page.getValue()));
            }
        } catch (IOException e) {
            System.out.println("[page-config] cannot read " + file + ": " + e.getMessage());
        }
    }

    @Override
    public String[] hosts() {
        return new String[]{"page-config.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String[] p = path.replaceFirst("^/v0\\.1/", "").split("/");
        if (p.length != 2 || !"pages".equals(p[0])) {
            return Reply.error(404, "PAGE/NOT_FOUND", "no such call");
        }
        String key = p[1] + "/" + query.get("biz_type");
        if ("PUT".equals(method)) {
            mPages.put(key, mMapper.writeValueAsString(mMapper.readTree(body)));
        }
        String page = mPages.get(key);
        if (page == null) {
            return Reply.error(404, "PAGE/PAGE_NOT_FOUND", "no page " + key);
        }
        return Reply.json(200, page);
    }
}
