// Stands in for AndroidX AppCompatImageButton (androidx.appcompat): a plain image button.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class AppCompatImageButton extends ImageButton {
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
