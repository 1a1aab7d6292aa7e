/*
 * Sorts OrgNode lists in place, each method by one field, through Collections.sort with an
 * anonymous Comparator. Long fields go through longCompare and strings through stringCompare.
 * Every comparator negates its result when ascending is false. Four methods read the sort value
 * from the orgExinfo or additionalProperties map through MapHelper, passing "" or 0L as the
 * default argument. Collections.sort is stable, so nodes with equal keys keep their earlier
 * relative order in both directions.
 */
package com.nd.smartcan.accountclient.utils;

import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.commons.util.language.MapHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrgNodeUtil {

    public static int longCompare(long left, long right) {
        // This is a plain three-way comparison with no subtraction, so extreme values such as
        // Long.MIN_VALUE against 1 still give -1 rather than an overflowed difference. For
        // example, (3, 7) gives -1, (7, 7) gives 0 and (9, 7) gives 1.
        return left < right ? -1 : left == right ? 0 : 1;
    }

    public static int stringCompare(String left, String right) {
        // A null value sorts first, and two null values compare equal.
        return left == null ? (right == null ? 0 : -1) : right == null ? 1 : left.compareTo(right);
    }

    /**
     * 根据nodeId对组织架构或者用户进行升序或降序排列
     *
     * @param nodes 待排序列表
     * @param ascending 升序,true;降序,false
     */
    public static void sortByNodeId(List<OrgNode> nodes, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {
             @Override
             public int compare(OrgNode lhs, OrgNode rhs) {
                 int result = longCompare(lhs.getNodeId(), rhs.getNodeId());
                 // Negating only flips the sign, because longCompare returns just -1, 0 or 1. Node
                 // ids 1, 5, 3 end up as 5, 3, 1 when descending, and ties stay 0, so their order
                 // is kept.
                 return !ascending ? -result : result;
             }
         }
        );
    }

    /**
     * 根据orgId对组织架构或者用户进行升序或降序排列
     *
     * @param nodes 待排序列表
     * @param ascending 升序,true;降序,false
     */
    public static void sortByOrgId(List<OrgNode> nodes, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {
            @Override
            public int compare(OrgNode lhs, OrgNode rhs) {
                int result = longCompare(lhs.getOrgId(), rhs.getOrgId());
                return !ascending ? -result : result;
            }
        }
        );
    }

    /**
     * 按parentId对组织架构或者用户进行升序或降序排列
     *
     * @param nodes 待排序列表
     * @param ascending 升序,true;降序,false
     */
    public static void sortByParentId(List<OrgNode> nodes, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {
            @Override
            public int compare(OrgNode lhs, OrgNode rhs) {
                int result = longCompare(lhs.getParentId(), rhs.getParentId());
                return !ascending ? -result : result;
            }
        }
        );
    }

    /**
     * 根据NodeName对组织架构或者用户进行升序或降序排列
     *
     * @param nodes 待排序列表
     * @param ascending 升序,true;降序,false
     */
    public static void sortByNodeName(List<OrgNode> nodes, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {
            @Override
            public int compare(OrgNode lhs, OrgNode rhs) {
                // Nodes with a null name come first when ascending and last when descending.
                int result = stringCompare(lhs.getNodeName(), rhs.getNodeName());
                return !ascending ? -result : result;
            }
        }
        );
    }

    /**
     * 根据orgExinfo中字符型属性进行排序
     *
     * @param nodes 待排序列表
     * @param value orgExinfo中字符型属性key
     * @param ascending 升序,true;降序,false
     */
    public static void sortByOrgExInfoWithString(List<OrgNode> nodes, final String value, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {

            @Override
            public int compare(OrgNode lhs, OrgNode rhs) {
                // A node whose orgExinfo lacks the key is compared as "", which sorts before any
                // non-empty value in ascending order.
                int result = stringCompare(MapHelper.getStringValueByKey(lhs.getOrgExinfo(),value,""), MapHelper.getStringValueByKey(rhs.getOrgExinfo(),value,""));
                return !ascending ? -result : result;
            }
        }
        );
    }

    /**
     * 根据orgExinfo中数值型属性进行排序
     *
     * @param nodes 待排序列表
     * @param value orgExinfo中数值型属性key
     * @param ascending 升序,true;降序,false
     */
    public static void sortByOrgExInfoWithLong(List<OrgNode> nodes, final String value, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {
            @Override
            public int compare(OrgNode lhs, OrgNode rhs) {
                // A missing or default value counts as 0L, so such nodes sort together with nodes
                // whose stored value is zero.
                int result = longCompare(MapHelper.getLongValueByKey(lhs.getOrgExinfo(),value,0L), MapHelper.getLongValueByKey(rhs.getOrgExinfo(),value,0L));
                return !ascending ? -result : result;
            }
        }
        );
    }

    /**
     * 根据additionalProperties中字符型属性进行排序
     *
     * @param nodes 待排序列表
     * @param value additionalProperties中字符型属性key
     * @param ascending 升序,true;降序,false
     */
    public static void sortByAdditionalPropertiesWithString(List<OrgNode> nodes, final String value, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {
            @Override
            public int compare(OrgNode lhs, OrgNode rhs) {
                // Same rule as the orgExinfo string sort, but it reads additionalProperties; ""
                // stands in for a missing key.
                int result = stringCompare(MapHelper.getStringValueByKey(lhs.getAdditionalProperties(),value,""), MapHelper.getStringValueByKey(rhs.getAdditionalProperties(),value,""));
                return !ascending ? -result : result;
            }
        }
        );
    }

    /**
     * 根据additionalProperties中数值型属性进行排序
     *
     * @param nodes 待排序列表
     * @param value additionalProperties中数值型属性key
     * @param ascending 升序,true;降序,false
     */
    public static void sortByAdditionalPropertiesWithLong(List<OrgNode> nodes, final String value, final boolean ascending) {
        Collections.sort(nodes, new Comparator<OrgNode>() {
            @Override
            public int compare(OrgNode lhs, OrgNode rhs) {
                // Values are read as longs with a 0L default, so numeric strings sort numerically
                // here rather than lexicographically as in the string variant.
                int result = longCompare(MapHelper.getLongValueByKey(lhs.getAdditionalProperties(),value,0L),MapHelper.getLongValueByKey(rhs.getAdditionalProperties(),value,0L));
                return !ascending ? -result : result;
            }
        }
        );
    }

}
