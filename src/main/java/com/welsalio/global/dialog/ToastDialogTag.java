/*
 * An empty package-private class with only a public no-argument constructor.
 */
package com.welsalio.global.dialog;

class ToastDialogTag {
    public ToastDialogTag() {
    }
}
