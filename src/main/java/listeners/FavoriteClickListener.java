/*
 * Fixes ScreenClickListener's target to FavActiity, so a click starts it from the context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.FavActiity;

/** Home tile: opens the favourites. */
public class FavoriteClickListener extends ScreenClickListener {
    public FavoriteClickListener(Context context) {
        super(context, FavActiity.class);
    }
}
