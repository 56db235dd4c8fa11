package com.welsalio.app.adapter;

import java.util.List;

/**
 * Data operations of a list adapter: the list can be replaced, extended, searched and edited
 * item by item. Each change refreshes the list on screen.
 */
public interface DataAdapter<T> {

    List<T> getData();

    void setData(List<T> data);

    void addData(T data);

    void addAll(List<T> data);

    /**
     * Removes every item the query answers true for.
     */
    void remove(QueryItemConsumption<T> query);

    /**
     * Hands every item to the query, which may change it; the rows it answers true for are
     * redrawn.
     */
    void update(QueryItemConsumption<T> query);

    boolean isEmpty();

    int getSize();

    /**
     * A test on one item.
     */
    interface QueryItemConsumption<T> {
        boolean query(T data);
    }
}
