/*
 * Checks LoginActivity's WebView flow under Robolectric by calling its WebViewClient's
 * onPageFinished with chosen URLs instead of loading real pages. A URL carrying the access
 * redirect stores the token in default shared preferences, shows loading and starts
 * YearpickerActivity. Other URLs are either left alone or send the WebView back to BASE_URL. A
 * Timber tree planted in one test captures log messages to show that the token is masked, and
 * uprootAll after each test removes it.
 */
package com.belvara.bestnine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The URL the activity loads at start and loads again when it sends a page back.
     */
    private static final String BASE_URL = "https://api.photogrid.example/";

    private LoginActivity login;
    private WebView webView;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        webView = login.findViewById(R.id.wv_login);
    }

    private void finishPage(String url) {
        // Feeds URLs straight to the client, so no network or real page load takes part.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void uprootLogs() {
        // Timber's trees are global, so removing them keeps one test's capture from receiving
        // another test's logs.
        Timber.uprootAll();
    }

    @Test
    public void tokenRedirectStoresTokenAndOpensYearPicker() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(BASE_URL, shadowOf(webView).getLastLoadedUrl());

        // tok123 is stored under ACCESS_TOKEN, the same key ImageGridActivityTest seeds.
        finishPage("https://api.gridapp.example/?access=tok123");

        assertEquals("tok123", prefs().getString("ACCESS_TOKEN", ""));
        assertEquals(View.VISIBLE, login.findViewById(R.id.loading).getVisibility());
        assertEquals(YearpickerActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void onUrlChangedBranches() {
        List<String> logs = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(message);
            }
        });

        // Pages left alone: Instagram's login, challenge and authorize pages, and foreign pages.
        for (String url : new String[] {"https://www.instagram.com/accounts/login/?next=x",
                "https://www.instagram.com/challenge/123/", "https://www.instagram.com/oauth/authorize?client_id=1",
                "https://example.org/somewhere"}) {
            // Resetting to about:blank first means any other last-loaded URL would reveal a
            // reload.
            webView.loadUrl("about:blank");
            finishPage(url);
            // The URL is the failure message, naming the page that triggered a load.
            assertEquals(url, "about:blank", shadowOf(webView).getLastLoadedUrl());
        }
        assertNull(shadowOf(login).getNextStartedActivity());

        // Any other Instagram page sends the WebView back to the base URL.
        webView.loadUrl("about:blank");
        finishPage("https://www.instagram.com/someone/");
        assertEquals(BASE_URL, shadowOf(webView).getLastLoadedUrl());
        // Being sent back does not finish the login screen.
        assertFalse(login.isFinishing());

        // The redirect matches in any letter case; the token is the text after the last '=', as sent.
        finishPage("https://API.GridApp.example/?ACCESS=SeCrEt9");
        assertEquals("SeCrEt9", prefs().getString("ACCESS_TOKEN", ""));
        // The logged line lowercases the parameter name and masks the value with ***.
        assertTrue(logs.contains("https://API.GridApp.example/?access=***"));
        for (String line : logs) {
            // Compared in lower case, so no casing of the token appears in any logged line.
            assertFalse(line, line.toLowerCase().contains("secret9"));
        }
    }
}
