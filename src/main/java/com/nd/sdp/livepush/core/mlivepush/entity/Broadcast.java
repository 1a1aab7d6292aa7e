/*
 * Models one live broadcast room: identity, owner, titles, banner, timing, audience size, status
 * flags and sponsors. Most getters return their field unchanged. A few derive values:
 * getFriendlyBeginTime formats begin_time through TimeUtils, getBanner_url builds an address from
 * banner_id through CsManager, and isActivate and isValid test broadcast_status and gid.
 */
package com.nd.sdp.livepush.core.mlivepush.entity;

import com.torsavio.smartbaseutils.utils.TimeUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.smartcan.content.CsManager;

import java.text.ParseException;
import java.util.List;

public class Broadcast extends BaseEntity {

    /**
     * Held as an int here, while the response classes carry bid as a String.
     */
    private int bid;
    private String object_id;
    private String owner_id;
    private String official;
    private String create_time;
    private String name;
    private String banner_id;
    /**
     * Not returned by getBanner_url, which derives the address from banner_id instead.
     */
    private String banner_url;
    private String preview;  // 预览地址
    private String summary;
    private int gid;
    private String begin_time;
    private int level;
    private int num;  // 当前直播间人数
    private String official_url;
    private int broadcast_status;
    private int if_video;
    private int if_watermark;
    private int anchor_type;

    private String presenter;  // 主讲人

    private List<Integer> watch_type;  // 播放类型

    private int catalog_id;  // 直播类别

    private int star;  // 星级

    private int duration;  // 持续时间

    private int if_guest;

    private List<SponsorBean> sponsor;

    public Broadcast() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getBid() {
        return bid;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public String getName() {
        return name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    /**
     * Passes begin_time to TimeUtils.getAppFriendlyDate and lets its ParseException reach the
     * caller. A begin_time the utility cannot parse therefore fails the call rather than yielding
     * a fallback string.
     */
    public String getFriendlyBeginTime() throws ParseException {
        return TimeUtils.getAppFriendlyDate(begin_time);
    }

    public String getBanner_id() {
        return banner_id;
    }

    public int getNum() {
        return num;
    }

    /**
     * Computed on each call from banner_id via CsManager.getDownCsUrlByRangeDen, so the result
     * follows the current banner_id and never reads the stored banner_url.
     */
    public String getBanner_url() {
        return CsManager.getDownCsUrlByRangeDen(getBanner_id());
    }

    public String getPreview() {
        return preview;
    }

    public String getSummary() {
        return summary;
    }

    public int getGid() {
        return gid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLevel() {
        return level;
    }

    public String getOfficial() {
        return official;
    }

    public String getOfficial_url() {
        return official_url;
    }

    public int getBroadcast_status() {
        return broadcast_status;
    }

    public int getIf_video() {
        return if_video;
    }

    public int getIf_watermark() {
        return if_watermark;
    }

    public int getAnchor_type() {
        return anchor_type;
    }

    public String getPresenter() {
        return presenter;
    }

    public int getDuration() {
        return duration;
    }

    public int getCatalog_id() {
        return catalog_id;
    }

    public int getIf_guest() {
        return if_guest;
    }

    public List<SponsorBean> getSponsor() {
        return sponsor;
    }

    public int getStar() {
        return star;
    }

    public List<Integer> getWatch_type() {
        return watch_type;
    }

    // 判断是否为激活状态的直播
    public boolean isActivate() {
        // Only status 5 counts as active: a broadcast_status of 5 returns true, while 4 or the
        // unset default of 0 returns false.
        return broadcast_status == 5;
    }

    /**
     * A gid of 0, which an unfilled instance holds by default, makes the broadcast invalid, as
     * does any negative gid; a gid of 1 passes.
     */
    public boolean isValid(){
        return gid>0;
    }

    /**
     * Pairs a sponsor's id with its url; both getters return the stored strings as they are.
     */
    public static class SponsorBean extends BaseEntity{
        private String id;
        private String url;

        public SponsorBean() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
