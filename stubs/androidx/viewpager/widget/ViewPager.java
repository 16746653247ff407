// Stands in for AndroidX ViewPager (androidx.viewpager): shows the page of its current item, which
// its adapter's fragment fills. i is its page-change listener: a(state), b(selected page),
// c(offset, offset pixels).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import fragment.PagerAdapterBase;

public class ViewPager extends FrameLayout {
    public interface i {
        void a(int state);

        void b(int position);

        void c(float positionOffset, int positionOffsetPixels);
    }

    public PagerAdapterBase adapter;
    public int currentItem;
    public i listener;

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
        adapter.showPage(this, item);
        if (listener != null) {
            listener.b(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnPageChangeListener(i listener) {
        this.listener = listener;
    }
}
