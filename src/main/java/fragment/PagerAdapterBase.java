/*
 * Subclasses supply the pages through getItem and getCount, and titles through getPageTitle, which
 * is null by default. showPage creates at most one fragment per position and shows it through the
 * shared FragmentManager.
 */
package fragment;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/**
 * Gives a pager one fragment per page. A page's fragment is asked for once and kept; showing a
 * page shows that fragment's view in the pager.
 */
public abstract class PagerAdapterBase {
    public final FragmentManager fragmentManager;
    public final SparseArray<BaseFragment> pages = new SparseArray<>();

    public PagerAdapterBase(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract BaseFragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void showPage(ViewGroup pager, int position) {
        // Cached by position, so showing pages 0, 1, 0 calls getItem only for 0 and 1, and the
        // second visit to 0 reuses the same fragment.
        if (pages.get(position) == null) {
            pages.put(position, getItem(position));
        }
        fragmentManager.replace(pager, pages.get(position));
    }
}
