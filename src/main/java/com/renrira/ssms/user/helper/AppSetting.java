package com.renrira.ssms.user.helper;

import com.renrira.ssms.app.model.AbstractGeneralSetting;
import com.renrira.ssms.app.model.student.CommunicationSetting;

/**
 * The module settings a user's role receives, parsed from the "settings" object of the user by the
 * role's context helper.
 */
public interface AppSetting {

    AbstractGeneralSetting getGeneralSetting();

    CommunicationSetting getCommunicationSetting();
}
