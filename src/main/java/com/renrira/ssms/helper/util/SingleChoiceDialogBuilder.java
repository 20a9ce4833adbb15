package com.renrira.ssms.helper.util;

/** Builds single-choice lists; an option is shown by its toString (a ClassSection by its name). */
public class SingleChoiceDialogBuilder {

    public static String getStringForDialogOption(Object option) {
        return String.valueOf(option);
    }
}
