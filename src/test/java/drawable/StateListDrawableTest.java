/*
 * Checks that a StateListDrawable made from a StateListState selects the first child whose state
 * set matches and falls back to the wildcard entry. It also checks that mutate gives the drawable
 * its own copy of the state, so editing that copy leaves another drawable made from the same state
 * unchanged.
 */
package drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.StateSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateListDrawableTest {
    private static final int[] PRESSED = {android.R.attr.state_pressed};

    @Test
    public void picksMatchingChildElseWildcardAndMutateCopies() {
        // The arrays already exist with no arguments given, so the test writes slots 0 and 1
        // directly and sets childCount to match.
        StateListDrawable.StateListState state = new StateListDrawable.StateListState(null, null, null);
        ColorDrawable pressed = new ColorDrawable(Color.RED);
        ColorDrawable normal = new ColorDrawable(Color.GRAY);
        state.drawables[0] = pressed;
        state.stateSets[0] = PRESSED;
        state.drawables[1] = normal;
        // The wildcard entry goes last, because it matches every state and would otherwise shadow
        // the pressed entry.
        state.stateSets[1] = StateSet.WILD_CARD;
        state.childCount = 2;

        StateListDrawable drawable = (StateListDrawable) state.newDrawable();
        // Before any setState call, only the wildcard entry matches.
        assertSame(normal, drawable.currentDrawable);
        drawable.setState(PRESSED);
        assertSame(pressed, drawable.currentDrawable);
        drawable.setState(new int[] {android.R.attr.state_focused});
        assertSame(normal, drawable.currentDrawable);

        StateListDrawable other = (StateListDrawable) state.newDrawable();
        drawable.mutate();
        // Writes into the nested array of the mutated drawable. The next checks show that other
        // still sees state_pressed, so mutate copied the inner arrays as well as the outer one.
        drawable.constantState.stateSets[0][0] = android.R.attr.state_checked;
        assertNotSame(other.constantState, drawable.constantState);
        assertEquals(android.R.attr.state_pressed, other.constantState.stateSets[0][0]);
        other.setState(PRESSED);
        assertSame(pressed, other.currentDrawable);
    }
}
