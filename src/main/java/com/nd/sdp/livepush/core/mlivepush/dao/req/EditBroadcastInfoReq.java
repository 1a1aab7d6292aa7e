/*
 * Carries the details sent when editing a live broadcast: name, catalog, presenter, summary,
 * banner id, and the guest and video flags. Jackson writes each field under its snake_case key.
 */
package com.nd.sdp.livepush.core.mlivepush.dao.req;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

/**
 * 编辑直播信息请求实体类
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class EditBroadcastInfoReq extends BaseEntity {

    @JsonProperty("name")
    private String name;
    /**
     * With NON_DEFAULT on the class, fields that still hold their fresh-instance value are dropped
     * from the JSON, so a catalog_id of 0 or a null string is never sent.
     */
    @JsonProperty("catalog_id")
    private int catalog_id;
    @JsonProperty("presenter")
    private String presenter ;
    @JsonProperty("summary")
    private String summary;
    @JsonProperty("banner_id")
    private String banner_id;

    @JsonProperty("if_guest")
    private int if_guest;
    /**
     * Has no annotation, so Jackson takes the key from the getter getIf_video, which gives
     * if_video.
     */
    private int if_video;

    public EditBroadcastInfoReq() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getName() {
        return name;
    }

    public int getCatalog_id() {
        return catalog_id;
    }

    public String getPresenter() {
        return presenter;
    }

    public String getSummary() {
        return summary;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public int getIf_guest() {
        return if_guest;
    }

    public int getIf_video() {
        return if_video;
    }
}
