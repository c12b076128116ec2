/*
 * Base class for game screens. Subclasses paint through Graphics, and MainView forwards touch and
 * key input to the overridable hooks. repaint only flags a frame, and serviceRepaints draws it
 * through the view.
 */
package javax.microedition.lcdui;

import android.view.View;

/**
 * J2ME的Canvas，画在一个MainView上；触屏与按键由MainView转来
 */
public abstract class Canvas {
	private MainView view;
	private volatile boolean repaintPending;

	protected abstract void paint(Graphics g);

	/**
	 * 本Canvas唯一的MainView（在UI线程里第一次取时创建）
	 */
	public View getView() {
		// The view is created lazily, so GameActivity.getInstance must already return the
		// activity.
		if (view == null)
			view = new MainView(GameActivity.getInstance(), this);
		return view;
	}

	public void repaint() {
		// This only sets a flag; in this class nothing is drawn until serviceRepaints runs.
		repaintPending = true;
	}

	/**
	 * 立即画完等待中的一帧
	 */
	public void serviceRepaints() {
		if (!repaintPending)
			return;
		// The flag is cleared before drawing, so a repaint made during the draw queues another
		// frame.
		repaintPending = false;
		// Before getView is first called there is no view, and the pending frame is dropped.
		if (view != null)
			view.updateView(null);
	}

	public void setFullScreenMode(boolean mode) {
		// 窗口已由GameActivity设为全屏
	}

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	// 第二个手指
	protected void pointer2Pressed(int x, int y) {
	}

	protected void pointer2Dragged(int x, int y) {
	}

	protected void pointer2Released(int x, int y) {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}
}
