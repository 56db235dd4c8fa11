/*
 * Holds one page of results: the from and to bounds and the list of items, all set once in the
 * constructor. The list is stored as passed in and returned by getData without copying.
 */
package com.welsalio.global.page.entry;

import com.welsalio.global.page.DataPagerResultEntry;

import java.util.List;

public class PagerResultEntry<E> implements DataPagerResultEntry<E>{
    private int from;
    private int to;
    private List<E> data;
    public PagerResultEntry(int from, int to, List<E> datas){
        this.from = from;
        this.to = to;
        data = datas;
    }

    @Override
    public int from() {
        return from;
    }

    @Override
    public List<E> getData() {
        return data;
    }

    @Override
    public int to() {
        return to;
    }

    @Override
    public String toString() {
        return "PagerResultEntry{" +
                "from=" + from +
                ", to=" + to +
                ", data=" + data +
                '}';
    }
}
