/*
 * Builds cache keys that begin with the key's prev key, so all entries for one prev key can be
 * found by prefix.
 */
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.GlideKeyGenerator;
import com.nd.sdp.imapp.fix.Hack;

public class MonetSafeKeyGenerator extends SafeKeyGenerator {
    static final String SOURCE_KEY = "_src";

    public MonetSafeKeyGenerator() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public String getSafeKey(Key key) {
        String safeKey = super.getSafeKey(key);
        String prevKey = GlideKeyGenerator.getPrevKey(key);
        // If the safe key equals the prev key, "_src" is appended; otherwise prev "a" and safe "b"
        // give "a_b".
        if (safeKey.equals(prevKey))
            return safeKey+SOURCE_KEY;
        return prevKey+"_"+safeKey;
    }
}
