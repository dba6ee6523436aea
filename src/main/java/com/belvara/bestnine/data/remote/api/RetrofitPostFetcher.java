/*
 * On every call, obtains a Retrofit from ApiClient, creates a PostApi proxy from it and returns
 * that proxy's Observable. With the RxJava2 adapter used there, the HTTP request runs only once
 * the Observable is subscribed.
 */
package com.belvara.bestnine.data.remote.api;

import io.reactivex.Observable;

import com.belvara.bestnine.data.local.SessionStorage;
import com.belvara.bestnine.data.remote.api.model.Posts;

import java.util.Map;

public class RetrofitPostFetcher implements PostFetcher {

    SessionStorage sessionStorage;

    public RetrofitPostFetcher(SessionStorage sessionStorage) {
        this.sessionStorage = sessionStorage;
    }

    @Override
    public Observable<Posts> fetchPosts(Map<String, String> params) {
        return ApiClient.getRetrofit().create(PostApi.class).fetchPosts(params);
    }
}
