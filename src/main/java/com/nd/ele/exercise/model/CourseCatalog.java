package com.nd.ele.exercise.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the course's chapter tree; the root is the course. Depth and expand state are the
 * list's, not the server's.
 */
public class CourseCatalog implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("question_count")
    private int questionCount;
    @JsonProperty("children")
    private List<CourseCatalog> child;
    @JsonIgnore
    private int depth;
    @JsonIgnore
    private boolean expand;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<CourseCatalog> getChild() {
        return child;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * @return whether the node has children to show
     */
    public boolean isScalable() {
        return child != null && !child.isEmpty();
    }
}
