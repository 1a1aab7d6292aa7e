/*
 * A pair of words naming the two sides of a relation, plus a category, mapped by Jackson with
 * unknown fields ignored.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 关系标签：一对称呼（如 老师 / 学生），category 为 DEFAULT 的是预设标签。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RelationTag {

    @JsonProperty("word_one")
    private String wordOne;
    @JsonProperty("word_two")
    private String wordTwo;
    /**
     * RelationTagService filters on this, as in "category eq DEFAULT" for the preset tags.
     */
    @JsonProperty("category")
    private String category;

    public String getWordOne() {
        return wordOne;
    }

    public void setWordOne(String wordOne) {
        this.wordOne = wordOne;
    }

    public String getWordTwo() {
        return wordTwo;
    }

    public void setWordTwo(String wordTwo) {
        this.wordTwo = wordTwo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
