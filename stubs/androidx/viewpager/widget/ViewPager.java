// Stands in for AndroidX ViewPager (androidx.viewpager): shows the page of its current item, which
// its adapter's fragment fills, and tells its OnPageChangeListener of the page selected.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import fragment.PagerAdapterBase;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);

        void onPageScrolled(float positionOffset, int positionOffsetPixels);
    }

    public PagerAdapterBase adapter;
    public int currentItem;
    public OnPageChangeListener listener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapterBase adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (adapter.getCount() > 0) {
            adapter.showPage(this, 0);
        }
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        // The page changes at once, with no scroll, so onPageScrolled and onPageScrollStateChanged
        // are never called, unlike AndroidX's ViewPager, which reports the scroll.
        adapter.showPage(this, item);
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }
}
