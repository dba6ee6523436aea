/*
 * Splash screen that starts crash reporting and then routes the user onward. onCreate attaches the
 * activity to its injected presenter and runs setupComponent, which initializes Crashlytics
 * through Fabric and then asks the presenter to decide the next screen. The presenter answers by
 * calling back openWelcome or openYearPicker, and each of these starts the matching activity.
 */
package com.belvara.bestnine.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.belvara.bestnine.ui.base.BaseActivity;
import com.belvara.bestnine.ui.welcome.WelcomeActivity;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends BaseActivity implements SplashView {

	SplashPresenter<SplashView> presenter;

	@Override
	public void onViewCreated() {

	}

	@Override
	protected void setupComponent() {
		setupViews();
		presenter.decideNextScreen();
	}

	@Override
	protected void setupViews() {
		Fabric.with(this, new Crashlytics());
	}

	@Override
	public void openWelcome() {
		Intent intent = new Intent(this, WelcomeActivity.class);
		startActivity(intent);

	}

	@Override
	public void openYearPicker() {
		Intent intent = new Intent(this, YearpickerActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Attaching must come before setupComponent, because decideNextScreen calls back through
		// the presenter's view.
		presenter.attachView(this);
		setupComponent();
	}
}
