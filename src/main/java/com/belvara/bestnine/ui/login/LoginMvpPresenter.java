/*
 * Presenter contract for login: start begins the flow, and onUrlChanged handles each loaded page.
 */
package com.belvara.bestnine.ui.login;

import com.belvara.bestnine.ui.base.MvpPresenter;

public interface LoginMvpPresenter<V extends LoginMvpView> extends MvpPresenter<V> {

    void start();

    void onUrlChanged(String url);
}
