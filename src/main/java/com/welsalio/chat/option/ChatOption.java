/*
 * Holds an option code and name; only the two-argument constructor sets enabled to true.
 */
package com.welsalio.chat.option;

public class ChatOption {

    public int code;
    public String name;
    public boolean enabled;

    public ChatOption() {
    }

    public ChatOption(int code, String name) {
        this.code = code;
        this.name = name;
        this.enabled = true;
    }
}
