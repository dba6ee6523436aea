package com.belvara.bestnine.data.remote.api;

import b.b.e_2;

import com.belvara.bestnine.data.remote.api.model.Posts;

import e.c.f_2;
import e.c.u;

import java.util.Map;

public interface PostApi {

    /**
     * The path is fixed at "/"; everything that varies comes in through params.
     */
    @f_2(a = "/")
    e_2<Posts> fetchPosts(@u Map<String, String> params);
}
