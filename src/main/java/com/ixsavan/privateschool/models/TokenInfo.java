/*
 * Holds two Zoom host credentials that arrive separately, the token and the access token; isValid
 * is true only once both are non-null.
 */
package com.ixsavan.privateschool.models;

public class TokenInfo {

    private String zoomToken;
    private String zoomAccessToken;

    public String getZoomToken() {
        return zoomToken;
    }

    public void setZoomToken(String zoomToken) {
        this.zoomToken = zoomToken;
    }

    public String getZoomAccessToken() {
        return zoomAccessToken;
    }

    public void setZoomAccessToken(String zoomAccessToken) {
        this.zoomAccessToken = zoomAccessToken;
    }
    public boolean isValid(){
        return  zoomToken != null && zoomAccessToken != null;
    }
}
