package com.googlecode.mp4parser.h264;

public class CharCache {
    private char[] cache;
    private int pos;

    public CharCache(int capacity) {
        this.cache = new char[capacity];
    }

    /**
     * Silently drops c once pos reaches length - 1, so this method never fills the last slot.
     */
    public void append(char c) {
        if (pos < cache.length - 1) {
            cache[pos] = c;
            this.pos = pos + 1;
        }
    }

    /**
     * Copies as much of str as fits, up to full capacity, and drops the rest.
     */
    public void append(String str) {
        char[] charArray = str.toCharArray();
        int toCopy = cache.length - pos;
        if (charArray.length < toCopy) {
            toCopy = charArray.length;
        }
        System.arraycopy(charArray, 0, cache, pos, toCopy);
        this.pos += toCopy;
    }

    public void clear() {
        this.pos = 0;
    }

    public int length() {
        return this.pos;
    }

    @Override
    public String toString() {
        return new String(this.cache, 0, this.pos);
    }
}
