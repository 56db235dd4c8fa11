/*
 * Declares one method, queryAndLoadNewPatch, taking no arguments and returning nothing.
 */
package com.welsalio.hotfix.cx;

public interface PatchLoader {

     void queryAndLoadNewPatch();

}
