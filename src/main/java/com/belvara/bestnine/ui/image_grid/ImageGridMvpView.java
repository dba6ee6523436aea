/*
 * Declares the screen calls ImageGridPresenterImpl makes; a share, for example, runs showLoading
 * and captureBitmap, then saveBitmapToCache off the main thread, then shareImage and
 * showInterstitialAd.
 */
package com.belvara.bestnine.ui.image_grid;

import com.belvara.bestnine.ui.base.MvpView;

/**
 * What the grid presenter asks of its screen.
 */
public interface ImageGridMvpView extends MvpView {
    void setOverview(String overview);

    void setScaleChecked(boolean scaled);

    void loadLogoutPage(String url);

    void showLoading(boolean loading);

    void showMissingPosts(boolean show);

    void initAds();

    void showInterstitialAd();

    void refreshAdapter();

    void openYearPicker();

    void saveBitmapToCache();

    void captureBitmap();

    void shareImage();

    void navigateToWelcome();
}
