package com.belvara.bestnine.data.remote.api;

import io.reactivex.Observable;

import com.belvara.bestnine.data.remote.api.model.Posts;

import java.util.Map;

/**
 * Fetches posts for the given query parameters, wrapped in an Observable.
 */
public interface PostFetcher {
    Observable<Posts> fetchPosts(Map<String, String> params);
}
