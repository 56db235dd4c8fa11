/*
 * Lookup table indexed by VideoType ordinal. Mango's slot holds 1 and every other slot stays 0.
 */
package com.welsalio.app.view.activity.video;

import com.welsalio.app.enumeration.VideoType;

// Maps VideoType ordinals to switch case labels
class VideoTypeSwitchMap {
    static final int[] $SwitchMap$com$welsalio$app$enumeration$VideoType = new int[VideoType.values().length];

    static {
        // NoSuchFieldError is swallowed, so all slots stay 0 when Mango is absent.
        try {
            $SwitchMap$com$welsalio$app$enumeration$VideoType[VideoType.Mango.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
