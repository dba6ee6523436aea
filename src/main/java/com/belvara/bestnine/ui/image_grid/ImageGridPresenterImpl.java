/*
 * Presenter for the photo grid screen that fetches the chosen year's posts and keeps their image
 * URLs in an ordered list, which the drag adapter reads by position; it also drives sharing and
 * interstitial ads through the view. loadPosts starts fetchPosts: success fills the list and
 * summary, while failure waits two seconds and then shows an ad. The exporting flag is the state
 * shared between onShare and onAdClosed. It tells onAdClosed whether the closed ad followed an
 * export, which needs no extra view change, or a failed load, which shows the missing-posts state.
 */
package com.belvara.bestnine.ui.image_grid;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.data.remote.api.model.Meta;
import com.belvara.bestnine.data.remote.api.model.Posts;
import com.belvara.bestnine.ui.base.BasePresenter;
import com.belvara.bestnine.ui.dragrecyclerview.DragAdapter;
import com.belvara.bestnine.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridPresenterImpl<V extends ImageGridMvpView> extends BasePresenter<V> implements ImageGridPresenter<V> {
    /**
     * Image URLs in display order; positions passed by the adapter index straight into it, so an
     * out-of-range position throws IndexOutOfBoundsException.
     */
    private List<String> posts = new ArrayList<>();
    private String year;
    /**
     * True from onShare until the ad shown after that export closes; onAdClosed reads it to tell
     * an export apart from a failed load.
     */
    boolean exporting = false;

    public ImageGridPresenterImpl(AppDependencies appDependencies, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable, String year) {
        super(appDependencies, schedulerProvider, compositeDisposable);
        this.year = year;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * With 120 likes, 9 photos and year y, this yields "120 likes on 9 posts in y!"; the year is
     * the one fixed at construction.
     */
    private String formatSummary(Meta meta) {
        return meta.getTotalLikes() + " likes on " + meta.getTotalPhotos() + " posts in " + year + "!";
    }

    @Override
    public void removeItem(int position) {
        // Only the list changes here; refreshing the grid is left to the caller.
        posts.remove(position);
    }

    @Override
    public void onItemsSwapped(int fromPosition, int toPosition) {
        // Remove then insert shifts the items in between: [A,B,C] moved 0 to 2 gives [B,C,A].
        // This is the whole drag, from its first source to its last target, as the screen shows it.
        String fromPost = posts.remove(fromPosition);
        posts.add(toPosition, fromPost);
    }

    @Override
    public void bindPost(int position, DragAdapter.ImageLoader imageLoader) {
        timber.log.Timber.d("Position: " + position +  " post: " + posts.get(position));
        // The fit/crop choice is read from shared settings on every bind, so onScaleChanged only
        // has to store it and refresh the adapter.
        imageLoader.loadImage(posts.get(position), getAppComponent().isFitType());
    }

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void onScaleChanged(boolean isFitType) {
        getAppComponent().setFitType(isFitType);
        getView().refreshAdapter();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // The list is left alone at each step; onItemsSwapped applies the move once, at the drop.
    }

    @Override
    public void logout() {
        // Loading stays on until the logout page finishes and onLogoutPageFinished moves to the
        // welcome screen.
        getView().showLoading(true);
        getView().loadLogoutPage("https://instagram.com/accounts/logout");
    }

    @Override
    public void onLogoutPageFinished() {
        getAppComponent().setAccessToken("");
        getView().navigateToWelcome();
    }

    @Override
    public void onAdClosed() {
        // A close without a pending export comes from the ad shown after a failed load, so the
        // grid reports missing posts.
        if (!exporting) {
            getView().showLoading(false);
            getView().showMissingPosts(true);
        } else {
            exporting = false;
        }
    }

    @Override
    public void loadPosts() {
        getView().showLoading(true);
        fetchPosts();
        getView().setScaleChecked(getAppComponent().isFitType());
    }

    @Override
    public void onPickYear() {
        getView().openYearPicker();
    }

    @Override
    public void onShare() {
        timber.log.Timber.d("beginExport");
        // Set before the export starts so that the ad shown in onExportFinished is recognised in
        // onAdClosed.
        exporting = true;
        getView().showLoading(true);
        getView().captureBitmap();
        // exportPosts runs on the io scheduler and its result, always false, is ignored;
        // onExportFinished then shares the cached image on the main thread.
        getCompositeDisposable().add(io.reactivex.Observable.fromCallable(this::exportPosts)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(this::onExportFinished, this::onExportError)
        );
    }


    private void onPostsLoaded(Posts result) {
        timber.log.Timber.d("SUCCESS");
        timber.log.Timber.d(result.toString());
        posts.clear();
        // Replaces rather than appends, so reloading never duplicates posts.
        Collections.addAll(posts, result.getImages());
        getView().showMissingPosts(false);
        getView().refreshAdapter();
        getView().setOverview(formatSummary(result.getMeta()));
        getView().showLoading(false);
    }

    private void onExportFinished(Boolean result) {
        timber.log.Timber.d("Finished");
        getView().shareImage();
        getView().showLoading(false);
        getView().showInterstitialAd();
    }

    private void onExportError(Throwable e) {
        timber.log.Timber.e(e);
        getView().showLoading(false);
    }

    private void onRetryFinished(Boolean result) {
        timber.log.Timber.d("Finished");
        getView().showInterstitialAd();
    }

    private void onRetryError(Throwable e) {
        timber.log.Timber.d("Finished with error");
        getView().showInterstitialAd();
    }

    private void onLoadError(Throwable e) {
        timber.log.Timber.d("ERROR");
        retryWithDelay();
    }

    private void fetchPosts() {
        getView().showLoading(true);
        Map<String, String> params = new HashMap<>();
        // the selected year is sent as a key without a value
        params.put(year, "");
        params.put("key", getAppComponent().getApiKey());
        params.put("access", getAppComponent().getAccessToken());
        timber.log.Timber.d("selectedYear: " + year);
        timber.log.Timber.d(params.keySet().toString());
        getView().initAds();
        // The request runs on the computation scheduler and both outcomes come back on the main
        // thread; the subscription is held in the composite disposable.
        getCompositeDisposable().add(getAppComponent().fetchPosts(params)
                .subscribeOn(getSchedulers().computation())
                .observeOn(getSchedulers().mainThread())
                .subscribe(this::onPostsLoaded, this::onLoadError)
        );
    }

    /**
     * No second fetch happens here: after the two-second wait, on success or error, the presenter
     * only shows an interstitial, and closing it reveals the missing-posts state.
     */
    private void retryWithDelay() {
        getCompositeDisposable().add(io.reactivex.Observable.fromCallable(ImageGridPresenterImpl::delayBeforeRetry)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().mainThread())
                .subscribe(this::onRetryFinished, this::onRetryError));
    }

    private Boolean exportPosts() {
        getView().saveBitmapToCache();
        return false;
    }

    private static Boolean delayBeforeRetry() throws InterruptedException {
        Thread.sleep(2000L);
        return false;
    }
}
