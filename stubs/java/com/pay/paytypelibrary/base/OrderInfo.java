/** Stand-in for the pay-type cashier library (not served): the order the cashier hands back for the WeChat mini program. */
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private final String wxAppId;
    private final String ghOriId;
    private final String pathUrl;
    private final String tokenId;
    private final String miniProgramType;

    /** For tests only: the cashier itself never makes an order here. */
    public OrderInfo(String wxAppId, String ghOriId, String pathUrl, String tokenId, String miniProgramType) {
        this.wxAppId = wxAppId;
        this.ghOriId = ghOriId;
        this.pathUrl = pathUrl;
        this.tokenId = tokenId;
        this.miniProgramType = miniProgramType;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
