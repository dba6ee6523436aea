/*
 * Binds the login layout's WebView and progress bar into the activity by id and fails in the
 * constructor if either is missing. unbind nulls both fields.
 */
package com.belvara.bestnine.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belvara.bestnine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.wvLogin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wv_login, "field 'wvLogin'", WebView.class);
    target.loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.wvLogin = null;
    target.loading = null;
  }
}
