package com.belvara.bestnine.ui.image_grid;

/**
 * Assigns the presenter to the activity's package-private field; it must run before the activity's
 * onCreate.
 */
public final class ImageGridInjector {

	public static void injectPresenter(ImageGridActivity instance, ImageGridPresenter<ImageGridMvpView> presenter) {
		instance.presenter = presenter;
	}

}
