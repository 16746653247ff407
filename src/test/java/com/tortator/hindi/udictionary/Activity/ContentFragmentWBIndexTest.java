/*
 * Drives the category grid and the word list it opens under Robolectric. A tap on a grid tile
 * stores the category name and a flag in the mypreferences file and starts
 * CategoryWBDetailsActivity, which shows that category as its title along with its rows. The rows
 * filter by the search box, and each row offers share and speech. A second test covers a list
 * opened with nothing stored.
 */
package com.tortator.hindi.udictionary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.hindi.udictionary.R;
import com.tortator.hindi.udictionary.wordbook.CategoryWBDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ContentFragmentWBIndexTest {

    /**
     * Lists create child rows only during layout, so getChildAt returns nothing until measure and
     * layout have run at a fixed 480 by 2000 size.
     */
    static <T extends AbsListView> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedCategoryIsStoredAndItsWordsAreFilteredSharedAndSaid() {
        ContentFragmentWBIndex index = Robolectric.buildActivity(ContentFragmentWBIndex.class).setup().get();
        // Lets work posted during activity setup finish before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView grid = laidOut(index.gridView);
        assertEquals(4, grid.getCount());
        View fruits = grid.getChildAt(1);
        assertEquals("फल", text(fruits, R.id.textViewTitleText));
        assertNotNull(((ImageView) fruits.findViewById(R.id.imageView)).getDrawable());
        fruits.performClick();
        // The file and keys here are the ones the tile click writes.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        assertEquals("Fruits", prefs.getString("catagory", null));
        assertTrue(prefs.getBoolean("imageViewonoff", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CategoryWBDetailsActivity.class.getName(), next.getComponent().getClassName());

        // Starting it with the captured intent repeats what the tile click launched.
        CategoryWBDetailsActivity words = Robolectric.buildActivity(CategoryWBDetailsActivity.class, next).setup().get();
        assertEquals("Fruits", words.<TextView>findViewById(R.id.txttitle).getText().toString());
        AbsListView list = laidOut(words.findViewById(R.id.listViewSentence));
        assertEquals(3, list.getCount());
        // Upper-case AN still leaves Banana among the two matches, so the filter ignores case.
        words.<EditText>findViewById(R.id.editText).setText("AN");
        // The filter changes the adapter's data, so the list is laid out again before its rows are
        // read.
        list = laidOut(list);
        assertEquals(2, list.getCount());
        View banana = list.getChildAt(1);
        assertEquals("Banana - ", text(banana, R.id.textViewEnglishVerb));
        assertEquals("केला", text(banana, R.id.textViewSentenceMeaning));
        banana.findViewById(R.id.imageViewMoreInfo).performClick();
        // The share button starts a chooser; the text intent it wraps is under EXTRA_INTENT.
        Intent share = shadowOf(words).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Banana\nकेला", share.getStringExtra(Intent.EXTRA_TEXT));
        banana.findViewById(R.id.imageViewSay).performClick();
        assertEquals("Banana", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Emptying the box brings back all three rows.
        words.<EditText>findViewById(R.id.editText).setText("");
        assertEquals(3, laidOut(list).getCount());
    }

    @Test
    public void wordListWithNoStoredCategoryShowsTheEmptyView() {
        CategoryWBDetailsActivity words = Robolectric.buildActivity(CategoryWBDetailsActivity.class).setup().get();
        // With no stored category the title shows i and the adapter is empty, so the list's empty
        // view is shown.
        assertEquals("i", words.<TextView>findViewById(R.id.txttitle).getText().toString());
        assertEquals(0, words.adapter.getCount());
        assertEquals(View.VISIBLE, words.findViewById(R.id.empty).getVisibility());
    }
}
