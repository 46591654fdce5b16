/*
 * Stand-in for androidx.cardview's CardView (not served on Maven Central): a plain FrameLayout
 * whose look comes from the layout.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
