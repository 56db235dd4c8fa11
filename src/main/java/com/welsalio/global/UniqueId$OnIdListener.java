/*
 * A callback that delivers either an identifier string or an error message.
 */
package com.welsalio.global;

public interface UniqueId$OnIdListener {void giveUniqueId(String uniqueId);
void onFail(String error);
}
