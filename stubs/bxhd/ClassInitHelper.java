/*
 * Stand-in for the code protector's runtime. In the shipped app these calls bound the bodies of the
 * `native` methods from a native library that is not part of this project; here they bind and decode
 * nothing. The bodies that jobs need are written in Java in place of the `native` declarations.
 */
package bxhd;

public final class ClassInitHelper {

    private ClassInitHelper() {
    }

    public static void classes8Init0(int index) {
    }

    public static void classes6Init0(int index) {
    }
}
