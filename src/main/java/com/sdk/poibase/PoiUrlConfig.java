/*
 * Keeps one mutable static base address that starts at the default value and can be switched
 * between the default and the backup value.
 */
package com.sdk.poibase;

public class PoiUrlConfig {

    /**
     * Public and non-final, so any caller can also assign it directly; its start value equals
     * DEFAULT_BASE_URL.
     */
    public static String baseUrl = "https://api-default.example";

    private static final String DEFAULT_BASE_URL = "https://api-default.example";
    private static final String BACKUP_BASE_URL = "https://api-backup.example";

    public static void useDefaultUrl() {
        baseUrl = DEFAULT_BASE_URL;
    }

    public static void useBackupUrl() {
        baseUrl = BACKUP_BASE_URL;
    }
}
