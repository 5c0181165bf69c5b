package com.didi.safety.god.http;

/**
 * Result of the licence upload that the vehicle check page checks.
 */
public class UploadResp2 {
    public String vin;
    public String brandId;
    public String seriesId;
    public String carInfo;
    public String cardName;

    public String getCardName() {
        return cardName;
    }
}
