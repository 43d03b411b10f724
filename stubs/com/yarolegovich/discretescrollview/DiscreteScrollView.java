// Stand-in for com.yarolegovich:discrete-scrollview's DiscreteScrollView: a RecyclerView that pages
// one item at a time and settles the item nearest its centre there, reporting the current item,
// scroll progress and scroll start/end to its listeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);
        void onScrollEnd(T currentItemHolder, int adapterPosition);
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    private final LinearLayoutManager layout;
    private final List<ScrollStateChangeListener<ViewHolder>> stateListeners = new ArrayList<>();
    private final List<ScrollListener<ViewHolder>> scrollListeners = new ArrayList<>();
    private int current = 0;
    private int transitionTime = 150;
    private boolean scrolling;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The base setLayoutManager is not overridden here, so a caller can swap this
        // LinearLayoutManager for another, while the library's view throws when any layout manager
        // other than its own is set on it.
        setLayoutManager(layout);
    }

    public void setOrientation(DSVOrientation orientation) {
        layout.setOrientation(orientation == DSVOrientation.HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public DSVOrientation getOrientation() {
        return layout.getOrientation() == LinearLayoutManager.HORIZONTAL ? DSVOrientation.HORIZONTAL : DSVOrientation.VERTICAL;
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionTime = millis;
    }

    public int getCurrentItem() {
        return current;
    }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        stateListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    @SuppressWarnings("unchecked")
    public void addScrollListener(ScrollListener<?> listener) {
        scrollListeners.add((ScrollListener<ViewHolder>) listener);
    }

    public void removeScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        stateListeners.remove(listener);
    }

    public void removeScrollListener(ScrollListener<?> listener) {
        scrollListeners.remove(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        current = position;
        layout.scrollToPositionWithOffset(position, 0);
        post(() -> {
            View view = layout.findViewByPosition(current);
            if (view != null) moveToCentre(view, false);
        });
    }

    @Override
    public void smoothScrollToPosition(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return;
        View view = layout.findViewByPosition(position);
        if (view == null) super.smoothScrollToPosition(position);
        else moveToCentre(view, true);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int velocity = layout.getOrientation() == LinearLayoutManager.HORIZONTAL ? velocityX : velocityY;
        View view = layout.findViewByPosition(current + Integer.signum(velocity));
        return view != null && moveToCentre(view, true);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE && !scrolling) {
            scrolling = true;
            for (ScrollStateChangeListener<ViewHolder> l : stateListeners) l.onScrollStart(holder(current), current);
        } else if (state == SCROLL_STATE_IDLE && !settle(true) && scrolling) {
            scrolling = false;
            for (ScrollStateChangeListener<ViewHolder> l : stateListeners) l.onScrollEnd(holder(current), current);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        View centre = centreChild();
        if (centre == null) return;
        int next = getChildAdapterPosition(centre);
        int size = layout.getOrientation() == LinearLayoutManager.HORIZONTAL ? centre.getWidth() : centre.getHeight();
        float progress = size == 0 ? 0f : Math.max(-1f, Math.min(1f, -distanceToCentre(centre) / (float) size));
        for (ScrollListener<ViewHolder> l : scrollListeners) l.onScroll(progress, current, next, holder(current), holder(next));
        for (ScrollStateChangeListener<ViewHolder> l : stateListeners) l.onScroll(progress, current, next, holder(current), holder(next));
    }

    /** Moves the item nearest the centre there; returns whether it moves. */
    private boolean settle(boolean animate) {
        View centre = centreChild();
        if (centre == null) return false;
        current = getChildAdapterPosition(centre);
        return moveToCentre(centre, animate);
    }

    private boolean moveToCentre(View view, boolean animate) {
        int distance = distanceToCentre(view);
        boolean horizontal = layout.getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (distance == 0 || !(horizontal ? canScrollHorizontally(distance) : canScrollVertically(distance))) return false;
        int dx = horizontal ? distance : 0, dy = horizontal ? 0 : distance;
        if (animate) smoothScrollBy(dx, dy, null, transitionTime);
        else scrollBy(dx, dy);
        return true;
    }

    private int distanceToCentre(View view) {
        return layout.getOrientation() == LinearLayoutManager.HORIZONTAL
                ? (view.getLeft() + view.getRight() - getWidth()) / 2
                : (view.getTop() + view.getBottom() - getHeight()) / 2;
    }

    private View centreChild() {
        View best = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildAdapterPosition(child) == NO_POSITION) continue;
            if (best == null || Math.abs(distanceToCentre(child)) < Math.abs(distanceToCentre(best))) best = child;
        }
        return best;
    }

    private ViewHolder holder(int position) {
        return findViewHolderForAdapterPosition(position);
    }
}
