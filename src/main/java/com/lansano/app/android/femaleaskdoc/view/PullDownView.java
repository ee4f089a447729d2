/*
 * Wraps one ListView that fills this layout and turns gestures on it into refresh and load-more
 * requests for a PullDownListener. A touch counts as a pull only if it starts while the list is at
 * its top. Its release asks for a refresh if the finger moved down far enough. onScroll asks for
 * more once one of the last fetchRows rows is in view. Both paths set the shared loading flag,
 * which blocks any further request until the owner calls notifyDidLoad.
 */
package com.lansano.app.android.femaleaskdoc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Holds a list: a downward drag that starts at its top asks for a refresh on release, and with
 * auto fetch on, the last rows coming into view ask for more, once until notifyDidLoad.
 */
public class PullDownView extends LinearLayout implements AbsListView.OnScrollListener {

	/**
	 * Minimum downward travel between press and release, in event coordinates: down at y=10 and up
	 * at y=300 travel 290, which is more than 60, so it refreshes.
	 */
	private static final float PULL_DISTANCE = 60;

	private final ListView listView;
	private PullDownListener listener;
	private boolean autoFetchMore, loading;
	private int fetchRows;
	/**
	 * -1 marks a touch that did not start at the top, so its release never refreshes.
	 */
	private float downY = -1;

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getListView() {
		return listView;
	}

	public void setOnPullDownListener(PullDownListener listener) {
		this.listener = listener;
	}

	public void enableAutoFetchMore(boolean enable, int rows) {
		autoFetchMore = enable;
		fetchRows = rows;
	}

	public void notifyDidLoad() {
		loading = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			boolean atTop = listView.getChildCount() == 0
					|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
			downY = atTop ? ev.getY() : -1;
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE && !loading && listener != null) {
				loading = true;
				listener.onRefresh();
			}
			downY = -1;
		}
		// Every event still goes on to the list, so a pull scrolls it as usual.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (autoFetchMore && !loading && listener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount > totalItemCount - fetchRows) {
			loading = true;
			listener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
