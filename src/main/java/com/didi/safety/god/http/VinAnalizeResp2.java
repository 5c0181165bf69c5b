package com.didi.safety.god.http;

/**
 * Answer of a VIN re-read: the car text (HTML) and its model ids.
 */
public class VinAnalizeResp2 {
    public String carInfo;
    public String brandId;
    public String seriesId;
}
