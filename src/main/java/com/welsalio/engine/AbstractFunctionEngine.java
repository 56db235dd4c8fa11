/*
 * Base class for FunctionEngine implementations that keeps the construction Context for subclasses
 * to use.
 */
package com.welsalio.engine;

import android.content.Context;

public abstract class AbstractFunctionEngine implements FunctionEngine{
    protected Context context;
    public AbstractFunctionEngine(Context context){
        this.context=context;
    }
}
