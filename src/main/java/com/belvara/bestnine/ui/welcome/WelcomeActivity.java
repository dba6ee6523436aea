/*
 * Welcome screen that shows a banner ad and a get-started button. onCreate inflates the layout,
 * binds views with ButterKnife, attaches the presenter and runs setupComponent. The presenter's
 * onViewReady calls back loadAds, and then onViewCreated subscribes to button clicks. A click goes
 * to the presenter's onGetStarted, which calls back openLogin.
 */
package com.belvara.bestnine.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.base.BaseActivity;
import com.belvara.bestnine.ui.login.LoginActivity;

public class WelcomeActivity extends BaseActivity implements WelcomeView {
	WelcomePresenter<WelcomeView> presenter;

	@BindView(R.id.bt_get_started)
	Button btGetStarted;

	@BindView(R.id.adView)
	AdView adView;

	@Override
	public void onViewCreated() {
		com.jakewharton.rxbinding2.view.RxView.clicks(btGetStarted)
				.subscribe(x -> onGetStartedClicked(x));
	}

	@Override
	protected void setupComponent() {
		presenter.onViewReady();
		onViewCreated();
	}

	@Override
	protected void setupViews() {

	}

	@Override
	public void loadAds() {
		// Initializes the Mobile Ads SDK with the app ID, then builds a default request and loads
		// it into the banner view.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	private void onGetStartedClicked(Object o) {
		presenter.onGetStarted();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// Binding must come before setupComponent, because loadAds and the click subscription use
		// adView and btGetStarted.
		setUnbinder(ButterKnife.bind(this));
		presenter.attachView(this);
		setupComponent();
	}

	@Override
	public void openLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}
}
