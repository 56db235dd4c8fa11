/*
 * Declares a package-private class with only an empty public constructor.
 */
package com.welsalio.global.window.poplib;

class PopItemAdapterStub {
    public PopItemAdapterStub() {
    }
}
