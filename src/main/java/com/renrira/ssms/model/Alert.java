package com.renrira.ssms.model;

import android.view.Gravity;

import lombok.Getter;

/**
 * An alert the school shows as a banner page: picture, title, message and where a tap leads (a
 * link, or the menu of its type).
 */
@Getter
public class Alert {
    private String title;
    private String message;
    private String banner;
    private String url;
    private String type;
    /** Where the message sits: "top", "center", "bottom", "left" or "right". */
    private String alignment;

    public int getAlignmentAsGravity() {
        if (alignment == null) return Gravity.START;
        switch (alignment.toLowerCase()) {
            case "top":
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case "center":
                return Gravity.CENTER;
            case "bottom":
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case "right":
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }

    public boolean isAlignmentCenterOrTop() {
        return "center".equalsIgnoreCase(alignment) || "top".equalsIgnoreCase(alignment);
    }
}
