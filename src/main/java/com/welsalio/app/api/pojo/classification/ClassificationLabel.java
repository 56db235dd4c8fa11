package com.welsalio.app.api.pojo.classification;

/**
 * Filter labels of a category, each a comma-separated list.
 */
public class ClassificationLabel {
    public String type;
    public String area;
    public String year;

    /**
     * True when any of the three lists is missing.
     */
    public boolean isNull() {
        return type == null || area == null || year == null;
    }
}
