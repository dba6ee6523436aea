/*
 * Binds and clears the welcome screen's button and ad view. The constructor looks up each required
 * view in source and stores it on the target. unbind nulls those fields, and it works only once.
 */
package com.belvara.bestnine.ui.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.belvara.bestnine.R;

public class WelcomeActivity_ViewBinding implements Unbinder {

	private WelcomeActivity target;

	public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
		this.target = target;


		// findRequiredViewAsType throws an exception naming the quoted field if the id is absent
		// or the view is of another type.
		target.btGetStarted = Utils.findRequiredViewAsType(source, R.id.bt_get_started, "field 'btGetStarted'", Button.class);
		target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);

	}

	@Override
	public void unbind() {

		WelcomeActivity target = this.target;
		// A second unbind throws, because target was cleared by the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.btGetStarted = null;
		target.adView = null;

	}
}
