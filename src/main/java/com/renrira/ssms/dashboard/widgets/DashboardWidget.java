package com.renrira.ssms.dashboard.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * A card of the dashboard, built from the data and options the server sends for it
 * ({"widget": name, "data": {...}, "options": {...}}).
 */
public abstract class DashboardWidget {

    /** The widgets this app can show, by the name the server gives them. */
    private static final Map<String, BiFunction<JsonObject, JsonObject, DashboardWidget>> WIDGETS = new HashMap<>();

    static {
        WIDGETS.put("staff_attendance", StaffAttendanceDashboardWidget::new);
        WIDGETS.put("my_attendance", MyAttendanceDashboardWidget::new);
        WIDGETS.put("staff_birthdays", StaffBirthdaysDashboardWidget::new);
        WIDGETS.put("absent_report", AbsentReportWidget::new);
    }

    private JsonObject data;
    private final JsonObject options;

    protected DashboardWidget(JsonObject data, JsonObject options) {
        this.options = options;
        setData(data);
    }

    /** The widget the server entry names; null for a name this app does not know. */
    public static DashboardWidget from(JsonObject entry) {
        BiFunction<JsonObject, JsonObject, DashboardWidget> widget = WIDGETS.get(entry.get("widget").getAsString());
        JsonObject options = entry.has("options") && entry.get("options").isJsonObject() ? entry.getAsJsonObject("options") : null;
        return widget == null ? null : widget.apply(entry.getAsJsonObject("data"), options);
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public JsonObject getData() {
        return data;
    }

    /** The values the card shows (its data). */
    public JsonObject getWidgetData() {
        return data;
    }

    public JsonObject getOptions() {
        return options;
    }

    public boolean shouldShowWidget() {
        return true;
    }

    /** The card's view, or null when it should not be shown. */
    public View getView(ViewGroup container) {
        return shouldShowWidget() ? provideViewFor(container) : null;
    }

    protected abstract View provideViewFor(ViewGroup container);
}
