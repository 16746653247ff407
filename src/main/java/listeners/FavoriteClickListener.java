package listeners;

import android.content.Context;

/** Home tile: opens the favourites. */
public class FavoriteClickListener extends ScreenClickListener {
    public FavoriteClickListener(Context context) {
        super(context, "Activity.FavActiity");
    }
}
