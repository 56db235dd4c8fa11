/*
 * A one-method contract that runs an action named by a key with an untyped payload.
 */
package com.welsalio.engine;

public interface FunctionEngine {
    void onExecute(String key, Object object);
}
