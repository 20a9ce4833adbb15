package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "my_communication_inbox" permission block. The app reads none of its flags
 * yet.
 */
public class CommunicationPermission {
}
