package com.belvara.bestnine.data.local;

/**
 * Contract for reading and writing the stored access token and the fit-type flag.
 */
public interface SessionStorage {
    String getAccessToken();
    void setAccessToken(String accessToken);
    void setFitType(boolean isFitTypeFlag);
    boolean isFitType();
}
