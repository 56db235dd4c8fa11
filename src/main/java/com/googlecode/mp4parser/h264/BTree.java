package com.googlecode.mp4parser.h264;

public class BTree {
    private BTree zero;
    private BTree one;
    private Object value;

    /**
     * Walks s one char at a time, '0' to zero and any other char to one, creating nodes as needed;
     * an empty s stores value on this node.
     */
    public void addString(String s, Object value) {
        if (s.length() == 0) {
            this.value = value;
        } else {
            BTree child;
            if (s.charAt(0) == '0') {
                if (this.zero == null) {
                    this.zero = new BTree();
                }
                child = this.zero;
            } else {
                if (this.one == null) {
                    this.one = new BTree();
                }
                child = this.one;
            }
            child.addString(s.substring(1), value);
        }
    }

    /**
     * Any nonzero i picks one; returns null if that branch was never created.
     */
    public BTree down(int i) {
        if (i == 0) {
            return this.zero;
        }
        return one;
    }

    public Object getValue() {
        return this.value;
    }
}
