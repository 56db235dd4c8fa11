package com.welsalio.app.enumeration;

/**
 * Shape of the highlight drawn around a view in the user guide: a square or a circle.
 */
public enum GuideIconType {
    SQUARE,
    GARDEN
}
