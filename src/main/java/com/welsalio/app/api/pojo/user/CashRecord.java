package com.welsalio.app.api.pojo.user;

/**
 * A cash-out history entry (no members are read yet).
 */
public class CashRecord {
}
