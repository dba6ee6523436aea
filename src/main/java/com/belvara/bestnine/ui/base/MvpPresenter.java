/*
 * Contract through which a presenter is handed the view it drives.
 */
package com.belvara.bestnine.ui.base;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);
}
