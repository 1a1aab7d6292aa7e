/*
 * One learning task parsed from JSON with unknown fields ignored, read-only, with the period and
 * status codes kept as plain ints.
 */
package nd.sdp.elearning.studytasks.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 用户的一个学习任务：名称、简介、完成要求、截止时间、周期（1 一次、2 每天、3 工作日、4 每周）、要打开的页面与状态（0 待完成、1 已完成、2 不合格、3 已终止）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserLearningTaskVo implements Serializable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("intro")
    private String intro;

    @JsonProperty("task_require")
    private String taskRequire;

    /**
     * Kept as the raw string from the server; nothing here parses it.
     */
    @JsonProperty("end_time")
    private String endTime;

    /**
     * An absent period or status stays 0, which for status reads as pending.
     */
    @JsonProperty("period")
    private int period;

    /**
     * The page to open for this task, as a string from the server.
     */
    @JsonProperty("cmp")
    private String cmp;

    @JsonProperty("status")
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getTaskRequire() {
        return taskRequire;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPeriod() {
        return period;
    }

    public String getCmp() {
        return cmp;
    }

    public int getStatus() {
        return status;
    }
}
