/*
 * Follows the idioms flow across three activities: the category grid, the idiom list of one
 * category and the paging detail screen. Robolectric only records started activities, so each next
 * screen is built by hand from the intent the previous one started. The detail screen's result is
 * then handed back to the list screen to check that its adapter announces a change. The two
 * filters are called directly on the test thread, so their results are published before the counts
 * are read.
 */
package com.tortator.hindi.udictionary.Activity;

import static com.tortator.hindi.udictionary.Activity.ContentFragmentWBIndexTest.laidOut;
import static com.tortator.hindi.udictionary.Activity.ContentFragmentWBIndexTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.AbsListView;

import com.tortator.hindi.udictionary.R;
import com.tortator.hindi.udictionary.scienceaccount.Activity.DetailActivity;
import com.tortator.hindi.udictionary.scienceaccount.Activity.DetailTopicsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.NameListAdapter;
import adapter.TopicAdapter;

@RunWith(RobolectricTestRunner.class)
public class IdiomsActivityTest {

    /**
     * Joins the current page's four text views into one string, such as "2/3 Spill the beans |
     * meaning | example", so that one assertion covers counter, title, description and example.
     */
    private static String page(DetailActivity detail) {
        return text(detail.pager, R.id.tvTong) + " " + text(detail.pager, R.id.tvTieuDe) + " | "
                + text(detail.pager, R.id.tvMota) + " | " + text(detail.pager, R.id.tvVidu);
    }

    @Test
    public void categoryOpensItsIdiomsWhichPageFromTheChosenOneAndBackRefreshes() {
        IdiomsActivity idioms = Robolectric.buildActivity(IdiomsActivity.class).setup().get();
        AbsListView grid = laidOut(idioms.gridView);
        assertEquals(4, grid.getCount());
        View food = grid.getChildAt(1);
        // The label is the category name, two spaces and the idiom count in brackets; tvNum shows
        // "2" for this second cell.
        assertEquals("Food  (3)", text(food, R.id.tvName));
        assertEquals("2", text(food, R.id.tvNum));
        // Calls the grid's item listener for position 1 directly, without touch events.
        grid.performItemClick(food, 1, 0);
        Intent next = shadowOf(idioms).getNextStartedActivity();
        assertEquals(DetailTopicsActivity.class.getName(), next.getComponent().getClassName());

        DetailTopicsActivity topics = Robolectric.buildActivity(DetailTopicsActivity.class, next).setup().get();
        AbsListView list = laidOut(topics.gridView);
        assertEquals(3, list.getCount());
        assertEquals("Spill the beans", text(list.getChildAt(1), R.id.tvTieuDe));
        // The tap target is the description view inside the row, not the row itself.
        list.getChildAt(1).findViewById(R.id.tvMoTa).performClick();
        Intent detailIntent = shadowOf(topics).getNextStartedActivity();

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent).setup().get();
        // The detail screen opens on the tapped idiom, the second of three, not on the first.
        assertEquals("2/3 Spill the beans | राज़ खोल देना (to reveal a secret) | Who spilled the beans about the gift?",
                page(detail));
        detail.pager.setCurrentItem(2);
        assertTrue(page(detail).startsWith("3/3 Bread and butter"));
        // Back must set RESULT_OK before finishing; that result is what makes the list refresh
        // below.
        detail.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        // A one-element array lets the anonymous observer record that it was called.
        boolean[] refreshed = {false};
        topics.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        // receiveResult passes the detail's result to the list activity along with the original
        // request intent; the observer firing shows the adapter reported a data change.
        shadowOf(topics).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(refreshed[0]);

        // Filtered with lower-case text, each list shows its matching row.
        NameListAdapter.NameListFilter byName = (NameListAdapter.NameListFilter) idioms.idiomAdapter.getFilter();
        byName.publishResults("food", byName.performFiltering("food"));
        assertEquals(1, idioms.gridView.getCount());
        TopicAdapter.TopicFilter byTitle = (TopicAdapter.TopicFilter) topics.adapter.getFilter();
        byTitle.publishResults("spill", byTitle.performFiltering("spill"));
        assertEquals(1, topics.gridView.getCount());
        assertEquals("Spill the beans", text(laidOut(topics.gridView).getChildAt(0), R.id.tvTieuDe));
    }
}
