package com.belvara.bestnine.data.remote.api;

import b.b.e_2;

import com.belvara.bestnine.data.remote.api.model.Posts;

import java.util.Map;

/**
 * Fetches posts for the given query parameters, wrapped in e_2.
 */
public interface PostFetcher {
    e_2<Posts> fetchPosts(Map<String, String> params);
}
