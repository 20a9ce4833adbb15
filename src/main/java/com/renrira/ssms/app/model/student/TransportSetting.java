package com.renrira.ssms.app.model.student;

/**
 * Module settings from the "transport" (student) and "live_tracking" (staff) block. The app reads
 * none of its options yet.
 */
public class TransportSetting {
}
