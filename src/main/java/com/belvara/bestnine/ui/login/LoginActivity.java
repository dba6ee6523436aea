/*
 * Login screen that hosts the sign-in flow in a WebView and also runs an interstitial ad. onCreate
 * binds views, attaches itself to the presenter and calls setupComponent. There, presenter.start()
 * first creates and loads the ad and opens the base URL, and onViewCreated then attaches the ad
 * listener. That order matters because the listener needs the ad object that initializeAds
 * creates. Each finished page is reported to the presenter, which decides when to move on to the
 * year picker.
 */
package com.belvara.bestnine.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.base.BaseActivity;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;

public class LoginActivity extends BaseActivity implements LoginMvpView {

    @BindView(R.id.wv_login) WebView wvLogin;
    @BindView(R.id.loading) ProgressBar loading;

    /**
     * Set from outside by LoginActivityInjector; it must be in place before onCreate calls
     * attachView.
     */
    LoginMvpPresenter<LoginMvpView>  presenter;

    private InterstitialAd interstitialAd;

    @Override
    protected void setupComponent() {
        presenter.start();
        onViewCreated();
    }

    @Override
    protected void setupViews() {

    }

    @Override
    public void openYearPicker() {
        startActivity(new Intent(this, YearpickerActivity.class));
        // finish() removes the login screen, so going back from the year picker does not return to
        // it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupComponent();
    }

    @Override
    public void initializeAds() {
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void loadUrl(String url) {
        setTitle(R.string.login_title);
        // setAcceptThirdPartyCookies exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(wvLogin, true);
        }
        wvLogin.getSettings().setJavaScriptEnabled(true);
        wvLogin.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished page's URL goes to the presenter, which either extracts the token
                // or reloads the start page.
                presenter.onUrlChanged(url);
            }
        });
        wvLogin.loadUrl(url);
    }

    @Override
    public void setLoading(boolean isLoading) {

        // The bar is null once the view binding has been unbound.
        if (loading != null) {
            loading.setVisibility(isLoading? View.VISIBLE : View.GONE);
        }
    }

    private void showInterstitialAd() {
        timber.log.Timber.d("Showing interstitial ad");
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            timber.log.Timber.d("The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onViewCreated() {
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads, with no user action.
                showInterstitialAd();
            }
        });
    }
}
