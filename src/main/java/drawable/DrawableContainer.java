/*
 * Drawable that delegates to one child at a time. The children live in a DrawableContainerState,
 * which drawables made from the same state share until mutate gives this one its own copy.
 * selectDrawable picks the current child and brings its state, level and bounds in line with this
 * container. Later state, bounds, alpha and filter changes, and drawing, go to that child only.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Shows one of the children its state holds: the one selectDrawable picked. */
public abstract class DrawableContainer extends Drawable {
    public DrawableContainerState drawableContainerState;
    /**
     * -1 means no child is selected; an out-of-range index passed to selectDrawable sets it back
     * to -1.
     */
    public int currentIndex = -1;
    public Drawable currentDrawable;
    public Drawable lastDrawable;

    public abstract DrawableContainerState cloneConstantState();

    public abstract void setConstantState(DrawableContainerState state);

    /** Shows the child at index (none for an index out of range); false when it is already shown. */
    public boolean selectDrawable(int index) {
        // Selecting the current index again returns false and asks for no redraw.
        if (index == currentIndex) {
            return false;
        }
        // A negative index, or one of childCount or more, clears the selection; with 3 children,
        // index 5 clears it, and slots past childCount are never read.
        if (index >= 0 && index < drawableContainerState.childCount) {
            currentDrawable = drawableContainerState.getChild(index);
            currentIndex = index;
            // A slot may hold null, in which case the index is still selected but nothing is
            // drawn.
            if (currentDrawable != null) {
                initializeDrawableForDisplay(currentDrawable);
            }
        } else {
            currentDrawable = null;
            currentIndex = -1;
        }
        // Any actual change asks for a redraw.
        invalidateSelf();
        return true;
    }

    /**
     * Changes made while another child was current reached only that child, so the new one is
     * given the container's current state, level and bounds.
     */
    public void initializeDrawableForDisplay(Drawable d) {
        d.setState(getState());
        d.setLevel(getLevel());
        d.setBounds(getBounds());
    }

    @Override
    public Drawable mutate() {
        // This drawable gets a state of its own, no longer shared with the drawables made from the same state.
        setConstantState(cloneConstantState());
        return this;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // True only when there is a current child and the new state changed its appearance.
        return currentDrawable != null && currentDrawable.setState(state);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (currentDrawable != null) {
            currentDrawable.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (currentDrawable != null) {
            currentDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (currentDrawable != null) {
            currentDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (currentDrawable != null) {
            currentDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no child nothing is drawn, so TRANSPARENT is reported.
        return currentDrawable == null ? PixelFormat.TRANSPARENT : currentDrawable.getOpacity();
    }

    /** The children, of which the first childCount are in use. */
    public abstract static class DrawableContainerState extends Drawable.ConstantState {
        public Drawable[] drawables;
        public int childCount;

        /**
         * A copy clones the array, so the copy can change its slots without touching orig, though
         * both still hold the same child drawables. A fresh state starts with 10 empty slots and
         * childCount 0.
         */
        public DrawableContainerState(DrawableContainerState orig, DrawableContainer owner, Resources res) {
            if (orig != null) {
                drawables = orig.drawables.clone();
                childCount = orig.childCount;
            } else {
                drawables = new Drawable[10];
            }
        }

        public Drawable getChild(int index) {
            return drawables[index];
        }

        /** Gives this state its own copies of what it still shares with the state it was copied from. */
        public abstract void mutate();

        @Override
        public int getChangingConfigurations() {
            // No configuration change is declared to affect these children.
            return 0;
        }
    }
}
