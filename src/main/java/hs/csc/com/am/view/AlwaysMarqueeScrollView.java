package hs.csc.com.am.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Because isFocused always reports true, the TextView behaves as focused even without real focus.
 * onFocusChanged skips super, so focus changes never reach TextView's own handling.
 */
public class AlwaysMarqueeScrollView extends TextView {

    public AlwaysMarqueeScrollView(Context context) {
        super(context);
    }


    public AlwaysMarqueeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }

    // Ignore focus changes so the marquee is never stopped
    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
    }
}
