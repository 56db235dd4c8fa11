package com.welsalio.app.api.pojo.classification;

import com.welsalio.app.api.pojo.index_data.VideoData;

import java.util.List;

/**
 * A filtered page of a category with the category's filter labels.
 */
public class ClassificationData {
    public List<VideoData> data;
    public ClassificationLabel type_extend;
}
