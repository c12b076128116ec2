/*
 * Hosts a J2ME Canvas on an Android SurfaceView by painting it into an off-screen RGB_565 bitmap
 * at J2ME screen size, then stretching that bitmap onto the surface inside AndroidUtil.DM_RECT.
 * Drawing happens only while the surface exists and the view is attached, two flags kept by the
 * SurfaceHolder callbacks and the attach/detach hooks. Touches are mapped back from DM_RECT into
 * J2ME coordinates and routed by pointer id, and Android key codes are translated to J2ME codes,
 * with untranslated keys left to the default View handling.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.Util.AndroidUtil;

public class MainView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder surfaceHolder;
	private Bitmap bitmap_buffer = null;
	private Paint paint=new Paint();
	private android.graphics.Canvas bufferCanvas = null;
	private android.graphics.Canvas surfaceCanvas = null;
	private boolean surfaceCreated;
	private boolean isAttached;
	private Graphics graphics;
	private Canvas canvas_j2me=null;
	
	/**
	 * Repaints the whole J2ME canvas each call; rect only limits the locked dirty region, and null
	 * locks the full surface.
	 */
	public void updateView(Rect rect) {
		if (!surfaceCreated || !isAttached)
		    return;
		// Concurrent callers are serialized here, so the shared Graphics and buffer are never
		// painted from two threads at once.
		synchronized (surfaceHolder) {
				surfaceCanvas = surfaceHolder.lockCanvas(rect);
				// lockCanvas returns null when the surface is not ready; the frame is then skipped
				// and nothing is unlocked.
				if (surfaceCanvas != null) {
					// Graphics is created once lazily and reused, rebound to the same buffer
					// canvas every frame.
					if(graphics == null)
						graphics = new Graphics(bufferCanvas);
					else
						graphics.setCanvas(bufferCanvas);
					if(graphics.isAutoResetPainter()){
						graphics.painterReset();
					}
					canvas_j2me.paint(graphics);
					// A null source rect takes the whole bitmap, scaled into DM_RECT with the
					// filtering set on paint.
					surfaceCanvas.drawBitmap(bitmap_buffer, null,AndroidUtil.DM_RECT, paint);
					surfaceHolder.unlockCanvasAndPost(surfaceCanvas);
				}
			}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Redraws after a size or format change, once surfaceCreated has set the flag.
		updateView(null);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceCreated = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceCreated = false;
	}

	public MainView(Context context,Canvas canvas) {
		super(context);
		canvas_j2me=canvas;
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.setLongClickable(true);

		surfaceHolder = this.getHolder();
		try {
			// 尝试使用硬件加速，部分手机不支持，则改用其他类型
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
		} catch (Exception e) {
			try {
				// 尝试使用GPU加速
				surfaceHolder
						.setType(SurfaceHolder.SURFACE_TYPE_GPU);
			} catch (Exception e2) {
				// 都不支持时，默认用软件
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
			}
		}

		// The buffer always stays at J2ME resolution; scaling to the screen happens only when
		// drawing.
		bitmap_buffer = Bitmap.createBitmap(AndroidUtil.J2ME_SCREEN_X,
				AndroidUtil.J2ME_SCREEN_Y, Bitmap.Config.RGB_565);
		bufferCanvas = new android.graphics.Canvas(bitmap_buffer);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		surfaceHolder.addCallback(this);
		
		isAttached=true;
		updateView(null);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		surfaceHolder.removeCallback(this);
		isAttached=false;
	}

	public SurfaceHolder getSurfaceHolder() {
		return this.surfaceHolder;
	}

	/**
	 * 触屏：第一个手指给pointer*，第二个给pointer2*，坐标按DM_RECT换回J2ME屏幕坐标
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The action index only matters for down/up events; move and cancel walk every pointer
		// instead.
		int index = event.getActionIndex();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			pointerEvent(event, index, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++)
				pointerEvent(event, i, 1);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			pointerEvent(event, index, 2);
			break;
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < event.getPointerCount(); i++)
				pointerEvent(event, i, 2);
			break;
		}
		return true;
	}

	// type: 0按下，1拖动，2松开
	private void pointerEvent(MotionEvent event, int index, int type) {
		int id = event.getPointerId(index);
		Rect r = AndroidUtil.DM_RECT;
		// Example: DM_RECT left 40, width 480, J2ME width 240, touch at 280 gives (280-40)*240/480
		// = 120. Results are truncated and not clamped, so touches outside DM_RECT go negative or
		// past the screen size.
		int x = (int) ((event.getX(index) - r.left) * AndroidUtil.J2ME_SCREEN_X / r.width());
		int y = (int) ((event.getY(index) - r.top) * AndroidUtil.J2ME_SCREEN_Y / r.height());
		// Pointer ids above 1 are ignored.
		if (id == 0) {
			if (type == 0)
				canvas_j2me.pointerPressed(x, y);
			else if (type == 1)
				canvas_j2me.pointerDragged(x, y);
			else
				canvas_j2me.pointerReleased(x, y);
		} else if (id == 1) {
			if (type == 0)
				canvas_j2me.pointer2Pressed(x, y);
			else if (type == 1)
				canvas_j2me.pointer2Dragged(x, y);
			else
				canvas_j2me.pointer2Released(x, y);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int code = getJ2MEKeyCode(keyCode);
		// Zero means unmapped, so the key goes to the framework's default handling.
		if (code == 0)
			return super.onKeyDown(keyCode, event);
		// Auto-repeat downs are dropped, so keyPressed fires once per press.
		if (event.getRepeatCount() == 0)
			canvas_j2me.keyPressed(code);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int code = getJ2MEKeyCode(keyCode);
		if (code == 0)
			return super.onKeyUp(keyCode, event);
		canvas_j2me.keyReleased(code);
		return true;
	}

	/**
	 * Android键值换成J2ME键值（方向-1~-4，确定-5，左软键-6，右软键-7，数字、*、#）
	 */
	private static int getJ2MEKeyCode(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return -5;
		case KeyEvent.KEYCODE_MENU:
			return -6;
		// Back becomes the right soft key and is consumed here rather than passed to the default
		// handler.
		case KeyEvent.KEYCODE_BACK:
			return -7;
		case KeyEvent.KEYCODE_STAR:
			// 42 and 35 are the ASCII codes of * and #.
			return 42;
		case KeyEvent.KEYCODE_POUND:
			return 35;
		}
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
			return keyCode - KeyEvent.KEYCODE_0 + 48;
		return 0;
	}
}
