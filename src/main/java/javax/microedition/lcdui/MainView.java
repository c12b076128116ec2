package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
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
	
	public void updateView(Rect rect) {
		if (!surfaceCreated || !isAttached)
		    return;
		synchronized (surfaceHolder) {
				surfaceCanvas = surfaceHolder.lockCanvas(rect);
				if (surfaceCanvas != null) {
					if(graphics == null)
						graphics = new Graphics(bufferCanvas);
					else
						graphics.setCanvas(bufferCanvas);
					if(graphics.isAutoResetPainter()){
						graphics.painterReset();
					}
					canvas_j2me.paint(graphics);
					surfaceCanvas.drawBitmap(bitmap_buffer, null,AndroidUtil.DM_RECT, paint);
					surfaceHolder.unlockCanvasAndPost(surfaceCanvas);
				}
			}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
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

		bitmap_buffer = Bitmap.createBitmap((int) AndroidUtil.J2ME_SCREEN_X,
				(int) AndroidUtil.J2ME_SCREEN_Y, Bitmap.Config.RGB_565);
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
}
