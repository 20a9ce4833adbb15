package com.renrira.ssms.transport;

import com.renrira.ssms.base.SimpleScreenActivity;

/** Marks a route's students picked or dropped; its own screen is not in this app. */
public class PickDropTransportAttendanceActivity extends SimpleScreenActivity {
}
