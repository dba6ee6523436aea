/*
 * Combines the API config, post-fetching and session-storage contracts into one type, so one
 * object can serve all three.
 */
package com.belvara.bestnine.data;

import com.belvara.bestnine.data.local.SessionStorage;
import com.belvara.bestnine.data.remote.api.PostFetcher;
import com.belvara.bestnine.data.remote.config.ApiConfig;

public interface AppDependencies extends ApiConfig, PostFetcher, SessionStorage {

}
