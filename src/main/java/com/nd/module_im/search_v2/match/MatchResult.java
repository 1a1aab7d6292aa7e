package com.nd.module_im.search_v2.match;

/**
 * 搜索词与名称的匹配程度，由好到差
 */
public enum MatchResult {
    /** 完全相同 */
    COMPLETELY,
    /** 名称以搜索词开头 */
    PREFIX,
    /** 名称包含搜索词 */
    CONTAINS,
    NO_MATCH
}
