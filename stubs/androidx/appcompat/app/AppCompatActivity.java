// Stands in for AndroidX AppCompatActivity (androidx.appcompat): a fragment-hosting activity whose
// action bar is a Toolbar from its own layout.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

import base.HostActivity;

public class AppCompatActivity extends HostActivity {
    public ActionBar actionBar;

    public ActionBar getSupportActionBar() {
        return actionBar;
    }

    /**
     * A null toolbar throws here, unlike AppCompat, which takes null to remove the action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        actionBar = new ActionBar(toolbar);
        toolbar.setTitle(getTitle());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (actionBar != null) {
            actionBar.toolbar.setTitle(title);
        }
    }
}
