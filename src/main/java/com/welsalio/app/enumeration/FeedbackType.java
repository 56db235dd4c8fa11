/*
 * Lists the two feedback kinds. The constructor does not store its label, so getType returns the
 * constant's own name, such as "VIDEO", and never the label.
 */
package com.welsalio.app.enumeration;

import java.io.Serializable;

public enum FeedbackType implements Serializable {

    VIDEO("视频反馈"),
    OPINION("意见反馈"),

    ;

    FeedbackType(String type) {

    }

    /**
     * With only two constants, the default branch cannot be reached and "未知" is never returned.
     */
    public String getType() {
        String type = "未知";
        switch (this) {
            case VIDEO:
                type = VIDEO.name();
                break;
            case OPINION:
                type = OPINION.name();
                break;
            default:
                type = "未知";
                break;
        }
        return type;
    }
}
