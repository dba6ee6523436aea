package com.belvara.bestnine.ui.base;

import android.os.Bundle;

import butterknife.Unbinder;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base activity injected by its Dagger superclass; unbinds views on destruction.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity implements MvpView {
    private Unbinder unbinder;

    /**
     * @param unbinder ButterKnife's unbinder
     */
    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Dagger injects in super.onCreate, so subclasses may use injected fields only after
        // calling it.
        super.onCreate(savedInstanceState);
    }

    /**
     * Unbinds views if applicable.
     */
    @Override protected void onDestroy() {
        // Null when setUnbinder was never called, for example in an activity without bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Views are released before the superclass tears the activity down.
        super.onDestroy();
    }

    protected abstract void setupComponent();

    protected abstract void setupViews();

    public void onViewCreated() {

    }

    @Override
    public void onViewReady() {
    }
}
