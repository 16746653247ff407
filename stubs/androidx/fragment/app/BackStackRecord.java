// Stands in for AndroidX's fragment transaction (androidx.fragment BackStackRecord, also named
// androidx.fragment.app.a): replace(containerId, fragment), then commit().
package androidx.fragment.app;

import android.view.ViewGroup;

import fragment.BaseFragment;

public class BackStackRecord {
    public final FragmentManager manager;
    public int containerId;
    public BaseFragment fragment;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void replace(int containerId, BaseFragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /** Commits at once: the fragment's view is in its container when this returns. */
    public void commit() {
        // AndroidX's commit() only schedules the transaction for a later pass on the main thread;
        // there, commitNow() is the call that runs at once.
        manager.replace((ViewGroup) manager.host.findViewById(containerId), fragment);
    }
}
