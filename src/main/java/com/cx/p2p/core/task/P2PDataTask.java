/*
 * A unit of data work that can be started and identified by its id.
 */
package com.cx.p2p.core.task;

public interface P2PDataTask {
    void start();
    String getTaskId();
}
