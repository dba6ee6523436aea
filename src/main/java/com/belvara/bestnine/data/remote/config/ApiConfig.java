/*
 * Supplies the base URL and API key strings for remote calls.
 */
package com.belvara.bestnine.data.remote.config;

public interface ApiConfig {
    String getBaseUrl();
    String getApiKey();
}
