package com.renrira.ssms.attendance.staff;

import com.renrira.ssms.base.SimpleScreenActivity;

public class LeftEarlyStaffListActivity extends SimpleScreenActivity {}
