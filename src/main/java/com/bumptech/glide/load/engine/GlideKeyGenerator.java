package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.util.Util;
import com.velsavan.android.monet.core.LoadWorker;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Monet's keys in Glide's terms. Lives in Glide's engine package to reach its package-private
 * OriginalKey and EngineKey: every key made from one url (source and results) shares the prefix
 * {@link #getPrevKey(Key)}, the safe key of the url's original key.
 */
public final class GlideKeyGenerator {

    private GlideKeyGenerator() {
    }

    /**
     * @return the original (source) key of the url, as Glide makes it for the worker's loads
     */
    public static Key genOriginKey(LoadWorker worker, String url) {
        return genOriginKey(worker, url, EmptySignature.obtain());
    }

    public static Key genOriginKey(LoadWorker worker, String url, Key signature) {
        return new OriginalKey(worker.getKeyGenerator().gen(url), signature);
    }

    /**
     * @return the safe key of the key's original key (of the key itself when it has none)
     */
    public static String getPrevKey(Key key) {
        Key origin = key instanceof EngineKey ? ((EngineKey) key).getOriginalKey() : key;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            origin.updateDiskCacheKey(digest);
            return Util.sha256BytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the value of the declared field of cls on obj, null when it can't be read
     */
    public static Object getFiled(Object obj, Class cls, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(obj);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
