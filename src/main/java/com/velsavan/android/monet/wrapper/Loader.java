/*
 * Entry point holding one LoadContext; each load call starts a new RequestBuilder on that context
 * with the url already set.
 */
package com.velsavan.android.monet.wrapper;

import com.velsavan.android.monet.core.LoadContext;

/**
 * Starts a request in the caller's context.
 */
public class Loader {

    private final LoadContext mLoadContext;

    public Loader(LoadContext loadContext) {
        mLoadContext = loadContext;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(mLoadContext).url(url);
    }
}
