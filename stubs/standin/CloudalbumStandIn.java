/*
 * Stand-in for the cloud album service (business catalogs, albums, photos, praises), written for
 * this project; not the real service. It keeps what it is sent in memory. The first time an owner
 * is asked for, it gets a catalog "Members" holding an album for each UC stand-in account, each
 * with one photo that every other account praised; the photo's picture (a plain 640×480 PNG made
 * with the catalog) is held by the content stand-in. Calls must be signed in (UC stand-in).
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CloudalbumStandIn extends StandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final List<Map<String, Object>> mCatalogs = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> mAlbums = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> mPhotos = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> mPraises = new ArrayList<Map<String, Object>>();
    private final List<String> mOwners = new ArrayList<String>();
    private final UcStandIn mUc;
    private final ContentStandIn mContent;

    public CloudalbumStandIn(UcStandIn uc, ContentStandIn content) {
        mUc = uc;
        mContent = content;
    }

    @Override
    public String[] hosts() {
        return new String[]{"cloudalbum.example"};
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        if (mUc.userOf(method, host, path, headers) == 0) {
            return Reply.error(401, "CLOUDALBUM/AUTH_DENIED", "sign in first");
        }
        if (query.containsKey("owner_uri") && query.containsKey("owner_type")) {
            startOwner(query.get("owner_uri"), query.get("owner_type"));
        }
        String[] parts = path.replaceFirst("^/v0\\.1", "").split("/");
        Map<String, Object> sent = body.length == 0 ? new LinkedHashMap<String, Object>()
                : JSON.readValue(new String(body, StandardCharsets.UTF_8), LinkedHashMap.class);
        String resource = parts.length > 1 ? parts[1] : "";
        if ("catalogs".equals(resource) && parts.length == 2) {
            if ("POST".equals(method)) {
                return create(mCatalogs, "catalog_id", sent, (long) mCatalogs.size() + 1);
            }
            return page(filter(mCatalogs, query, "owner_uri", "owner_type"), query, false);
        }
        if ("albums".equals(resource) && parts.length == 2) {
            if ("POST".equals(method)) {
                sent.put("photo_count", 0);
                return create(mAlbums, "album_id", sent, String.valueOf(mAlbums.size() + 1));
            }
            return page(filter(mAlbums, query, "owner_uri", "owner_type", "catalog_id", "user_id"), query, false);
        }
        if ("albums".equals(resource) && parts.length == 4 && "photos".equals(parts[3])) {
            Map<String, Object> album = find(mAlbums, "album_id", parts[2]);
            if (album == null) {
                return Reply.error(404, "CLOUDALBUM/ALBUM_NOT_FOUND", "no album " + parts[2]);
            }
            if ("POST".equals(method)) {
                sent.put("album_id", parts[2]);
                sent.put("praise_count", 0);
                sent.put("create_time", System.currentTimeMillis());
                album.put("photo_count", ((Number) album.get("photo_count")).intValue() + 1);
                album.put("image", sent.get("image"));
                return create(mPhotos, "photo_id", sent, String.valueOf(mPhotos.size() + 1));
            }
            Map<String, String> byAlbum = new LinkedHashMap<String, String>(query);
            byAlbum.put("album_id", parts[2]);
            return page(filter(mPhotos, byAlbum, "album_id"), query, false);
        }
        if ("photos".equals(resource) && parts.length == 4 && "praises".equals(parts[3])) {
            Map<String, Object> photo = find(mPhotos, "photo_id", parts[2]);
            if (photo == null) {
                return Reply.error(404, "CLOUDALBUM/PHOTO_NOT_FOUND", "no photo " + parts[2]);
            }
            Map<String, String> byPhoto = new LinkedHashMap<String, String>();
            byPhoto.put("photo_id", parts[2]);
            List<Map<String, Object>> praises = filter(mPraises, byPhoto, "photo_id");
            if ("POST".equals(method)) {
                for (Map<String, Object> praise : praises) {
                    if (praise.get("uri").equals(String.valueOf(sent.get("uri")))) {
                        return Reply.error(409, "CLOUDALBUM/PRAISE_EXISTS", "already praised");
                    }
                }
                Map<String, Object> praise = new LinkedHashMap<String, Object>();
                praise.put("photo_id", parts[2]);
                praise.put("uri", String.valueOf(sent.get("uri")));
                praise.put("create_time", System.currentTimeMillis());
                mPraises.add(praise);
                photo.put("praise_count", praises.size() + 1);
                return json(praise);
            }
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> praise : praises) {
                Map<String, Object> item = new LinkedHashMap<String, Object>(praise);
                item.remove("photo_id");
                items.add(item);
            }
            return page(items, query, true);
        }
        return Reply.error(404, "CLOUDALBUM/NOT_FOUND", method + " " + path);
    }

    /**
     * An owner's first catalog, "Members": an album per UC account with one photo that the other
     * accounts praised.
     */
    private void startOwner(String ownerUri, String ownerType) throws Exception {
        if (mOwners.contains(ownerType + ":" + ownerUri)) {
            return;
        }
        mOwners.add(ownerType + ":" + ownerUri);
        Map<String, Object> catalog = new LinkedHashMap<String, Object>();
        catalog.put("owner_uri", ownerUri);
        catalog.put("owner_type", ownerType);
        catalog.put("title", "Members");
        create(mCatalogs, "catalog_id", catalog, (long) mCatalogs.size() + 1);
        List<JSONObject> users = mUc.users();
        for (JSONObject user : users) {
            Map<String, Object> image = new LinkedHashMap<String, Object>();
            image.put("src", "cloudalbum-photo-" + (mPhotos.size() + 1));
            mContent.putPicture(String.valueOf(image.get("src")), "cloudalbum/" + image.get("src") + ".png", 0x4a90d9);
            image.put("mime", "png");
            image.put("width", 640);
            image.put("height", 480);
            Map<String, Object> album = new LinkedHashMap<String, Object>();
            album.put("owner_uri", ownerUri);
            album.put("owner_type", ownerType);
            album.put("catalog_id", catalog.get("catalog_id"));
            album.put("title", user.optString("nick_name"));
            album.put("category", 2);
            album.put("user_id", user.optString("user_id"));
            album.put("photo_count", 1);
            album.put("image", image);
            create(mAlbums, "album_id", album, String.valueOf(mAlbums.size() + 1));
            Map<String, Object> photo = new LinkedHashMap<String, Object>();
            photo.put("album_id", album.get("album_id"));
            photo.put("image", image);
            photo.put("praise_count", users.size() - 1);
            photo.put("create_time", System.currentTimeMillis());
            create(mPhotos, "photo_id", photo, String.valueOf(mPhotos.size() + 1));
            for (JSONObject admirer : users) {
                if (!admirer.optString("user_id").equals(user.optString("user_id"))) {
                    Map<String, Object> praise = new LinkedHashMap<String, Object>();
                    praise.put("photo_id", photo.get("photo_id"));
                    praise.put("uri", admirer.optString("user_id"));
                    praise.put("create_time", System.currentTimeMillis());
                    mPraises.add(praise);
                }
            }
        }
    }

    private static Reply create(List<Map<String, Object>> store, String idKey, Map<String, Object> sent, Object id)
            throws Exception {
        sent.put(idKey, id);
        store.add(sent);
        return json(sent);
    }

    private static Map<String, Object> find(List<Map<String, Object>> store, String key, String value) {
        for (Map<String, Object> item : store) {
            if (value.equals(String.valueOf(item.get(key)))) {
                return item;
            }
        }
        return null;
    }

    /**
     * @return the items whose given keys equal the query values (keys missing from the query
     * match anything)
     */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> store, Map<String, String> query,
                                                    String... keys) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : store) {
            boolean match = true;
            for (String key : keys) {
                String wanted = query.get(key);
                if (wanted != null && !wanted.isEmpty() && !wanted.equals(String.valueOf(item.get(key)))) {
                    match = false;
                }
            }
            if (match) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * A page by $offset and $limit (the newest first when newestFirst), without the owner keys.
     */
    private static Reply page(List<Map<String, Object>> items, Map<String, String> query, boolean newestFirst)
            throws Exception {
        List<Map<String, Object>> ordered = new ArrayList<Map<String, Object>>(items);
        if (newestFirst) {
            java.util.Collections.reverse(ordered);
        }
        int offset = query.containsKey("$offset") ? Math.max(0, Integer.parseInt(query.get("$offset"))) : 0;
        int limit = query.containsKey("$limit") ? Integer.parseInt(query.get("$limit")) : ordered.size();
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("total", ordered.size());
        List<Map<String, Object>> shown = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : ordered.subList(Math.min(offset, ordered.size()), Math.min(offset + limit, ordered.size()))) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>(item);
            copy.remove("owner_uri");
            copy.remove("owner_type");
            shown.add(copy);
        }
        result.put("items", shown);
        return json(result);
    }

    private static Reply json(Object value) throws Exception {
        return Reply.json(200, JSON.writeValueAsString(value));
    }
}
