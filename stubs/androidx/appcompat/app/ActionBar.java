// Stands in for AndroidX ActionBar (androidx.appcompat), the one AppCompatActivity makes of its
// Toolbar. setDisplayHomeAsUpEnabled(boolean) shows or hides the "up" navigation icon.
package androidx.appcompat.app;

import android.content.res.TypedArray;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    public final Toolbar toolbar;

    public ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        // The up arrow is the platform theme's own.
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(showHomeAsUp ? a.getDrawable(0) : null);
        a.recycle();
    }
}
