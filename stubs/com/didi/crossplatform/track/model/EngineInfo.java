// Stand-in for the cross-platform tracking SDK's engine description (com.didi.crossplatform.track.model.EngineInfo).
package com.didi.crossplatform.track.model;

public class EngineInfo {
    public String engineName;
    public String appId;
    public String version;
    public String hummerVersion;
    public String systemName;
    public String productName;
    public String CasperName;
    public String CasperVersion;
    public String businessName;
    public String businessVersion;
    public String pageTag;
}
