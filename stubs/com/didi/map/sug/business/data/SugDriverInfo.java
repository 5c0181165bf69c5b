// Stand-in for the map suggestion SDK's driver info, handed to it by the map config's provider.
package com.didi.map.sug.business.data;

public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public String bizType;
    public String accKey;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    public String textCursorColor;
    public int roadDestDist;
    public int productId;
}
