/*
 * Gson data holder for a post response: "Images" maps to a string array and "Meta" to a Meta. A
 * missing key leaves its field null, and getImages returns the array itself rather than a copy.
 */
package com.belvara.bestnine.data.remote.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Posts {

    @SerializedName("Images")
    String[] images;

    @SerializedName("Meta")
    Meta meta;

    public String[] getImages() {
        return images;
    }

    public Meta getMeta() {
        return meta;
    }



    @Override
    public String toString() {
        return "Posts{" +
                "posts=" + Arrays.toString(images) +
                ", meta=" + meta +
                '}';
    }
}
