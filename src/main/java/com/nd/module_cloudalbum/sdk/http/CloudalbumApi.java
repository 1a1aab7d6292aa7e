/*
 * Builds REST URLs for the cloud album service and makes blocking requests through ClientResource,
 * returning parsed result models or throwing ResourceException. Shared helpers add owner and
 * paging query parameters. getAllPhotos chains getPhotos pages into a single result, and callers
 * such as the photo viewer run it on a background thread.
 */
package com.nd.module_cloudalbum.sdk.http;

import android.net.Uri;

import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Catalog;
import com.nd.module_cloudalbum.sdk.model.ResultGetAlbums;
import com.nd.module_cloudalbum.sdk.model.ResultGetCatalogs;
import com.nd.module_cloudalbum.sdk.model.ResultGetPhotos;
import com.nd.module_cloudalbum.sdk.model.ResultGetPraise;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.HashMap;
import java.util.Map;

/**
 * 云相册服务的请求：所有者的业务分类、相册、相册中的照片、照片的赞。
 */
public final class CloudalbumApi {

    public static final String BASE_URL = "https://cloudalbum.example/v0.1";

    private CloudalbumApi() {
    }

    /**
     * The owner is optional. When given, its uri and type are appended as owner_uri and
     * owner_type, and Uri.Builder encodes them.
     */
    private static Uri.Builder url(String path, AlbumOwner owner) {
        Uri.Builder builder = Uri.parse(BASE_URL + path).buildUpon();
        if (owner != null) {
            builder.appendQueryParameter("owner_uri", owner.getUri()).appendQueryParameter("owner_type", owner.getType());
        }
        return builder;
    }

    /**
     * Paging uses the $offset and $limit query parameters.
     */
    private static Uri.Builder page(Uri.Builder builder, int offset, int limit) {
        return builder.appendQueryParameter("$offset", String.valueOf(offset))
                .appendQueryParameter("$limit", String.valueOf(limit));
    }

    public static ResultGetCatalogs getCatalogs(AlbumOwner owner) throws ResourceException {
        return new ClientResource(url("/catalogs", owner).build().toString()).get(ResultGetCatalogs.class);
    }

    /**
     * 给所有者加一个业务分类
     */
    public static Catalog createCatalog(AlbumOwner owner, String title) throws ResourceException {
        // The owner goes in the posted body rather than the query, and it must be non-null here,
        // unlike in the GET helpers.
        Map<String, Object> catalog = new HashMap<String, Object>();
        catalog.put("owner_uri", owner.getUri());
        catalog.put("owner_type", owner.getType());
        catalog.put("title", title);
        return new ClientResource(BASE_URL + "/catalogs").post(catalog, Catalog.class);
    }

    /**
     * @param catalogId 业务分类，为 null 时不限
     * @param userId    相册的主人，为 null 时不限
     */
    public static ResultGetAlbums getAlbums(AlbumOwner owner, String catalogId, String userId, int offset, int limit)
            throws ResourceException {
        // For example, offset 20, limit 10 and catalogId "7" produce /albums with owner_uri,
        // owner_type, $offset=20, $limit=10 and catalog_id=7 in that order.
        Uri.Builder builder = page(url("/albums", owner), offset, limit);
        if (catalogId != null) {
            builder.appendQueryParameter("catalog_id", catalogId);
        }
        if (userId != null) {
            builder.appendQueryParameter("user_id", userId);
        }
        return new ClientResource(builder.build().toString()).get(ResultGetAlbums.class);
    }

    public static ResultGetPhotos getPhotos(String albumId, int offset, int limit) throws ResourceException {
        // The album id is URL-encoded before it becomes a path segment.
        return new ClientResource(page(url("/albums/" + Uri.encode(albumId) + "/photos", null), offset, limit)
                .build().toString()).get(ResultGetPhotos.class);
    }

    /**
     * @return 相册的全部照片：每次取 limit 张，接着往后取，直到取满 total（或再取不到）
     */
    public static ResultGetPhotos getAllPhotos(String albumId, int limit) throws ResourceException {
        // Trace with limit 200 and total 450: offsets 0, 200 and 400 return 200, 200 and 50 items,
        // the list reaches 450 and the loop ends. Each next offset is the count gathered so far.
        // An empty page stops the loop even if total has not been reached.
        ResultGetPhotos result = getPhotos(albumId, 0, limit);
        while (result != null && result.getItems() != null && result.getItems().size() < result.getTotal()) {
            ResultGetPhotos next = getPhotos(albumId, result.getItems().size(), limit);
            if (next == null || next.getItems() == null || next.getItems().isEmpty()) {
                break;
            }
            // Each page is appended onto the first page's list, which is the result returned.
            result.getItems().addAll(next.getItems());
        }
        return result;
    }

    /**
     * @return 照片的赞，新的在前
     */
    public static ResultGetPraise getPraises(String photoId, int offset, int limit) throws ResourceException {
        return new ClientResource(page(url("/photos/" + Uri.encode(photoId) + "/praises", null), offset, limit)
                .build().toString()).get(ResultGetPraise.class);
    }
}
