/*
 * Holds one video category from getTypeAll. It is Serializable, so it can be passed as a whole
 * object.
 */
package com.welsalio.app.api.pojo.index_data;

import java.io.Serializable;

/**
 * A video category (tab). type_id is null until the category is known.
 */
public class IndexClassificationObj implements Serializable {
    /**
     * Boxed so it can be null; unboxing a null id to int throws NullPointerException.
     */
    public Integer type_id;
    public int type_mid;
    public String type_name;
    public String type_en;
    /**
     * 0 for a top category.
     */
    public int type_pid;

    public IndexClassificationObj() {
    }

    public IndexClassificationObj(int type_id, int type_mid, String type_name, String type_en, int type_pid) {
        this.type_id = type_id;
        this.type_mid = type_mid;
        this.type_name = type_name;
        this.type_en = type_en;
        this.type_pid = type_pid;
    }
}
