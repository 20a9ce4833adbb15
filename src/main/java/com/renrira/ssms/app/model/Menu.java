package com.renrira.ssms.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

/**
 * A menu the server grants the user ("name" is the key of the role's menu map). The AppMenu it
 * opens is attached on the device.
 */
public class Menu implements Parcelable {

    public static final Menu UNKNOWN = new Menu("Unknown");

    private String name;
    private String title;
    private boolean highlight;
    private JsonObject parameters;
    private transient AppMenu appMenu;

    public Menu(String name) {
        this.name = name;
    }

    protected Menu(Parcel in) {
        name = in.readString();
        title = in.readString();
        highlight = in.readByte() != 0;
        parameters = Util.convert(in.readString(), JsonObject.class);
        appMenu = (AppMenu) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeByte((byte) (highlight ? 1 : 0));
        dest.writeString(parameters == null ? null : parameters.toString());
        dest.writeSerializable(appMenu);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel in) {
            return new Menu(in);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };

    public String getName() {
        return name;
    }

    /** The title shown on the tile; the name when the server gives none. */
    public String getLabel() {
        return title == null || title.isEmpty() ? name : title;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public JsonObject getParameters() {
        return parameters;
    }

    public AppMenu getAppMenu() {
        return appMenu;
    }

    public void setAppMenu(AppMenu appMenu) {
        this.appMenu = appMenu;
    }
}
