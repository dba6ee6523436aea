/*
 * Sets the activity's presenter field directly, which works because the field is package-private.
 */
package com.belvara.bestnine.ui.login;

public final class LoginActivityInjector {
  public static void injectPresenter(
      LoginActivity instance, LoginMvpPresenter<LoginMvpView> presenter) {
    instance.presenter = presenter;
  }
}
