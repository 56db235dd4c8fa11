/*
 * Holds one popup row: a drawable resource id, where 0 means no icon, and a CharSequence label
 * that may carry spans such as a text colour.
 */
package com.welsalio.global.window.poplib;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class MyPopModel implements Serializable {

    private int drawableId;
    private CharSequence itemDesc;

    public int getDrawableId() {
        return drawableId;
    }

    public CharSequence getItemDesc() {
        return itemDesc;
    }

    public void setDrawableId(@DrawableRes int drawableId) {
        this.drawableId = drawableId;
    }

    public void setItemDesc(CharSequence itemDesc) {
        this.itemDesc = itemDesc;
    }
}
