/*
 * Models one course-broadcast application as a JSON-mapped entity, with the reviewer's opinion in
 * the nested Review. The is...State predicates read the integer status through the FormState
 * constants. The expiry check and both time helpers parse begin_time with the pattern
 * yyyy-MM-dd'T'HH:mm:ss.SSSz. isOutOfDateState needs a server time from the caller and records it
 * in serverTime.
 */
package com.nd.sdp.livepush.core.mapply.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torsavio.smartbaseutils.utils.TimeUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.BaseEntity;

import java.text.ParseException;
import java.util.List;

public class ApplyForm extends BaseEntity {



    /**
     *	审核id
     */
    @JsonProperty("aid")
    private int aid;
    /**
     *	章节id
     */
    @JsonProperty("object_id")
    private String object_id;
    /**
     *	资源管理id
     */
    @JsonProperty("owner_id")
    private String owner_id;

    /**
     *	课程名称
     */
    @JsonProperty("name")
    private String name;


    /**
     * 	开始时间
     */
    @JsonProperty("begin_time")
    private String begin_time;


    /**
     * 	课程简介
     */
    @JsonProperty("summary")
    private String summary;

    /**
     * 发起人 ，资源管理中心
     */
    @JsonProperty("proposer_id")
    private String proposer_id;

    /**
     * 状态：
     * 		0：正在审核
     * 		1：审核通过
     * 		2：审核拒绝
     * 		3：申请人放弃
     * 		4：开播过期
     */
    @JsonProperty("status")
    private int status;

    /**
     * 时长（分钟）
     */
    @JsonProperty("duration")
    private int duration;

    /**
     * 	课程id
     */
    @JsonProperty("bid")
    private int bid;


    @JsonProperty("image")
    private List<String> image;


    @JsonProperty("create_time")
    private String create_time;


    public ApplyForm() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getAid() {
        return aid;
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

    public String getSummary() {
        return summary;
    }



    public String getProposer_id() {
        return proposer_id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isWattingState()
    {
        return status == FormState.S_SUBMIT;
    }

    /**
     * 是否已过期：服务器时间超过开始时间，或状态为 4（过期状态）
     */
    @JsonIgnore
    private long serverTime;
    /**
     * Compares against the caller's server time, not the device clock, and stores that time in
     * serverTime. If begin_time fails to parse, the device's current time is taken as the start
     * instead. For example, a server time 1000 ms past the parsed start returns true even when
     * status is 1, and status 4 returns true whatever the times are.
     */
    public boolean isOutOfDateState(long servertime)
    {
        serverTime = servertime;
        long beginMillis;
        try {
            beginMillis = TimeUtils.getMillis(begin_time, "yyyy-MM-dd'T'HH:mm:ss.SSSz");
        } catch (ParseException e) {
            beginMillis = System.currentTimeMillis();
            e.printStackTrace();
        }
        return  (serverTime > beginMillis) || status == FormState.S_OUT_OF_DATE;
    }
    /**
     * Counts only decided forms, status 1 or 2; pending, abandoned and expired forms give false.
     */
    public boolean isAduited()
    {
        return status == FormState.S_PASS || status == FormState.S_REFUSE ;
    }

    public boolean isPassState()
    {
        return status == FormState.S_PASS;
    }

    public boolean isRefuseState()
    {
        return status == FormState.S_REFUSE;
    }

    public boolean isAbandonState()
    {
        return status == FormState.S_ABANDONED;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * The cast makes the division fractional, so 90 minutes gives 1.5 and 45 gives 0.75, where
     * integer division would give 1 and 0.
     */
    public float getDuration4Hour() {
        return ((float)duration / 60);
    }

    public int getBid() {
        return bid;
    }

    /**
     * Uses the same pattern as the expiry check, but a ParseException may reach the caller here
     * instead of being absorbed.
     */
    public String getLiveDuring() throws ParseException
    {
        return TimeUtils.getFriendlyDate(begin_time, "yyyy-MM-dd'T'HH:mm:ss.SSSz");
    }

    /**
     * Gives the start in milliseconds, the same value isOutOfDateState compares against the server
     * time.
     */
    public long getLiveDuringMillis() throws ParseException
    {
        return TimeUtils.getMillis(begin_time, "yyyy-MM-dd'T'HH:mm:ss.SSSz");
    }
    public List<String> getImage() {
        return image;
    }

    public Review getReview() {
        return review;
    }

    /**
     *	审核信息
     */
    @JsonProperty("review")
    private Review review;
    /**
     * Holds the reviewer's opinion and audit id; getSummary returns "" when no opinion was given.
     */
    public class Review extends BaseEntity{
        private String summary;
        private String audit_id;

        public Review() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public String getSummary() {
            return summary==null? "":summary;
        }

        public String getAudit_id() {
            return audit_id;
        }
    }

    /**
     * Integer codes for status, matching the list in the status field comment; each state
     * predicate above compares against one of them.
     */
    public class FormState
    {
        public static final int S_SUBMIT = 0;
        public static final int S_PASS = 1;
        public static final int S_REFUSE = 2;
        public static final int S_ABANDONED = 3;
        public static final int S_OUT_OF_DATE = 4;

        public FormState() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
