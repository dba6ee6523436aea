/*
 * Login presenter that starts the web sign-in and watches each loaded URL. A redirect carrying the
 * access token stores it and opens the year picker. Login, challenge and authorize pages and
 * off-site pages are left alone. Any other page on the site sends the WebView back to the base
 * URL.
 */
package com.belvara.bestnine.ui.login;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.ui.base.BasePresenter;
import com.belvara.bestnine.rx.SchedulerProvider;

public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V> implements LoginMvpPresenter<V> {

    public LoginPresenter(AppDependencies appDependencies, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(appDependencies, schedulerProvider, compositeDisposable);
    }

    @Override
    public void start() {
        getView().initializeAds();
        getView().loadUrl(getAppComponent().getBaseUrl());
    }

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void onUrlChanged(String url) {
        // Masks the access value before logging, ignoring case: "access=abc&x=1" is logged as
        // "access=***&x=1".
        timber.log.Timber.d(url.replaceAll("(?i)access=[^&]*", "access=***"));

        // Matching below ignores case; the token is taken from the URL as received.
        String receivedUrl = url;
        url = url.toLowerCase();

        // the API redirects here with the access token as the last query value
        if (url.contains("api.gridapp.example/?access="))
        {
            getView().setLoading(true);
            timber.log.Timber.d("Access token received");
            getAppComponent().setAccessToken(extractAccessToken(receivedUrl));
            getView().openYearPicker();
        }
        else if (url.contains("https://www.instagram.com/accounts/login")
                || url.contains("https://www.instagram.com/challenge")
                || url.contains("https://www.instagram.com/oauth/authorize")
                || !url.contains("https://www.instagram.com/")) {
            // login, challenge, authorization and non-Instagram pages are not reloaded
        }
        else
        {
            // Any other page on the site restarts the flow at the base URL.
            getView().loadUrl(getAppComponent().getBaseUrl());
        }
    }

    private String extractAccessToken(String url) {
        // Takes everything after the last '=', so "...?access=abc" gives "abc".
        return url.substring(url.lastIndexOf("=") + 1);
    }
}
