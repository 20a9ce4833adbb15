package com.renrira.ssms.app.model.student;

import com.renrira.ssms.app.model.AbstractGeneralSetting;

/**
 * Student-side general settings, read from the "student_settings" block of the student module
 * settings.
 */
public class GeneralSetting extends AbstractGeneralSetting {
}
