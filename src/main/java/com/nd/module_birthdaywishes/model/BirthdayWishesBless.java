/*
 * The result of sending a blessing. The bless count and the experience value are both kept as
 * strings.
 */
package com.nd.module_birthdaywishes.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 送出祝福的结果：对方的祝福数与当前用户得到的经验值。
 */
public class BirthdayWishesBless {

    private String bless_count;
    private String exp;

    public String getBless_count() {
        return bless_count;
    }

    public void setBless_count(String bless_count) {
        this.bless_count = bless_count;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    /**
     * @return 服务端给出了祝福数
     */
    @JsonIgnore
    public boolean isAvailable() {
        // True only for a count that is non-null and non-empty. @JsonIgnore keeps Jackson from
        // treating this getter as an "available" property.
        return bless_count != null && bless_count.length() > 0;
    }
}
