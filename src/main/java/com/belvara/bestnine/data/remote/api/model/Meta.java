package com.belvara.bestnine.data.remote.api.model;

import com.google.a.a.c_2;

/**
 * Both counts stay 0 whenever nothing assigns them.
 */
public class Meta {
    @c_2(a = "total_photos")
    int totalPhotos;

    @c_2(a = "total_likes")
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
