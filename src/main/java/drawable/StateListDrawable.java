/*
 * Shows one child drawable chosen by matching the current view state against a list of state sets.
 * These sets are held in a StateListState that several drawables can share. onStateChange scans
 * the sets in order and falls back to the wildcard set, then selects that index through the
 * container. mutate gives this drawable private copies of the sets.
 */
package drawable;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint("RestrictedAPI")
public class StateListDrawable extends DrawableContainer {

	public StateListState constantState;
	public boolean mutated;

	public StateListDrawable() {
	}

	public StateListDrawable(StateListState stateListState, Resources res) {
		super();
		// Wraps the given state in a new StateListState bound to this drawable, then selects the
		// child for the current state at once.
		setConstantState(new StateListState(stateListState, this, res));
		onStateChange(getState());
	}

	@Override
	public final void applyTheme(Resources.Theme theme) {
		super.applyTheme(theme);
		onStateChange(getState());
	}

	public StateListState newConstantState() {
		return new StateListState(constantState, this, null);
	}

	
	@Override
	public DrawableContainer.DrawableContainerState cloneConstantState() {
		
		return newConstantState();
	}
	@Override
	public boolean isStateful() {
		return true;
	}

	@Override
	public boolean onStateChange(int[] stateSet) {

		boolean changed = super.onStateChange(stateSet);

		// The first set that matches wins, so set order is priority. Example: with sets {pressed}
		// and {} and the state {pressed, enabled}, index 0 is chosen.
		int idx = this.constantState.indexOfStateSet(stateSet);
		if (idx < 0) {
			// If no set matches, the index of the wildcard set is used. If there is no wildcard
			// set, the index stays -1.
			idx = constantState.indexOfStateSet(StateSet.WILD_CARD);
		}

		return selectDrawable(idx) || changed;
	}

	@Override
	public Drawable mutate() {
		// The flag keeps the sets from being copied again on later calls.
		if (!mutated) {
			super.mutate();
			constantState.mutate();
			mutated = true;
		}
		return this;
	}

	@Override
	public void setConstantState(DrawableContainer.DrawableContainerState state) {
		this.drawableContainerState = state;

		if (currentIndex >= 0) {
			currentDrawable = state.getChild(currentIndex);
			if (currentDrawable != null) {
				initializeDrawableForDisplay(currentDrawable);
			}
		}

		lastDrawable = null;
		if (state instanceof StateListState) {
			this.constantState = (StateListState) state;
		}
	}

	// StateListState class
	public static class StateListState extends DrawableContainer.DrawableContainerState {

		public int[][] stateSets;

		public StateListState(StateListState orig, StateListDrawable owner,
				Resources res) {
			super(orig, owner, res);

			if (orig != null) {
				this.stateSets = orig.stateSets;
			} else {
				// A state built without an original starts with one null set for each child slot.
				this.stateSets = new int[drawables.length][];
			}
		}

		@Override
		public void mutate() {
			final int[][] sets = new int[this.stateSets.length][];
			// Each set is cloned, so later edits here stop reaching drawables that still share the
			// old arrays.
			for (int i = sets.length - 1; i >= 0; i--) {
				sets[i] = this.stateSets[i] != null ? this.stateSets[i].clone()
						: null;
			}
			this.stateSets = sets;

		}

		@Override
		public Drawable newDrawable() {

			return new StateListDrawable(this, null);
		}

		@Override
		public Drawable newDrawable(Resources res) {

			return new StateListDrawable(this, res);
		}

		public final int indexOfStateSet(int[] stateSet) {
			final int[][] stateSets = this.stateSets;
			// Only the first childCount sets are scanned, so unused trailing slots are ignored.
			final int count = childCount;
			for (int i = 0; i < count; i++) {
				if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
					return i;
				}
			}
			return -1;

		}

	}

}
