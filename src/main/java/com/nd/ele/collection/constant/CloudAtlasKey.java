package com.nd.ele.collection.constant;

/**
 * Names of the analytics events of the e-learning favourites.
 */
public class CloudAtlasKey {
    public static final String FAVORITE_CREATE = "ele_favorite_create";
    public static final String FAVORITE_CANCEL = "ele_favorite_cancel";
}
