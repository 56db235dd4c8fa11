package com.welsalio.app.api.pojo.index_data;

/**
 * A feedback category.
 */
public class FeedbackObj {
    public int type_id;
    public String type_name;
}
