// Stands in for AndroidX LinearLayoutManager (androidx.recyclerview): the RecyclerView stand-in
// always lays its rows out in a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
