package com.velsavan.android.monet.core.key;

/**
 * Makes the cache key of a url; urls with equal keys share cache entries.
 */
public interface IKeyGenerator {

    /**
     * The url itself is the key.
     */
    IKeyGenerator DEFAULT = new IKeyGenerator() {
        @Override
        public String gen(String url) {
            return url;
        }
    };

    String gen(String url);
}
