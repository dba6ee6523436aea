/*
 * A single facade over three collaborators. Each AppDependencies method forwards unchanged to the
 * matching one: session values go to SessionStorage, the post request to PostFetcher, and the base
 * URL and key to ApiConfig. It adds no caching, validation or threading. Results, defaults and
 * errors are therefore exactly those of the injected implementations.
 */
package com.belvara.bestnine.data;

import android.content.Context;

import io.reactivex.Observable;

import com.belvara.bestnine.data.local.SessionStorage;
import com.belvara.bestnine.data.remote.api.PostFetcher;
import com.belvara.bestnine.data.remote.config.ApiConfig;
import com.belvara.bestnine.data.remote.api.model.Posts;

import java.util.Map;

public class PostRepository implements AppDependencies {

    private final Context context;
    private final SessionStorage sessionStorage;
    private final PostFetcher postFetcher;
    private final ApiConfig apiConfig;

    /**
     * All four references are stored without null checks. A null collaborator only fails when a
     * method that forwards to it is called.
     */
    public PostRepository(Context context, SessionStorage sessionStorage, PostFetcher postFetcher, ApiConfig apiConfig) {

        this.context = context;
        this.sessionStorage = sessionStorage;
        this.postFetcher = postFetcher;
        this.apiConfig = apiConfig;
    }

    @Override
    public Observable<Posts> fetchPosts(Map<String, String> params) {
        return postFetcher.fetchPosts(params);
    }
    @Override
    public String getAccessToken() {
        return sessionStorage.getAccessToken();
    }

    @Override
    public void setAccessToken(String accessToken) {
        sessionStorage.setAccessToken(accessToken);
    }

    @Override
    public void setFitType(boolean isFitTypeFlag) {
        sessionStorage.setFitType(isFitTypeFlag);
    }

    @Override
    public boolean isFitType() {
        return sessionStorage.isFitType();
    }

    @Override
    public String getBaseUrl() {
        return apiConfig.getBaseUrl();
    }

    @Override
    public String getApiKey() {
        return apiConfig.getApiKey();
    }
}
