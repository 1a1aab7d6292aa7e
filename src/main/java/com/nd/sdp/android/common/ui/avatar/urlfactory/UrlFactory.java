package com.nd.sdp.android.common.ui.avatar.urlfactory;

/**
 * Makes the url of a user's avatar at a size.
 */
public interface UrlFactory {

    /**
     * @param size the width in pixels; 0 or less for the original
     */
    String getUrl(String uid, int size);

    /**
     * @return the factory's name, kept on the avatar's view as its tag
     */
    String getId();
}
