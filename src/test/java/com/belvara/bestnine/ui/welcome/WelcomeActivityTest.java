/*
 * Starts WelcomeActivity through its lifecycle under Robolectric, clicks the get-started button
 * and checks that the next started intent targets LoginActivity.
 */
package com.belvara.bestnine.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void getStartedOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.bt_get_started).performClick();
        // If the click started nothing, getNextStartedActivity gives null, and the test fails with
        // a NullPointerException rather than at this assertion.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
