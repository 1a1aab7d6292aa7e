/*
 * Holds one page of interactions and their total count, which Jackson writes straight into the
 * private fields while ignoring unknown JSON keys. Unlike the microblog page, it carries no
 * finished flag.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 一页互动（如赞）及总数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogInterActionExtList {

    private List<MicroblogInterActionExt> items;
    private int count;

    public List<MicroblogInterActionExt> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}
