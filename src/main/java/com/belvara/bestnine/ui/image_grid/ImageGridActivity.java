/*
 * Screen that shows the posts in a three-column drag-and-drop grid and routes each user action to
 * the presenter, which in turn drives the screen through the ImageGridMvpView methods here.
 * onCreate binds the views, attaches the activity to the presenter and then runs setupComponent,
 * which sets up the toolbar, asks for posts, registers listeners and builds the grid. Sharing is a
 * three-step sequence: captureBitmap draws the picture area into shareBitmap, saveBitmapToCache
 * writes it as a PNG and sets shareUri, and shareImage sends that URI. Logout loads a page in a
 * WebView and reports back when it finishes.
 */
package com.belvara.bestnine.ui.image_grid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.base.BaseActivity;
import com.belvara.bestnine.ui.dragrecyclerview.DragAdapter;
import com.belvara.bestnine.ui.dragrecyclerview.DragRecyclerView;
import com.belvara.bestnine.ui.welcome.WelcomeActivity;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ImageGridActivity extends BaseActivity implements ImageGridMvpView {

    /**
     * Set from outside through ImageGridInjector; it must be present before onCreate calls
     * attachView.
     */
    ImageGridPresenter<ImageGridMvpView> presenter;

    @BindView(R.id.rv_pictures)
    DragRecyclerView rvPictures;
    @BindView(R.id.sc_scale)
    SwitchCompat scScale;
    @BindView(R.id.tv_overview)
    TextView tvOverview;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.bt_switch_accounts)
    Button btSwitchAccounts;
    @BindView(R.id.ll_missing_posts)
    LinearLayout llMissingPosts;
    @BindView(R.id.bt_pick_year_empty)
    Button btPickYearEmpty;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_pictures)
    RelativeLayout rlPictures;
    @BindView(R.id.wv_logout)
    WebView wvLogout;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Created in setupGrid; refreshAdapter dereferences it, so presenter calls to refreshAdapter
     * need setupGrid to have run.
     */
    DragAdapter adapter;

    /**
     * Null until saveBitmapToCache succeeds; shareImage sends whatever it holds.
     */
    Uri shareUri = null;
    Bitmap shareBitmap;
    private InterstitialAd interstitialAd;

    /**
     * The switch listener also fires when setScaleChecked changes the state, so a presenter that
     * calls setScaleChecked with a new value gets onScaleChanged back.
     */
    private void onScaleChecked(CompoundButton button, boolean b) {
         presenter.onScaleChanged(b);
    }

    private void onSwitchAccountsClicked(Object o) {
         presenter.logout();
    }


    private void onShareClicked(Object o) {
         presenter.onShare();
    }

    private void onPickYearClicked(Object o) {
         presenter.onPickYear();
    }

    private void setupGrid() {
        // Three columns; using a GridLayoutManager also makes DragTouchCallback allow dragging in
        // all four directions and no swiping.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPictures.setLayoutManager(layoutManager);
        adapter = new DragAdapter(presenter, getApplicationContext());
        // setAdapter must come before the three setters below, since they reach the touch callback
        // through the recyclerView that setAdapter attaches.
        rvPictures.setAdapter(adapter);
        adapter.setTouchEnabled(true);
        adapter.setLongPressDragEnabled(true);
        adapter.setSwipeEnabled(true);
    }

    @Override
    public void setOverview(String overview) {
        tvOverview.setText(overview);
    }

    @Override
    public void setScaleChecked(boolean scaled) {
        scScale.setChecked(scaled);
    }

    @Override
    public void loadLogoutPage(String url) {
        wvLogout.getSettings().setJavaScriptEnabled(true);
        // onPageFinished runs each time the WebView reports a finished page load, so a page that
        // navigates onwards can call the presenter more than once.
        wvLogout.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.onLogoutPageFinished();
            }
        });
        wvLogout.loadUrl(url);
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            // Content and progress bar are swapped, so only one of them is visible at a time.
            rlContent.setVisibility(View.GONE);
            this.loading.setVisibility(View.VISIBLE);
        } else {
            this.loading.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMissingPosts(boolean show) {
        if (show) {
            llMissingPosts.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the overview's space in the layout; hiding the panel later leaves
            // the overview's visibility as it is.
            tvOverview.setVisibility(View.INVISIBLE);
        } else {
            llMissingPosts.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated() {
        // RxBinding click streams forward each button press to the matching presenter method.
        com.jakewharton.rxbinding2.view.RxView.clicks(btPickYearEmpty).subscribe(o -> onPickYearClicked(o));
        scScale.setOnCheckedChangeListener((button, b) -> onScaleChecked(button, b));
        com.jakewharton.rxbinding2.view.RxView.clicks(btShare).subscribe(o -> onShareClicked(o));
        com.jakewharton.rxbinding2.view.RxView.clicks(btSwitchAccounts).subscribe(o -> onSwitchAccountsClicked(o));
        // interstitialAd must already exist, so initAds has to run before this method; only
        // onAdClosed reaches the presenter, and the other callbacks do nothing.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                presenter.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    @Override
    protected void setupComponent() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Posts are requested before the grid exists; the adapter created in setupGrid reads the
        // item count from the presenter once it is attached.
        presenter.loadPosts();
        onViewCreated();
        setupGrid();
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // Views are bound before attachView, so presenter callbacks that arrive from there on can
        // use them; the returned Unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupComponent();
    }

    @Override
    public void initAds() {
        // Initializes the ads SDK, then starts loading one interstitial and one banner request;
        // the interstitial is shown later only if its load has finished.
        MobileAds.initialize(this, "ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void showInterstitialAd() {
        Timber.d("Showing interstitial ad");
        // If the interstitial has not loaded yet, the call only logs, and nothing retries it here.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Timber.d("The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void refreshAdapter() {
        // Rebinds every item, since the presenter reports no finer-grained change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openYearPicker() {
        startActivity(new Intent(this, YearpickerActivity.class));
    }

    @Override
    public void saveBitmapToCache() {
        Timber.d("saveImageToCache");
        // Writes to images/shared_image.png under the app cache directory, replacing the previous
        // file on each call.
        File cachePath = new File(getCacheDir(), "images");
        try {
            //noinspection ResultOfMethodCallIgnored
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/shared_image.png"); // overwrites this image every time
            try {
                // shareBitmap must come from captureBitmap first. PNG is lossless, so the quality
                // value 90 has no effect. The finally block closes the stream even if compress or
                // flush throws.
                shareBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            File newFile = new File(cachePath, "shared_image.png");
            // Wraps the file in a content URI so the receiving app can read it without direct file
            // access.
            shareUri = FileProvider.getUriForFile(this, "com.example.fileprovider", newFile);
        } catch (IOException e) {
            // On failure shareUri keeps its earlier value, which is null if no save has succeeded.
            Timber.e("IOException while trying to write file for sharing: " + e.getMessage());
        }
    }

    @Override
    public void captureBitmap() {
        // The width is fixed to the current width while the height is UNSPECIFIED, so the
        // container measures to its full content height rather than its visible height.
        rlPictures.measure(View.MeasureSpec.makeMeasureSpec(rlPictures.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rlPictures.layout(0, 0, rlPictures.getMeasuredWidth(), rlPictures.getMeasuredHeight());
        Timber.d("width: " + rlPictures.getMeasuredWidth() + " height: " + rlPictures.getMeasuredHeight());
        // ARGB_8888 takes 4 bytes per pixel, so for example 1080 by 1200 needs 5,184,000 bytes.
        shareBitmap = Bitmap.createBitmap(rlPictures.getMeasuredWidth(), rlPictures.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(shareBitmap);
        rlPictures.layout(rlPictures.getLeft(), rlPictures.getTop(), rlPictures.getRight(), rlPictures.getBottom());
        rlPictures.draw(c);
    }

    @Override
    public void shareImage() {
        Timber.d("shareImage");
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // Grants the receiving app read access to the content URI for this intent.
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        waIntent.setType("image/png");
        startActivity(waIntent);
    }

    @Override
    public void navigateToWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        // finish removes this screen so that back does not return to it.
        finish();
    }
}
