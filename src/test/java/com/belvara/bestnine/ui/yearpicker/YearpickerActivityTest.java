/*
 * Tests the year picker under Robolectric. Each test gets a newly started YearpickerActivity and
 * its years list, read after the main looper has run its pending tasks. One test checks the title,
 * each row's year and image, and the intent a tap sends; the other scrolls and checks each visible
 * row's height against the resize rule.
 */
package com.belvara.bestnine.ui.yearpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvara.bestnine.R;
import com.belvara.bestnine.ui.image_grid.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YearpickerActivityTest {
    private YearpickerActivity picker;
    private PickerRecyclerView list;

    @Before
    public void openPicker() {
        picker = Robolectric.buildActivity(YearpickerActivity.class).setup().get();
        // Runs tasks posted during setup, so the list's rows exist before the tests read its
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        list = picker.findViewById(R.id.prv_years);
    }

    @Test
    public void listsYearsAndOpensTheGridForTheTappedYear() {
        assertEquals("Select Year", ((TextView) picker.findViewById(R.id.tv_app_bar_title)).getText().toString());
        assertEquals(8, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView heading = list.getChildAt(i).findViewById(R.id.tv_heading);
            // Rows count down from 2018, so row 2 shows 2016, the year the tap below must send.
            assertEquals(String.valueOf(2018 - i), heading.getText().toString());
            ImageView image = list.getChildAt(i).findViewById(R.id.ivYear);
            assertEquals(picker.getYearImages()[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        list.getChildAt(2).performClick();

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2016", next.getStringExtra("com.socialwrist.bestnine.YEAR_EXTRA"));
    }

    @Test
    public void scrollingResizesRowsByTheirDistanceFromTheTop() {
        float featured = picker.getResources().getDimension(R.dimen.featuredItemHeight);
        float delta = featured - picker.getResources().getDimension(R.dimen.defaultItemHeight);
        int before = list.getChildAt(0).getLayoutParams().height;

        list.scrollBy(0, 30);

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            float distance = Math.abs(row.getTop());
            // featured - delta is the default height. For example, with featured 200 and delta
            // 100, a row whose top is 50 from the list's top expects 200 - 50*100/200 = 175, and a
            // row more than 200 away expects 100.
            int expected = distance > featured ? (int) (featured - delta) : (int) (featured - distance * delta / featured);
            assertEquals("row " + i, expected, row.getLayoutParams().height);
        }
        // The 30-pixel scroll moves the first row's top away from 0, so its height must change.
        assertNotEquals(before, list.getChildAt(0).getLayoutParams().height);
    }
}
