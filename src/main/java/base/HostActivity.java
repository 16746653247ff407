/*
 * Activity base that owns a FragmentManager built on itself and forwards activity results and its
 * own destruction to every fragment the manager lists as shown.
 */
package base;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import fragment.BaseFragment;

/**
 * The activity that hosts fragments: it keeps their manager, hands the results of the
 * activities it started on to the fragments it shows, and destroys their views with it.
 */
public class HostActivity extends Activity {
    public final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every shown fragment gets every result whatever its requestCode, so each fragment tells
        // its own requests apart by that code.
        for (BaseFragment fragment : fragmentManager.shown.values()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own onDestroy and destroys the view of each fragment still
        // listed as shown.
        for (BaseFragment fragment : fragmentManager.shown.values()) {
            fragment.onDestroyView();
        }
    }
}
