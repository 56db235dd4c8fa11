package com.googlecode.mp4parser.h264;

public class a_2 {
    private a_2 a;
    private a_2 b;
    private Object c;

    /**
     * Walks s one char at a time, '0' to a and any other char to b, creating nodes as needed; an
     * empty s stores value on this node.
     */
    public void addString(String s, Object value) {
        if (s.length() == 0) {
            this.c = value;
        } else {
            a_2 child;
            if (s.charAt(0) == '0') {
                a_2 zeroChild = this.a;
                if (zeroChild == null) {
                    this.a = new a_2();
                }
                child = this.a;
            } else {
                a_2 oneChild = this.b;
                if (oneChild == null) {
                    this.b = new a_2();
                }
                child = this.b;
            }
            child.addString(s.substring(1), value);
        }
    }

    /**
     * Any nonzero i picks b; returns null if that branch was never created.
     */
    public a_2 down(int i) {
        if (i == 0) {
            return this.a;
        }
        return b;
    }

    public Object getValue() {
        return this.c;
    }
}
