/*
 * Groups history videos under one numeric type id as a plain array, with getters, setters and a
 * readable toString.
 */
package com.welsalio.app.view.obj.history;

import java.util.Arrays;

public class HistoryType {
    private int typeId;
    /**
     * Null until set by the two-argument constructor or setList.
     */
    private HistoryVideo[] list;

    public HistoryType() {

    }

    /**
     * Leaves list null; toString then prints list=null through Arrays.toString.
     */
    public HistoryType(int typeId) {
        this.typeId = typeId;
    }

    public HistoryType(int typeId, HistoryVideo[] list) {
        this.typeId = typeId;
        this.list = list;
    }


    /**
     * Returns the array itself, so element changes made by callers are visible here.
     */
    public HistoryVideo[] getList() {
        return list;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setList(HistoryVideo[] _list) {
        this.list = _list;
    }

    public void setTypeId(int _typeId) {
        this.typeId = _typeId;
    }

    @Override
    public String toString() {
        return "HistoryType{" +
                "typeId=" + typeId +
                ", list=" + Arrays.toString(list) +
                '}';
    }
}
