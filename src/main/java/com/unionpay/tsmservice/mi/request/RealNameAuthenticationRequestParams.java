/*
 * Holds eleven string fields, each behind a plain getter and setter, next to the JSON string it
 * inherits from RequestParams. No method checks, trims or converts a value. Each field stays null
 * until its setter runs, and a getter returns exactly what was last stored.
 */
package com.unionpay.tsmservice.mi.request;

public class RealNameAuthenticationRequestParams extends RequestParams {
    private String merchantId;
    private String userName;
    private String walletPhoneNo;
    /**
     * simNum, simNo and simNo2 are three independent fields. No code here links them or keeps them
     * consistent.
     */
    private String simNum;
    private String simNo;
    private String simNo2;
    /**
     * rootFlag is kept as text rather than a boolean, so any string, including null, is accepted.
     */
    private String rootFlag;
    private String sessionId;
    private String scene;
    /**
     * userRealName is separate from userName, and each setter writes only its own field.
     */
    private String userRealName;
    private String userIdCard;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWalletPhoneNo() {
        return walletPhoneNo;
    }

    public void setWalletPhoneNo(String walletPhoneNo) {
        this.walletPhoneNo = walletPhoneNo;
    }

    public String getSimNum() {
        return simNum;
    }

    public void setSimNum(String simNum) {
        this.simNum = simNum;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getSimNo2() {
        return simNo2;
    }

    public void setSimNo2(String simNo2) {
        this.simNo2 = simNo2;
    }

    public String getRootFlag() {
        return rootFlag;
    }

    public void setRootFlag(String rootFlag) {
        this.rootFlag = rootFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    /**
     * userIdCard is returned as stored, with no masking.
     */
    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }
}
