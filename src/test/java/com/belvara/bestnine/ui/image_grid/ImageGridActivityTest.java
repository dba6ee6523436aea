/*
 * Drives ImageGridActivity end to end under Robolectric against a posts API served by a separate
 * java process, whose URL is published in the bestnine.api.url system property. Each test stores
 * an access token in the default shared preferences and opens the grid for a year. Where posts are
 * needed, it waits on real time and the main looper until the adapter fills. Assertions read view
 * visibility, the presenter's bound URLs, the stored preferences and the intents the activity
 * starts. They cover loading, refusal, scaling, dragging, clicks and swipes, sharing and logout.
 */
package com.belvara.bestnine.ui.image_grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.dragrecyclerview.ClickableViewHolder;
import com.belvara.bestnine.ui.dragrecyclerview.DragRecyclerView;
import com.belvara.bestnine.ui.dragrecyclerview.ItemClickListener;
import com.belvara.bestnine.ui.welcome.WelcomeActivity;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the grid against the posts API stand-in (stubs/posts-api), started here on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGridActivityTest {
    private static Process postsApi;
    private static String baseUrl;

    private ImageGridActivity grid;

    @BeforeClass
    public static void startPostsApi() throws Exception {
        // The child chooses its own port; merging stderr into stdout means its first output line,
        // from either stream, is what readLine sees.
        postsApi = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/posts-api/PostsApiStub.java", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(postsApi.getInputStream())).readLine();
        baseUrl = line.substring(line.indexOf("http://"));
        // Set once for the class, so every test talks to the same server.
        System.setProperty("bestnine.api.url", baseUrl);
    }

    @AfterClass
    public static void stopPostsApi() {
        // Ends the child process so it does not outlive the test run.
        postsApi.destroy();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 s. The sleep gives background work, such as the request
        // or the retry delay, real time to progress, and idling runs the main-thread callbacks
        // that work posted.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void settle() {
        // Runs the main-thread work due within the next 100 ms of the looper clock, such as a
        // rebind after a toggle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View view(int id) {
        return grid.findViewById(id);
    }

    private RecyclerView cells() {
        return grid.findViewById(R.id.rv_pictures);
    }

    private void openGrid(String token, String year) {
        // commit rather than apply, so the token is written before the activity reads it during
        // setup.
        prefs().edit().putString("ACCESS_TOKEN", token).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGridActivity.class)
                .putExtra("com.socialwrist.bestnine.YEAR_EXTRA", year);
        grid = Robolectric.buildActivity(ImageGridActivity.class, intent).setup().get();
    }

    private void openLoadedGrid() throws InterruptedException {
        openGrid("token-ana", "2018");
        // The count turns nonzero only once onPostsLoaded has filled the list; settle then lets
        // the cells lay out.
        waitFor(() -> cells().getAdapter().getItemCount() > 0);
        settle();
    }

    /** The URLs in the presenter's order, as it binds them to cells. */
    private List<String> boundUrls() {
        List<String> urls = new ArrayList<>();
        // Calls the presenter directly with a loader that records file names, so the result
        // follows the presenter's list order whether or not a cell is on screen.
        for (int i = 0; i < grid.presenter.getItemCount(); i++) {
            // Keeps the text after the last slash: a URL ending in /red.png records red.png.
            grid.presenter.bindPost(i, (url, fitXY) -> urls.add(url.substring(url.lastIndexOf('/') + 1)));
        }
        return urls;
    }

    @Test
    public void loadsTheYearsMostLikedPostsAndTheOverview() throws Exception {
        // With no Timber tree planted, the HTTP traffic and its token reach no log.
        List<String> httpLog = new ArrayList<>();
        java.util.logging.Logger httpLogger = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
        httpLogger.addHandler(new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord record) { httpLog.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        openLoadedGrid();
        // An empty list shows that nothing was published under OkHttp's java.util.logging logger
        // during the load.
        assertEquals(new ArrayList<String>(), httpLog);

        // Nine URLs, while the overview below says 11 posts, so the summary count comes from the
        // meta totals rather than from the list size.
        assertEquals(Arrays.asList("purple.png", "orange.png", "cyan.png", "green.png", "red.png", "pink.png",
                "yellow.png", "blue.png", "lime.png"), boundUrls());
        assertEquals("1399 likes on 11 posts in 2018!", ((TextView) view(R.id.tv_overview)).getText().toString());
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rl_content).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_missing_posts).getVisibility());
        assertTrue(cells().getChildCount() > 0);
        // No FIT_TYPE was stored in this test, and the switch still reads checked after loadPosts
        // called setScaleChecked.
        assertTrue(((SwitchCompat) view(R.id.sc_scale)).isChecked());
    }

    @Test
    public void refusedLoadEndsAtTheMissingPostsPanel() throws Exception {
        // The server refuses this token, so onLoadError starts the 2 s retry delay, after which
        // onRetryFinished or onRetryError shows the interstitial.
        openGrid("nobody", "2018");
        // Loading shows while the request and the 2 s retry delay run.
        assertEquals(View.VISIBLE, view(R.id.loading).getVisibility());
        assertEquals(View.GONE, view(R.id.rl_content).getVisibility());

        // The panel appears only after the ad closes: with no export pending, onAdClosed hides
        // loading and shows missing posts.
        waitFor(() -> view(R.id.ll_missing_posts).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        // setOverview runs only on a successful load, and here the overview stays INVISIBLE.
        assertEquals(View.INVISIBLE, view(R.id.tv_overview).getVisibility());
        // The empty-panel button goes through onPickYear and openYearPicker, which starts
        // YearpickerActivity.
        view(R.id.bt_pick_year_empty).performClick();
        assertEquals(YearpickerActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scaleSwitchStoresTheFitTypeAndRebindsTheCells() throws Exception {
        // Storing false before opening makes loadPosts leave the switch off, so each toggle below
        // is a real change.
        prefs().edit().putBoolean("FIT_TYPE", false).commit();
        openLoadedGrid();
        SwitchCompat scale = (SwitchCompat) view(R.id.sc_scale);
        assertFalse(scale.isChecked());

        // The change reaches onScaleChanged, which stores FIT_TYPE and refreshes the adapter;
        // settle lets the rebind run.
        scale.setChecked(true);
        settle();
        assertTrue(prefs().getBoolean("FIT_TYPE", false));
        assertCellsScaled(ImageView.ScaleType.FIT_XY);

        scale.setChecked(false);
        settle();
        // The read defaults to true, so this passes only if false was actually written.
        assertFalse(prefs().getBoolean("FIT_TYPE", true));
        // Fit off shows as CENTER in the cells' image views, and fit on as FIT_XY.
        assertCellsScaled(ImageView.ScaleType.CENTER);
    }

    private void assertCellsScaled(ImageView.ScaleType scaleType) {
        assertTrue(cells().getChildCount() > 0);
        for (int i = 0; i < cells().getChildCount(); i++) {
            // Only attached children are inspected; holders that are off screen are not checked.
            ImageView image = cells().getChildAt(i).findViewById(R.id.iv_post);
            assertEquals(scaleType, image.getScaleType());
        }
    }

    private void touch(int action, float x, float y) {
        // Each event carries the current uptime, so the touch helper sees a time-ordered stream.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        cells().dispatchTouchEvent(event);
        // MotionEvent.obtain takes from a pool, so each event is recycled after dispatch.
        event.recycle();
    }

    @Test
    public void dragAcrossARowKeepsTheDroppedOrderAfterARebind() throws Exception {
        openLoadedGrid();
        // The touch point is the centre of the cell at position 1.
        View from = cells().findViewHolderForAdapterPosition(1).itemView;
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;

        // A touch on the cell's image starts the drag; it moves one row down, past cell 4.
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Five steps of a quarter cell height end 1.25 cells below the start, over the cell one
        // row down.
        for (int step = 1; step <= 5; step++) {
            touch(MotionEvent.ACTION_MOVE, x, y + step * from.getHeight() / 4f);
        }
        touch(MotionEvent.ACTION_UP, x, y + 1.25f * from.getHeight());
        settle();

        // orange.png moved from 1 to 4, and cyan, green and red each shifted up by one, as the
        // remove then insert in onItemsSwapped gives.
        List<String> dropped = Arrays.asList("purple.png", "cyan.png", "green.png", "red.png", "orange.png",
                "pink.png", "yellow.png", "blue.png", "lime.png");
        assertEquals(dropped, boundUrls());
        ((SwitchCompat) view(R.id.sc_scale)).setChecked(false);
        settle();
        assertEquals(dropped, boundUrls());
    }

    @Test
    public void cellsReportClicksAndASwipeRemovesARowInAList() throws Exception {
        openLoadedGrid();
        List<String> heard = new ArrayList<>();
        // itemListener is static, so it is reset in finally to keep it out of other tests.
        ClickableViewHolder.itemListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                heard.add("click " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                heard.add("long " + position);
            }
        };
        try {
            cells().findViewHolderForAdapterPosition(2).itemView.performClick();
            cells().findViewHolderForAdapterPosition(2).itemView.performLongClick();
        } finally {
            ClickableViewHolder.itemListener = null;
        }
        assertEquals(Arrays.asList("click 2", "long 2"), heard);

        DragRecyclerView list = (DragRecyclerView) cells();
        // A linear layout allows swiping, while in the grid the callback reports no swipe
        // direction.
        list.setLayoutManager(new LinearLayoutManager(grid));
        settle();
        // Swiping row 1 removes orange.png, leaving eight posts.
        list.getTouchHelperCallback().onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.END);
        settle();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("purple.png", "cyan.png", "green.png", "red.png", "pink.png", "yellow.png",
                "blue.png", "lime.png"), boundUrls());
    }

    @Test
    public void shareSendsTheGridAsAPng() throws Exception {
        openLoadedGrid();

        // onShare sets exporting and shows loading before the export work starts on the io
        // scheduler.
        view(R.id.bt_share).performClick();
        assertEquals(View.VISIBLE, view(R.id.loading).getVisibility());
        // peek leaves the intent queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);

        Intent send = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.fileprovider", stream.getAuthority());
        File png = new File(grid.getCacheDir(), "images/shared_image.png");
        // saveBitmapToCache wrote the PNG into the images folder of the cache directory.
        assertTrue(png.length() > 0);
        assertTrue(stream.getPath().endsWith("shared_image.png"));
        // The interstitial has shown and closed: only the exporting flag is cleared.
        assertFalse(((ImageGridPresenterImpl<?>) grid.presenter).exporting);
        // onExportFinished turned loading off, and the missing-posts panel stays hidden because
        // onAdClosed took the exporting branch.
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_missing_posts).getVisibility());
    }

    @Test
    public void switchAccountsLogsOutAndOpensWelcome() throws Exception {
        openLoadedGrid();

        // logout shows loading and loads the logout page; loading stays on until that page
        // finishes.
        view(R.id.bt_switch_accounts).performClick();
        assertEquals(View.VISIBLE, view(R.id.loading).getVisibility());
        WebView logout = (WebView) view(R.id.wv_logout);
        assertEquals("https://instagram.com/accounts/logout", shadowOf(logout).getLastLoadedUrl());

        // Finishing the page by hand runs onLogoutPageFinished, which stores an empty token and
        // opens the welcome screen.
        shadowOf(logout).getWebViewClient().onPageFinished(logout, "https://www.instagram.com/");

        // The null default tells an empty stored token apart from a missing one.
        assertEquals("", prefs().getString("ACCESS_TOKEN", null));
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }
}
