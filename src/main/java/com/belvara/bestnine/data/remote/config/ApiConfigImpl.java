/*
 * ApiConfig with fixed values: both getters return constant strings on every call, with no lookup
 * or storage.
 */
package com.belvara.bestnine.data.remote.config;

public class ApiConfigImpl implements ApiConfig {
    @Override
    public String getBaseUrl() {
        return "https://api.photogrid.example/";
    }
    @Override
    public String getApiKey(){
        return "YOUR_API_KEY";
    }
}
