// Stand-in for the cross-platform tracking SDK's tracked item (com.didi.crossplatform.track.model.EngineItem).
package com.didi.crossplatform.track.model;

public class EngineItem {
    public String key;
    public String value;
    public String code;
    public boolean success;
    public long costMs;

    public static class CommonIndicator {
        public static final String UPDATE_CONFIG = "updateConfig";
        public static final String DOWNLOAD_BUNDLE = "downloadBundle";
        public static final String UNZIP_BUNDLE = "unzipBundle";
    }
}
