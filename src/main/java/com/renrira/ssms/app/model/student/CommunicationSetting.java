package com.renrira.ssms.app.model.student;

/**
 * Module settings from the "communication" (student) and "my_communication_inbox" (staff) block.
 * The app reads none of its options yet.
 */
public class CommunicationSetting {
}
