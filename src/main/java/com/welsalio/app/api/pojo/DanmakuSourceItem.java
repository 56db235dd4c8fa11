/*
 * Public-field item with id, priority, icon URL and name; isEmpty flags items that lack an id or
 * name.
 */
package com.welsalio.app.api.pojo;

public class DanmakuSourceItem {
    public String id;
    public int priority;
    public String icon_url;
    public String name;

    public DanmakuSourceItem() {
    }

    public DanmakuSourceItem(String id, int priority, String icon_url, String name) {
        this.id = id;
        this.priority = priority;
        this.icon_url = icon_url;
        this.name = name;
    }

    /**
     * Only null counts: an empty id or name still gives false, and priority and icon_url are not
     * checked.
     */
    public boolean isEmpty(){
        return id == null || name == null;
    }
}
