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

/**
 * Presenter for one year's post grid. Every position passed to the methods below indexes the posts
 * list and must be in range.
 */
public class ImageGridPresenter2<V extends ImageGridMvpView> extends BasePresenter<V> implements ImageGridPresenter<V> {
    private List<String> posts = new ArrayList<>();
    private String year;
    /**
     * Set by onShare and cleared by the next onAdClosed, so an ad closing during an export leaves
     * the loading and content state alone.
     */
    boolean exporting = false;

    public ImageGridPresenter2(AppDependencies appDependencies, SchedulerProvider schedulerProvider, b.b.b.a_2 compositeDisposable, String year) {
        super(appDependencies, schedulerProvider, compositeDisposable);
        this.year = year;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    private String formatSummary(Meta meta) {
        // With 120 total likes, 9 photos and year "2018" this reads "120 likes on 9 posts in
        // 2018!".
        return meta.getTotalLikes() + " likes on " + meta.getTotalPhotos() + " posts in " + year + "!";
    }

    @Override
    public void removeItem(int position) {
        posts.remove(position);
    }

    @Override
    public void onItemsSwapped(int fromPosition, int toPosition) {
        // Remove then insert shifts the items in between: [A,B,C] moved 0 to 2 gives [B,C,A].
        // onItemMoved swaps instead.
        String fromPost = posts.remove(fromPosition);
        posts.add(toPosition, fromPost);
    }

    @Override
    public void bindPost(int position, DragAdapter.ImageLoader imageLoader) {
        f.a.a_2.b("Position: " + position +  " post: " + posts.get(position));
        imageLoader.loadImage(posts.get(position), getAppComponent().isFitType());
    }

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void onScaleChanged(boolean isFitType) {
        getAppComponent().setFitType(isFitType);
        getView().notifyDataChanged();
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Swaps only the two entries: [A,B,C] with 0 and 2 gives [C,B,A].
        Collections.swap(posts, fromPosition, toPosition);
    }

    @Override
    public void logout() {
        // Loading stays on until the logout page finishes and onLogoutPageFinished moves to the
        // login screen.
        getView().setLoading(true);
        getView().loadUrl("https://instagram.com/accounts/logout");
    }

    @Override
    public void onLogoutPageFinished() {
        getAppComponent().setAccessToken("");
        getView().navigateToLogin();
    }

    @Override
    public void onAdClosed() {
        if (!exporting) {
            getView().setLoading(false);
            getView().setContentVisible(true);
        } else {
            exporting = false;
        }
    }

    @Override
    public void loadPosts() {
        getView().hideContent();
        fetchPosts();
        getView().setFitType(getAppComponent().isFitType());
    }

    @Override
    public void onPickYear() {
        getView().showYearPicker();
    }

    @Override
    public void onShare() {
        f.a.a_2.b("beginExport");
        // Set before the view calls so that an ad closed while the export is pending sees it.
        exporting = true;
        getView().setLoading(true);
        getView().showExportStarted();
        getCompositeDisposable().add(b.b.e_2.a(this::exportPosts)
                .b(getSchedulers().io())
                .a(getSchedulers().mainThread())
                .a(this::onExportFinished, this::onExportError)
        );
    }


    private void onPostsLoaded(Posts result) {
        f.a.a_2.b("SUCCESS");
        f.a.a_2.b(result.toString());
        // Clearing first makes a reload replace the list instead of appending to it.
        posts.clear();
        Collections.addAll(posts, result.getImages());
        getView().setContentVisible(false);
        getView().notifyDataChanged();
        getView().showTitle(formatSummary(result.getMeta()));
        getView().setLoading(false);
    }

    private void onExportFinished(Boolean result) {
        f.a.a_2.b("Finished");
        getView().showExportComplete();
        getView().setLoading(false);
        getView().hideProgress();
    }

    private void onExportError(Throwable e) {
        f.a.a_2.a(e);
        getView().setLoading(false);
    }

    private void onRetryFinished(Boolean result) {
        f.a.a_2.b("Finished");
        getView().hideProgress();
    }

    private void onRetryError(Throwable e) {
        f.a.a_2.b("Finished with error");
        getView().hideProgress();
    }

    private void onLoadError(Throwable e) {
        f.a.a_2.b("ERROR");
        retryWithDelay();
    }

    private void fetchPosts() {
        getView().setLoading(true);
        Map<String, String> params = new HashMap<>();
        // the selected year is sent as a key without a value
        params.put(year, "");
        params.put("key", getAppComponent().getApiKey());
        params.put("access", getAppComponent().getAccessToken());
        f.a.a_2.b("selectedYear: " + year);
        // Only the keys are logged, so the API key and token values stay out of the log.
        f.a.a_2.b(params.keySet().toString());
        getView().showFetchingPosts();
        getCompositeDisposable().add(getAppComponent().fetchPosts(params)
                .b(getSchedulers().computation())
                .a(getSchedulers().mainThread())
                .a(this::onPostsLoaded, this::onLoadError)
        );
    }

    /**
     * Both the result and the error path end by hiding the progress indicator.
     */
    private void retryWithDelay() {
        getCompositeDisposable().add(b.b.e_2.a(ImageGridPresenter2::delayBeforeRetry)
                .b(getSchedulers().io())
                .a(getSchedulers().mainThread())
                .a(this::onRetryFinished, this::onRetryError));
    }

    /**
     * The returned value is ignored by onExportFinished.
     */
    private Boolean exportPosts() {
        getView().showExportingStatus();
        return false;
    }

    private static Boolean delayBeforeRetry() throws InterruptedException {
        // Fixed 2000 ms wait. Thread.sleep throws InterruptedException if the thread is
        // interrupted, and this method passes it on.
        Thread.sleep(2000L);
        return false;
    }
}
