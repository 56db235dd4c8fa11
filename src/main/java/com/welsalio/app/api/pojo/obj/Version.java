/*
 * Holds one app update record and orders records by app_version only, so sorting or taking the
 * maximum finds the newest release; the other fields play no part.
 */
package com.welsalio.app.api.pojo.obj;

/**
 * App update information. Versions compare by their dotted app_version numbers.
 */
public class Version implements Comparable<Version> {
    public int id;
    public String app_title;
    public String app_desc;
    public String app_version;
    public String app_url;
    public String back_url;
    public String origin_package;
    public String update_time;
    public int force_update;

    public Version() {
    }

    public Version(String app_version) {
        this.app_version = app_version;
    }

    /**
     * Compares part by part as numbers, so "1.0.10" is above "1.0.9"; a missing part counts as 0.
     */
    @Override
    public int compareTo(Version other) {
        // A null app_version acts as no parts, so it compares equal to "0" or "0.0".
        String[] a = app_version == null ? new String[0] : app_version.split("\\.");
        String[] b = other.app_version == null ? new String[0] : other.app_version.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Spaces are trimmed, and a part that is not an int, such as "b2", the empty part in "1..2" or
     * one too large for an int, counts as 0.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
