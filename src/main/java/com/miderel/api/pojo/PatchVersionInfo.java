/*
 * Describes a patch version: name, code, download URL, per-file patches with URL and MD5, and
 * added and removed file names.
 */
package com.miderel.api.pojo;

import java.util.List;

public class PatchVersionInfo {
    public String versionName;
    public String downloadUrl;
    public int versionCode;
    public List<PatchItem> patches;
    public List<String> addedFiles;
    public List<String> removedFiles;

    public static class PatchItem {
        public String fileName;
        public String url;
        public String md5;
    }
}
