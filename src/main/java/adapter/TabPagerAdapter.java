/*
 * Pages through the fragments held in the fragments list, each titled by the entry at the same
 * index in titles. Both lists are raw and public. Callers must add each fragment and its title in
 * matching order, and the page count follows fragments alone.
 */
package adapter;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import fragment.BaseFragment;
import fragment.PagerAdapterBase;

public final class TabPagerAdapter extends PagerAdapterBase {
    public ArrayList fragments = new ArrayList();
    public ArrayList titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final BaseFragment getItem(int i) {
        return (BaseFragment) this.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // A titles list shorter than fragments throws here when that page's title is requested.
        return (CharSequence) this.titles.get(i);
    }
}
