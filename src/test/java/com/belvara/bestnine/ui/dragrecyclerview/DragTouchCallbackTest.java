/*
 * Checks DragTouchCallback against a real RecyclerView of six 100 by 40 pixel rows in a
 * Robolectric activity, recording each listener callback as a string in heard. The rows are laid
 * out before the callback is built, so that holders can be looked up by position. The single test
 * then calls onMove, onSelectedChanged, onSwiped and getMovementFlags directly, without touch
 * events, and compares the recorded strings.
 */
package com.belvara.bestnine.ui.dragrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragTouchCallbackTest {
    private final List<String> heard = new ArrayList<>();
    private RecyclerView list;
    private DragTouchCallback callback;

    @Before
    public void layOutSixRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                // Only the last row has view type 1, so rows 4 and 5 form a pair of holders with
                // different types for the no-swap check.
                return position == 5 ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        activity.setContentView(list);
        // Lets the pending layout pass run, so the rows are attached and row() can find their
        // holders.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener only records calls, so the order of heard is the order in which the
        // callback fired them.
        callback = new DragTouchCallback(new ItemMoveListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                heard.add("move " + fromPosition + ">" + toPosition);
            }

            @Override
            public void onItemMoveCommitted(int fromPosition, int toPosition) {
                heard.add("commit " + fromPosition + ">" + toPosition);
            }

            @Override
            public void onItemSwiped(int position) {
                heard.add("swiped " + position);
            }
        });
    }

    /**
     * Null for any position that has no laid-out holder.
     */
    private RecyclerView.ViewHolder row(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void dragAndSwipeRules() {
        // Dropping without a move commits nothing.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        assertTrue(heard.isEmpty());

        // Every step is reported; the drop commits once, from the first source to the last target.
        assertTrue(callback.onMove(list, row(0), row(1)));
        assertTrue(callback.onMove(list, row(1), row(3)));
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        // The second drop checks that the commit is reported once; the first drop has already
        // reset the drag state.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        // The commit reads 0>3, the first source and the last target, not the 1>3 of the last
        // step.
        assertEquals(Arrays.asList("move 0>1", "move 1>3", "commit 0>3"), heard);

        // Holders of different view types never swap.
        heard.clear();
        // Refusing the move reports nothing, so the drop that follows has nothing to commit.
        assertFalse(callback.onMove(list, row(4), row(5)));
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        assertTrue(heard.isEmpty());

        // A list drags vertically and swipes sideways; a grid drags every way and never swipes.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END), callback.getMovementFlags(list, row(2)));
        // Swiping END in the vertical list reports the holder's adapter position, 2.
        callback.onSwiped(row(2), ItemTouchHelper.END);
        assertEquals(Arrays.asList("swiped 2"), heard);
        // With a three-column grid the same callback returns different flags for the same row, so
        // it reads the layout manager on each call.
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0), callback.getMovementFlags(list, row(2)));
    }
}
