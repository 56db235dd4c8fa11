package com.welsalio.app.enumeration;

/**
 * Shape of the highlight drawn around a view in the user guide: a square, a circle or an ellipse.
 */
public enum GuideIconType {
    SQUARE,
    GARDEN,
    ELLIPSE
}
