/*
 * Holds one lowercased query and keeps the best match found across several calls to match; build
 * returns it. An empty or null query leaves the result at NO_MATCH.
 */
package com.nd.module_im.search_v2.match;

import java.util.Locale;

/**
 * 把搜索词与一个对象的几种名称（名称、拼音、简拼……）逐个比较，取最好的匹配（不分大小写）
 */
public class MatchBuilder {

    private final String query;
    /**
     * Lower ordinal means better. Updates rely on MatchResult listing COMPLETELY, PREFIX and
     * CONTAINS ahead of NO_MATCH, in that order.
     */
    private MatchResult best = MatchResult.NO_MATCH;

    public MatchBuilder(String query) {
        this.query = query == null ? "" : query.toLowerCase(Locale.getDefault());
    }

    /**
     * @param name 一种名称，可为 null
     */
    public MatchBuilder match(String name) {
        if (name == null || query.isEmpty()) {
            return this;
        }
        String lower = name.toLowerCase(Locale.getDefault());
        // Example with query "li": "Li Lei" gives PREFIX, "Bo Li" gives CONTAINS, and "LI" gives
        // COMPLETELY. The query is not trimmed, so spaces in it must match too.
        MatchResult result = lower.equals(query) ? MatchResult.COMPLETELY
                : lower.startsWith(query) ? MatchResult.PREFIX
                : lower.contains(query) ? MatchResult.CONTAINS : MatchResult.NO_MATCH;
        // A worse later result never replaces a better earlier one.
        if (result.ordinal() < best.ordinal()) {
            best = result;
        }
        return this;
    }

    public MatchResult build() {
        return best;
    }
}
