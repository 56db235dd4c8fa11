package com.welsalio.global.page.entry;

import com.welsalio.global.page.DataPagerResultEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into pages of a fixed size.
 */
public class DefaultDataPager<E> {

    /**
     * Pages of pageSize items, the last one shorter: 45 items by 20 give 1-20, 21-40 and 41-45.
     * Null when there is nothing to page.
     */
    public List<DataPagerResultEntry<E>> page(List<E> data, int pageSize) {
        if (data == null || data.isEmpty() || pageSize <= 0) {
            return null;
        }
        List<DataPagerResultEntry<E>> pages = new ArrayList<>();
        for (int start = 0; start < data.size(); start += pageSize) {
            int end = Math.min(start + pageSize, data.size());
            pages.add(new PagerResultEntry<>(start + 1, end, data.subList(start, end)));
        }
        return pages;
    }
}
