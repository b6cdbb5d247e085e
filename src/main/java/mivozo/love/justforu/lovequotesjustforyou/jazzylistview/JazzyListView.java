/*
 * Animates list rows as they scroll into view. The list registers itself as its own scroll
 * listener and, on every scroll callback, compares the visible range with the range it saw last
 * time. Only rows that are newly visible get a rotation animation, and only while the fan effect
 * is chosen. The two remembered bounds are the only state kept between callbacks.
 */
package mivozo.love.justforu.lovequotesjustforyou.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView whose rows animate as they scroll into view, by the effect that
 * setTransitionEffect picks. It is built with no effect, so its rows keep still until one is set.
 */
public class JazzyListView extends ListView implements AbsListView.OnScrollListener {
    /** Rows swing in like a fan, around the corner of the edge that they come in from. */
    private static final int FAN = 9;

    /**
     * -1 matches no effect, so nothing animates until setTransitionEffect stores the fan value.
     */
    private int transitionEffect = -1;
    /**
     * -1 means no scroll callback has come yet. The first callback only records the range.
     */
    private int firstVisible = -1;
    private int lastVisible = -1;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A list keeps a single scroll listener, so a later setOnScrollListener call elsewhere
        // would replace this one and stop the effects.
        setOnScrollListener(this);
    }

    public void setTransitionEffect(int transitionEffect) {
        this.transitionEffect = transitionEffect;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        if (transitionEffect == FAN && firstVisible != -1) {
            // Only rows that were not on screen before the scroll are animated.
            for (int position = firstVisibleItem; position < Math.min(firstVisible, lastVisibleItem + 1); position++) {
                // Child indexes count from the first visible row, not from the adapter position.
                swingIn(getChildAt(position - firstVisibleItem), -1);
            }
            for (int position = Math.max(lastVisible + 1, firstVisibleItem); position <= lastVisibleItem; position++) {
                swingIn(getChildAt(position - firstVisibleItem), 1);
            }
        }
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
    }

    private void swingIn(View row, int fromBelow) {
        // The row starts 70 degrees off and turns back to 0. It pivots on its top-left corner when
        // it enters from below (pivot y 0) and on its bottom-left corner when it enters from above
        // (pivot y = row height).
        RotateAnimation animation = new RotateAnimation(70 * fromBelow, 0, 0, fromBelow > 0 ? 0 : row.getHeight());
        animation.setDuration(600);
        row.startAnimation(animation);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
