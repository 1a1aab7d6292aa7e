/*
 * Jackson target for a server-side message search page: the matched items plus the offset to use
 * for the next page. It exposes the items through the ISoughtResult view.
 */
package com.nd.android.coresdk.message.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.android.coresdk.message.search.interfaces.ISoughtMessage;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageSoughtResultList implements ISoughtResult {
    @JsonProperty("items")
    @JsonDeserialize(contentAs = SoughtMessage.class)
    private List<SoughtMessage> items = new ArrayList<SoughtMessage>();
    @JsonProperty("offset")
    private long offset;

    public List<SoughtMessage> getItems() {
        return items;
    }

    public void setItems(List<SoughtMessage> items) {
        // Null is replaced with an empty list, so items is not set to null through this setter.
        this.items = items == null ? new ArrayList<SoughtMessage>() : items;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public List<ISoughtMessage> getSearchedMessageList() {
        // Copies into a new list, which widens the element type to ISoughtMessage. Changes to the
        // returned list do not reach items.
        return new ArrayList<ISoughtMessage>(items);
    }
}
