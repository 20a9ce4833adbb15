/*
 * Each value sits in its own field and is read through a getter; only photo, base_url and
 * session_pk can be changed after creation, through their setters.
 */
package com.renrira.ssms.user.model;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.model.Session;

import java.util.List;

/**
 * The signed-in user as the server sends it at login: token, role ("staff" or "student"),
 * verified flag, and the permissions, settings and menus the role is granted.
 */
public class User {

    private long pk;
    private String name;
    private String title;
    private String username;
    private String role;
    private String token;
    private boolean verified;
    private String photo;
    private String institute_id;
    private String base_url;
    private String dashboard;
    private boolean app_update_available;
    private boolean mandatory_app_update;
    private String latest_app_version;
    /**
     * Kept as raw JSON here; the role's context helper turns permissions into UserPermissions and
     * settings into AppSetting.
     */
    private JsonObject permissions;
    private JsonObject settings;
    private List<Menu> menus;
    private List<Session> sessions;
    /**
     * Boxed, so it can be null, unlike pk, a primitive long that reads 0 when unset.
     */
    private Long session_pk;

    public long getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public String getDashboard() {
        return dashboard;
    }

    /**
     * Says only that a newer version exists; whether it must be installed is read from
     * mandatory_app_update, and latest_app_version names it.
     */
    public boolean isAppUpdateAvailable() {
        return app_update_available;
    }

    /**
     * isMandatoryAppUpdate and isAppUpdateMandatory return the same field, so either name gives
     * the same answer.
     */
    public boolean isMandatoryAppUpdate() {
        return mandatory_app_update;
    }

    public boolean isAppUpdateMandatory() {
        return mandatory_app_update;
    }

    public String getLatest_app_version() {
        return latest_app_version;
    }

    public JsonObject getPermissions() {
        return permissions;
    }

    /**
     * Returns the held object itself, not a copy, so changes made through it alter this user's
     * settings.
     */
    public JsonObject getSettings() {
        return settings;
    }

    public List<Menu> getMenus() {
        return menus;
    }

    public Long getSession_pk() {
        return session_pk;
    }

    public void setSession_pk(Long session_pk) {
        this.session_pk = session_pk;
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
