/*
 * Holds one customer-service account record that Jackson fills from the server's JSON and the ORM
 * stores as a row of the AgentUser table, keyed by uri, with an index on that column created after
 * the table. The uri, agent, agentuser, cachename and url fields come from the JSON; unknown JSON
 * properties are ignored. localUpdateTime and locale are ignored by Jackson and set only through
 * package-private setters, so they record when, and under which language, the local copy was
 * fetched.
 */
package com.nd.android.coresdk.agent;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.coresdk.common.orm.frame.annotation.Column;
import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NotNull;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.SimpleSetter;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.language.StringUtils;

/**
 * 客服账号相关数据
 */
@Table(name = "AgentUser", execAfterTableCreated = "CREATE INDEX index_agent_user ON AgentUser (uri)")
@JsonIgnoreProperties(ignoreUnknown = true)
public class AgentUser {
    public static final String TABLE_NAME = "AgentUser";

    /** 账户UID */
    @JsonProperty("uri")
    @Column(column = "uri")
    @NotNull
    @Id
    private String uri;

    /** 客服组id */
    @JsonProperty("agent")
    @Column(column = "agent")
    private String agent;

    /** 客服帐号id */
    @JsonProperty("agentuser")
    @Column(column = "agentuser")
    private String agentUser;

    @Column(column = "cachename")
    @JsonProperty("cachename")
    private String cacheName;

    /**
     * Only this field decides isNotifyAccountValid.
     */
    @JsonProperty("url")
    @Column(column = "url")
    private String url;

    /** 本地更新时间 */
    @Column(column = "localUpdateTime")
    @JsonIgnore
    private long localUpdateTime;

    /**
     * Holds the Accept-Language value in force when the record was fetched; initAgentUser
     * refetches the record when it differs from the current one, and a null here always counts as
     * different.
     */
    @Column(column = "locale")
    @JsonIgnore
    private String locale;

    public AgentUser() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Return("uri")
    public String getUri() {
        return uri;
    }

    @Return("agent")
    public String getAgent() {
        return agent;
    }

    @Return("agentuser")
    public String getAgentuser() {
        return agentUser;
    }

    @Return("cachename")
    public String getCachename() {
        return cacheName;
    }

    @Return("mUrl")
    public String getUrl() {
        return url;
    }

    /**
     * True only if url is non-empty and AppFactory reports it available; because of the
     * short-circuit, a null or empty url returns false without calling AppFactory.
     */
    @Return("!StringUtils.isEmpty(mUrl) && AppFactory.instance().urlAvailable(mUrl)")
    public boolean isNotifyAccountValid() {
        return !StringUtils.isEmpty(url) && AppFactory.instance().urlAvailable(url);
    }

    /**
     * AgentUserManager stamps this with System.currentTimeMillis() after each successful fetch,
     * and initAgentUser uses it to refresh rows older than a week.
     */
    @SimpleSetter("mLocalUpdateTime")
    void setLocalUpdateTime(long localUpdateTime) {
        this.localUpdateTime = localUpdateTime;
    }

    @Return("mLocalUpdateTime")
    long getLocalUpdateTime() {
        return this.localUpdateTime;
    }

    @Return("mLocale")
    String getLocale() {
        return locale;
    }

    @SimpleSetter("mLocale")
    void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Leaves out locale, so two records that differ only in language print the same.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AgentUser:");
        builder.append("uri:");
        builder.append(uri);
        builder.append(",");
        builder.append("agent:");
        builder.append(agent);
        builder.append(",");
        builder.append("agentUser:");
        builder.append(agentUser);
        builder.append(",");
        builder.append("cacheName:");
        builder.append(cacheName);
        builder.append(",");
        builder.append("url:");
        builder.append(url);
        builder.append(",");
        builder.append("localUpdateTime:");
        builder.append(localUpdateTime);
        return builder.toString();
    }
}
