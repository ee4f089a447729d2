/*
 * Draws the 26 capital letters in equal bands down the view. Any touch scrolls the attached list
 * to the first row of the touched letter's section. The adapter must implement SectionIndexer, and
 * setListView must be called before the first touch.
 */
package com.lansano.app.android.femaleaskdoc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

/** The letters A to Z from top to bottom; touching one shows the list's first row of that letter. */
public class SideBar extends View {

	private static final int LETTERS = 26;

	private ListView listView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float step = getHeight() / (float) LETTERS;
		paint.setTextSize(step * 0.8f);
		for (int i = 0; i < LETTERS; i++) {
			canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, step * (i + 1) - step * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a 520-pixel view, y=130 gives 130*26/520 = 6.5, truncated to 6, the letter G. Touches
		// above or below the view clamp to A or Z.
		int section = Math.max(0, Math.min(LETTERS - 1, (int) (event.getY() * LETTERS / getHeight())));
		int position = ((SectionIndexer) listView.getAdapter()).getPositionForSection(section);
		// A negative position leaves the list where it is.
		if (position >= 0) {
			listView.setSelection(position);
		}
		return true;
	}
}
