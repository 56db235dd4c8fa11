/*
 * One episode entry of a play source: display name, URL, author, translation URL and counters.
 * DownloadOriginal reads name and url by episode index.
 */
package com.welsalio.app.api.pojo.video;

import java.io.Serializable;

public class SetNumber implements Serializable {
    public String name;
    public String url;
    public String author;
    public String translation_url;
    public int comment_count;
    public int star_count;
    public int comment_up;
    public int updated;
    public int is_star;
    /**
     * The only field with a setter; the others are written directly.
     */
    public int collectIndex;

    public void setCollectIndex(int collectIndex) {
        this.collectIndex = collectIndex;
    }

    /**
     * Prints the four string fields only; counters and collectIndex are left out.
     */
    @Override
    public String toString() {
        return "SetNumber{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", author='" + author + '\'' +
                ", translation_url='" + translation_url + '\'' +
                '}';
    }
}
