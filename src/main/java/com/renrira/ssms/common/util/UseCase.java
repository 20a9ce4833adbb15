package com.renrira.ssms.common.util;

/**
 * One user action carried out step by step (dialogs, permissions, server call).
 */
public interface UseCase {

    void perform();
}
