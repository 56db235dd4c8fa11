package com.googlecode.mp4parser.h264;

public class b {
    private char[] a;
    private int b;

    public b(int i) {
        this.a = new char[i];
    }

    /**
     * Silently drops c once b reaches length - 1, so this method never fills the last slot.
     */
    public void append(char c) {
        int i = this.b;
        char[] cArr = this.a;
        if (i < cArr.length - 1) {
            cArr[i] = c;
            this.b = i + 1;
        }
    }

    /**
     * Copies as much of str as fits, up to full capacity, and drops the rest.
     */
    public void append(String str) {
        char[] charArray = str.toCharArray();
        char[] cArr = this.a;
        int length = cArr.length;
        int i = this.b;
        int i2 = length - i;
        if (charArray.length < i2) {
            i2 = charArray.length;
        }
        System.arraycopy(charArray, 0, cArr, i, i2);
        this.b += i2;
    }

    public void clear() {
        this.b = 0;
    }

    public int length() {
        return this.b;
    }

    @Override
    public String toString() {
        return new String(this.a, 0, this.b);
    }
}
