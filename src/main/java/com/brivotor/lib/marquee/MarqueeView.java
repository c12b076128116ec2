/*
 * Shows a 40-pixel strip that scrolls colored text items from the right edge to the left, then
 * hides itself once all of them have passed. show adds items and starts a horizontal grow
 * animation. When that animation ends, a worker thread starts lowering the shared offset over time
 * and asking for redraws. onDraw starts the shrink animation once the last item is past the left
 * edge, and the end of that animation stops the worker and clears the state.
 */
package com.brivotor.lib.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.Iterator;

public class MarqueeView extends View implements Animation.AnimationListener, Runnable {

	Paint paint = new Paint();
	ArrayList items = new ArrayList();

	ScaleAnimation showAnimation = null;
	ScaleAnimation hideAnimation = null;

	float scrollSpeed = 100; // pixels per second

	private int backgroundColor = 0x7FFF0000;
	private boolean scrolling = false;
	private float offset = 0;
	private float baseY = 36;
	private boolean visible = false;
	private int width = 0;

	private float textSize = 32;
	private int height = 40;

	public MarqueeView(Context context) {
		super(context);

		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height));

		paint.setTextSize(textSize);

		Paint.FontMetrics fm = paint.getFontMetrics();

		baseY = (fm.bottom - fm.top + height) * 0.5f - fm.descent;
		// Centers the text vertically from the text size: with 32 and 40 the baseline is 36 minus
		// the font's descent.
		baseY = (textSize + height) * 0.5f - fm.descent;

		hideAnimation = new ScaleAnimation(1, 0, 1, 0,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0);
		hideAnimation.setDuration(500);
		hideAnimation.setAnimationListener(this);

		showAnimation = new ScaleAnimation(0, 1, 1, 1,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0);
		showAnimation.setDuration(500);
		showAnimation.setAnimationListener(this);
	}

	/**
	 * Items are appended. If the strip is already shown, the offset is not reset, so new items
	 * scroll in after the current ones.
	 */
	public void show(ArrayList items) {
		this.items.addAll(items);

		this.scrolling = true;
		this.setVisibility(View.VISIBLE);

		if (!visible) {
			// width is recorded by onMeasure, so the text starts just past the right edge.
			offset = width;
			showAnimation.reset();
			startAnimation(showAnimation);
		}
	}

	public void onAnimationEnd(Animation animation) {
		if (animation.equals(showAnimation)) {
			scrolling = true;
			new Thread(this).start();
			showAnimation.reset();
		} else if (animation.equals(hideAnimation)) {
			this.setVisibility(View.INVISIBLE);
			scrolling = false;
			items.clear();
			visible = false;
			hideAnimation.reset();
		}
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {
		if (animation.equals(showAnimation))
			visible = true;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!visible)
			return;

		paint.setColor(backgroundColor);
		canvas.drawRect(0, 0, getWidth(), height, paint);

		if (items == null || items.isEmpty())
			return;

		float base = 0;
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			ColoredText item = (ColoredText) iterator.next();
			paint.setColor(item.color);
			canvas.drawText(item.text, offset + base, baseY, paint);
			// Each item's width is estimated as one textSize per character plus a one-textSize
			// gap, so a three-character item at 32 advances 128 pixels.
			base = base + textSize + item.text.length() * textSize;
		}

		// base now holds the estimated total width, so this fires once the end of the last item
		// has crossed x=0.
		if (offset + base <= 0) {
			items.clear();
			startAnimation(hideAnimation);
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		this.width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(this.width, height);
	}

	public boolean onTouchEvent(MotionEvent event) {

		return false;
	}

	public void run() {

		long last = 0;
		while (scrolling) {
			try {
				Thread.sleep(70);

				// The first pass only starts the clock, so the first step moves nothing.
				if (last == 0)
					last = System.currentTimeMillis();

				long now = System.currentTimeMillis();
				// At 100 pixels per second, a 70 ms gap moves the text 7 pixels left.
				offset -= (scrollSpeed * (now - last)) * 0.001f;
				last = System.currentTimeMillis();

				// postInvalidate is used rather than invalidate because this runs off the UI
				// thread.
				postInvalidate();

			} catch (InterruptedException e) {
			}
		}
	}
}
