/*
 * Minimal fragment base. The host activity is stored in one field, and all four context and
 * activity getters return it, or null until it is set. Subclasses override onCreateView,
 * onDestroyView and onActivityResult, whose defaults do nothing.
 */
package fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import base.HostActivity;

/** A screen part shown inside a container of its host activity. */
public class BaseFragment {
    /** The activity showing this fragment, set when it is committed. */
    public HostActivity host;
    /**
     * Kept exactly as setArguments received it.
     */
    public Bundle arguments;
    /** The view onCreateView made, shown in its container. */
    public View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the view leaves its container: the fragment is replaced or its host destroyed. */
    public void onDestroyView() {
    }

    public Context getContext() {
        return host;
    }

    public HostActivity getActivity() {
        return host;
    }

    public HostActivity requireActivity() {
        return host;
    }

    public HostActivity getHostActivity() {
        return host;
    }

    public Toolbar getToolbar() {
        // Requires the host to be an AppCompatActivity that has a support action bar.
        return ((AppCompatActivity) host).getSupportActionBar().toolbar;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
