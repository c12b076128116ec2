/*
 * Draws a full-screen exit prompt on black, with a label in each bottom corner, and turns presses
 * in those corners into exits. A press in the bottom-left zone only finishes the host activity. A
 * press in the bottom-right zone also calls A5Lib.exitActivity. Drawing and hit zones both use the
 * display size read at construction, not the view's measured size.
 */
package com.brivotor.lib.exit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.brivotor.lib.A5ExitActivity;
import com.brivotor.lib.A5Lib;
import com.brivotor.lib.util.ColorUtils;

public class ExitConfirmView extends View {
	private A5ExitActivity activity;

	private Paint paint;
	private int screenWidth;
	private int screenHeight;

	private int buttonWidth = 150;
	private int buttonHeight = 80;

	/**
	 * The comparisons are strict, so a touch exactly on a zone edge misses.
	 */
	private static boolean isInside(int x, int y, int left, int top, int w,
			int h) {
		return x > left && x < left + w && y > top && y < top + h;
	}

	public ExitConfirmView(Context context) {
		super(context);

		// The context must be an A5ExitActivity; any other context makes this cast throw.
		activity = (A5ExitActivity) context;

		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void dismiss() {

	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ColorUtils.setCanvasColor(canvas, Color.BLACK);

		paint.setColor(Color.WHITE);
		// This is reset because the previous draw leaves the alignment at RIGHT.
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("确定退出?", screenWidth / 2, screenHeight / 2, paint);

		paint.setTextAlign(Paint.Align.LEFT);
		// With 30-pixel text the baseline lands at screenHeight minus 40, so each label sits
		// inside its 80-pixel-tall corner zone.
		canvas.drawText("取消", 10, screenHeight - paint.getTextSize() - 10, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText("确定", screenWidth - 10, screenHeight - paint.getTextSize() - 10, paint);
	}

	public boolean onTouchEvent(MotionEvent event) {

		boolean retValue = false;
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {

			int x = (int) event.getX();
			int y = (int) event.getY();

			if (isInside(x, y, 0, screenHeight - buttonHeight, buttonWidth,
					buttonHeight)) {
				
				if (!activity.isFinishing()) {
					activity.finish();
				}
			} else if (isInside(x, y, screenWidth - buttonWidth, screenHeight -
					buttonHeight, buttonWidth, buttonHeight)) {
				
				if (!activity.isFinishing()) {
					activity.finish();
				}
				A5Lib.exitActivity();
			}

		} else {
			retValue = super.onTouchEvent(event);
		}

		return retValue;
	}

}
