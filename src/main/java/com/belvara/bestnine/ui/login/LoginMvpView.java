/*
 * View operations the login presenter drives: ads, page loading, progress display and navigation.
 */
package com.belvara.bestnine.ui.login;

import com.belvara.bestnine.ui.base.MvpView;

public interface LoginMvpView extends MvpView {
    void initializeAds();

    void loadUrl(String baseUrl);

    void setLoading(boolean loading);

    void openYearPicker();
}
