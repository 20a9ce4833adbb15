/*
 * Holds the staff flag for showing leave history, which Gson reads from a JSON key. A static
 * lookup returns this object from the settings stored for the current user's role.
 */
package com.renrira.ssms.app.model.staff;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.AbstractGeneralSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

public class GeneralSetting extends AbstractGeneralSetting{

    @SerializedName("show_leave_history")
    private boolean showLeaveHistory;

    public boolean isShowLeaveHistory() {
        return showLeaveHistory;
    }

    public void setShowLeaveHistory(boolean showLeaveHistory) {
        this.showLeaveHistory = showLeaveHistory;
    }

    /**
     * Gets the current user, loads the module settings for that user's role, casts them to
     * StaffAppSetting and returns their general setting. A null user, null settings or settings of
     * another type throw here rather than falling back.
     */
    public static GeneralSetting from(Context context){
        User user = Util.getUser(context);
        return ((StaffAppSetting) AppContextHelper.getModuleSettings(context, user.getRole())).getGeneralSetting();
    }
}
