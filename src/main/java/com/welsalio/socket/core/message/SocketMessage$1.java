/*
 * Empty package-private class whose only member is a no-argument constructor.
 */
package com.welsalio.socket.core.message;

/** Synthetic class */
class SocketMessage$1 {
  public SocketMessage$1() {
    super();
  }
}
