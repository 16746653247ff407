// Stands in for AndroidX FragmentManager (androidx.fragment): keeps which fragment each container
// of the host activity shows, and puts the fragment's view into it.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.LinkedHashMap;

import base.HostActivity;
import fragment.BaseFragment;

public class FragmentManager {
    public final HostActivity host;
    public final LinkedHashMap<ViewGroup, BaseFragment> shown = new LinkedHashMap<>();

    public FragmentManager(HostActivity host) {
        this.host = host;
    }

    /** Takes the container's fragment view out and shows the new fragment's view in its place. */
    public void replace(ViewGroup container, BaseFragment fragment) {
        BaseFragment old = shown.remove(container);
        if (old != null && old.view != null) {
            container.removeView(old.view);
            old.onDestroyView();
        }
        fragment.host = host;
        // Only onCreateView runs, with a null saved state, and the old fragment gets only
        // onDestroyView; AndroidX also runs the attach, create, start and resume callbacks and
        // their teardown.
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        shown.put(container, fragment);
    }
}
