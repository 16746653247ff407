// Stands in for AndroidX Toolbar (androidx.appcompat): a bar holding its layout's children, with a
// navigation button shown while it has an icon and a title text.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    public final ImageButton navigationButton;
    public final TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        // Title and navigation icon attributes set in the layout are not read here, unlike
        // AppCompat's Toolbar, which applies them.
        super(context, attrs);
        navigationButton = new ImageButton(context);
        navigationButton.setVisibility(GONE);
        titleView = new TextView(context);
        addView(navigationButton, 0);
        addView(titleView, 1);
    }

    public void setNavigationIcon(Drawable icon) {
        navigationButton.setImageDrawable(icon);
        navigationButton.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public Drawable getNavigationIcon() {
        return navigationButton.getDrawable();
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navigationButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
