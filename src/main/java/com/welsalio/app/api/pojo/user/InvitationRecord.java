package com.welsalio.app.api.pojo.user;

/**
 * An invitation history entry (no members are read yet).
 */
public class InvitationRecord {
}
