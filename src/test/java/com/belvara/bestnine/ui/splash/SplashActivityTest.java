/*
 * Checks which screen the splash activity opens. It builds and starts a new SplashActivity under
 * Robolectric and reads the class of the first intent that activity started. The checks depend on
 * their order: the first runs before any ACCESS_TOKEN is stored, the second after one is
 * committed.
 */
package com.belvara.bestnine.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;


import com.belvara.bestnine.ui.welcome.WelcomeActivity;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensWelcomeWithoutTokenAndYearPickerWithOne() {
        assertEquals(WelcomeActivity.class.getName(), nextScreen());
        // commit() writes at once, so the activity built by the next nextScreen call reads this
        // token.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("ACCESS_TOKEN", "token-1").commit();
        assertEquals(YearpickerActivity.class.getName(), nextScreen());
    }
}
