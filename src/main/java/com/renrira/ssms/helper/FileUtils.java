package com.renrira.ssms.helper;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Puts text before the file name's extension, joined by separator ("_" when null):
     * ("card.pdf", "20240101", null) gives "card_20240101.pdf".
     */
    public static String appendingBeforeExtension(String fileName, String text, String separator) {
        String sep = separator == null ? "_" : separator;
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName + sep + text : fileName.substring(0, dot) + sep + text + fileName.substring(dot);
    }
}
