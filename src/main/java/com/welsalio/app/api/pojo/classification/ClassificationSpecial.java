/*
 * Holds one special topic. It is Serializable, so it can be passed as a whole object.
 */
package com.welsalio.app.api.pojo.classification;

import java.io.Serializable;

/**
 * A special topic.
 */
public class ClassificationSpecial implements Serializable {
    /**
     * Value sent as the topic_id field of getTopicInfo.
     */
    public int topic_id;
    public String topic_name;
    public String topic_content;
    public String topic_pic;
    public String topic_pic_slide;
}
