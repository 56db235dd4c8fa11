package com.welsalio.app.api.callback;

/**
 * Another name for ResultCallback.
 */
public abstract class ApiCallback<T> extends ResultCallback<T> {
}
