/*
 * Groups the user's collection entries under one numeric type id, with a list that callers append
 * to or replace.
 */
package com.welsalio.app.view.obj.collection;

import java.util.ArrayList;
import java.util.List;

public class CollectionType {

    // 收藏类别的唯一标识符
    private int typeId;

    // 该收藏类别下的所有用户收藏对象的列表
    private List<UserCollectionObj> list;

    /**
     * 带类型ID的构造函数，用于初始化特定类型的收藏列表。
     *
     * @param _typeId 收藏类别的唯一标识符。
     */
    public CollectionType(int _typeId){
        this.typeId=_typeId;
        // Starts with an empty list so addCollection works straight after construction.
        list=new ArrayList<>();
    }

    /**
     * 向收藏列表中添加一个用户收藏对象。
     *
     * @param collection 要添加的用户收藏对象。
     */
    public void addCollection(UserCollectionObj collection) {
        this.list.add(collection);
    }

    /**
     * 获取收藏列表。
     *
     * @return 返回当前收藏类别的用户收藏对象列表。
     */
    public List<UserCollectionObj> getList() {
        // Returns the live list, so callers' changes show up here.
        return list;
    }

    /**
     * 获取收藏类别的唯一标识符。
     *
     * @return 收藏类别的ID。
     */
    public int getTypeId() {
        return typeId;
    }

    /**
     * 设置收藏列表。
     *
     * @param list 新的收藏列表。
     */
    public void setList(List<UserCollectionObj> list){
        // Replaces the reference; later addCollection calls add to the given list, and passing
        // null makes them throw.
        this.list=list;
    }

    /**
     * 返回收藏类别的字符串表示。
     *
     * @return 收藏类别的描述信息。
     */
    @Override
    public String toString() {
        return "CollectionType{" +
                "typeId=" + typeId +
                ", list=" + list +
                '}';
    }
}
