package com.belvara.bestnine.ui.base;

/**
 * Contract for views, whose single callback is onViewReady.
 */
public interface MvpView {

    void onViewReady();
}
