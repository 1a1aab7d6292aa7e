package com.nd.ele.collection.config;

import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * The component the favourite analytics events come from, given by that component at its start.
 */
public class EleCollectionConfig {

    private static final EleCollectionConfig INSTANCE = new EleCollectionConfig();

    private String mCloudAtlasContext;

    public static EleCollectionConfig getInstance() {
        return INSTANCE;
    }

    public void init(ComponentBase component) {
        mCloudAtlasContext = component.getId();
    }

    /**
     * @return the id of the component that started the favourites (e.g. com.nd.sdp.component.ele-note),
     * null before
     */
    public String getCloudAtlasContext() {
        return mCloudAtlasContext;
    }
}
