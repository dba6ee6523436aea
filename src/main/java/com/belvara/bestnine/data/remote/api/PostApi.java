/*
 * Retrofit endpoint: a GET on the root path, with each map entry sent as a query parameter, for
 * example {"page":"2"} gives /?page=2, and the body parsed into Posts.
 */
package com.belvara.bestnine.data.remote.api;

import io.reactivex.Observable;

import com.belvara.bestnine.data.remote.api.model.Posts;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface PostApi {

    @GET("/")
    Observable<Posts> fetchPosts(@QueryMap Map<String, String> params);
}
