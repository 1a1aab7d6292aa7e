/*
 * Stand-in for the app's version servers, written for this project: the version history
 * (records.example, the configuration's history_url) and the update check (upgrades.example, its
 * update_host). Both read one list of released versions, which a release adds to, starting with
 * those in the JSON file named by the system property app.standin.versions ({"app": [version, ...]},
 * oldest first). Holds it in memory. Not the real services.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Calls (JSON, snake_case; errors {code, message}):
 * POST v0.1/apps/{app}/versions {version_name, version_code, version_describe, download_url}
 * releases a version (either host); GET v0.1/apps/{app}/versions?offset&amp;limit gives {count, items},
 * newest first, each with its publish_time (records.example); GET v0.1/apps/{app}/upgrade?version_code=N gives {have_new_version,
 * version_name, version_code, version_describe, download_url} (upgrades.example).
 */
public class AppVersionStandIn extends StandIn {

    public static final String VERSIONS_PROPERTY = "app.standin.versions";

    private final ObjectMapper mMapper = new ObjectMapper();
    private final Map<String, List<Map<String, Object>>> mVersions = new HashMap<String, List<Map<String, Object>>>();

    public AppVersionStandIn() {
        String file = System.getProperty(VERSIONS_PROPERTY);
        if (file != null && !file.isEmpty()) {
            try {
                Map<String, List<Map<String, Object>>> apps = mMapper.readValue(new File(file), Map.class);
                for (Map.Entry<String, List<Map<String, Object>>> app : apps.entrySet()) {
                    List<Map<String, Object>> versions = new ArrayList<Map<String, Object>>();
                    mVersions.put(app.getKey(), versions);
                    for (Map<String, Object> version : app.getValue()) {
                        Reply reply = release(versions, version);
                        if (reply.status != 201) {
                            System.out.println("[app-version] " + version + " not released: " + new String(reply.body, "UTF-8"));
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("[app-version] cannot read " + file + ": " + e.getMessage());
            }
        }
    }

    @Override
    public String[] hosts() {
        return new String[]{"records.example", "upgrades.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        String[] p = path.split("/");
        // "", "v0.1", "apps", app, what
        if (p.length != 5 || !"v0.1".equals(p[1]) || !"apps".equals(p[2])) {
            return Reply.error(404, "VERSION/NOT_FOUND", "no such resource");
        }
        List<Map<String, Object>> versions = mVersions.get(p[3]);
        if (versions == null) {
            versions = new ArrayList<Map<String, Object>>();
            mVersions.put(p[3], versions);
        }
        try {
            if ("versions".equals(p[4]) && "POST".equals(method)) {
                return release(versions, mMapper.readValue(body, Map.class));
            }
            if ("versions".equals(p[4])) {
                int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
                int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 20;
                if (offset < 0 || limit < 0) {
                    return Reply.error(400, "VERSION/PARAM_ERROR", "invalid page");
                }
                Map<String, Object> out = new LinkedHashMap<String, Object>();
                out.put("count", versions.size());
                out.put("items", versions.subList(Math.min(offset, versions.size()), Math.min(offset + limit, versions.size())));
                return Reply.json(200, mMapper.writeValueAsString(out));
            }
            if ("upgrade".equals(p[4])) {
                long current = Long.parseLong(query.get("version_code"));
                Map<String, Object> latest = versions.isEmpty() ? null : versions.get(0);
                boolean newer = latest != null && ((Number) latest.get("version_code")).longValue() > current;
                Map<String, Object> out = new LinkedHashMap<String, Object>();
                out.put("have_new_version", newer);
                if (newer) {
                    out.put("version_name", latest.get("version_name"));
                    out.put("version_code", latest.get("version_code"));
                    out.put("version_describe", latest.get("version_describe"));
                    out.put("download_url", latest.get("download_url"));
                }
                return Reply.json(200, mMapper.writeValueAsString(out));
            }
        } catch (NumberFormatException e) {
            return Reply.error(400, "VERSION/PARAM_ERROR", "invalid number");
        } catch (NullPointerException e) {
            return Reply.error(400, "VERSION/PARAM_ERROR", "missing parameter");
        }
        return Reply.error(404, "VERSION/NOT_FOUND", "no such resource");
    }

    private Reply release(List<Map<String, Object>> versions, Map<String, Object> version) throws Exception {
        if (!(version.get("version_code") instanceof Number) || version.get("version_name") == null) {
            return Reply.error(400, "VERSION/PARAM_ERROR", "version_name and version_code are required");
        }
        long code = ((Number) version.get("version_code")).longValue();
        if (!versions.isEmpty() && ((Number) versions.get(0).get("version_code")).longValue() >= code) {
            return Reply.error(409, "VERSION/NOT_NEWER", "version_code must grow");
        }
        Map<String, Object> stored = new LinkedHashMap<String, Object>();
        stored.put("version_name", version.get("version_name"));
        stored.put("version_code", code);
        stored.put("version_describe", version.get("version_describe"));
        stored.put("download_url", version.get("download_url"));
        stored.put("publish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        versions.add(0, stored);
        return Reply.json(201, mMapper.writeValueAsString(stored));
    }
}
