/*
 * Lists the states of a download task, each paired with an integer code, and maps codes back to
 * constants through a table filled once at class load.
 */
package com.downloader.entry;

import java.util.HashMap;
import java.util.Map;

public enum TaskState {

    NO_START(0),

    PREPARE(1),

    DOWNLOADING(2),

    PAUSE(3),

    COMPLETE(4),

    ERROR(5),

    DELETE(-1);

    private static Map<Integer, TaskState> orgCustomType = new HashMap<>();

    private int state;

    TaskState(int state) {
        this.state = state;
    }

    static {
        TaskState[] values = TaskState.values();
        for (TaskState value : values) {
            orgCustomType.put(value.state, value);
        }
    }

    /**
     * Returns null for null or for a code that no constant uses.
     */
    public static TaskState find(Integer value) {
        return orgCustomType.get(value);
    }

    public int getState() {
        return state;
    }
}
