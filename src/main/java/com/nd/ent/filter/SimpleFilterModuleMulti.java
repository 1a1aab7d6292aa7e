/*
 * An abstract group of filter options with a title; subclasses supply both.
 */
package com.nd.ent.filter;

import java.util.List;

/**
 * 可多选的一组筛选条件：标题与各项。
 */
public abstract class SimpleFilterModuleMulti {

    public abstract List<? extends IFilterItem> getFilterItem();

    public abstract String getTitle();
}
