package com.welsalio.global.page;

import java.util.List;

/**
 * One page of a list: the 1-based positions of its first and last item, and its items.
 */
public interface DataPagerResultEntry<E> {

    int from();

    int to();

    List<E> getData();
}
