/*
 * Gson data holder for the response's meta block. Its fields are filled by reflection from
 * total_photos and total_likes, and stay 0 when a key is absent.
 */
package com.belvara.bestnine.data.remote.api.model;

import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("total_photos")
    int totalPhotos;

    @SerializedName("total_likes")
    int totalLikes;

    public int getTotalPhotos() {
        return totalPhotos;
    }

    public int getTotalLikes() {
        return totalLikes;
    }



    @Override
    public String toString() {
        return "Meta{" +
                "totalPhotos=" + totalPhotos +
                ", totalLikes=" + totalLikes +
                '}';
    }
}
