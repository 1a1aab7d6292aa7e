/*
 * Jackson-bound record of an official account, holding a numeric uri, name, type, spell and spell
 * index. Each is read from the JSON field of the same name, and unknown fields are ignored.
 */
package nd.sdp.android.im.contact.psp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 公众号的资料
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfficialAccountDetail {
    @JsonProperty("uri")
    private long uri;
    @JsonProperty("psp_name")
    private String psp_name;
    @JsonProperty("type")
    private String type;
    @JsonProperty("spell")
    private String spell;
    @JsonProperty("spell_idx")
    private String spell_idx;

    /**
     * Only getters exist; Jackson fills the private fields directly through their annotations.
     */
    public long getUri() {
        return uri;
    }

    public String getPsp_name() {
        return psp_name;
    }

    public String getType() {
        return type;
    }

    public String getSpell() {
        return spell;
    }

    public String getSpell_idx() {
        return spell_idx;
    }
}
