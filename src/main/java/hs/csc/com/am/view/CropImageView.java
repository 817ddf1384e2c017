/*
 * Shows one image behind a square crop box and lets the user pan, pinch-zoom and rotate it, then
 * cuts out what lies inside the box. Each gesture edits the single imageMatrix and pushes it back
 * to the ImageView. getRectF maps the drawable through that matrix to find where the image sits on
 * screen, and the gesture handlers compare that rect with imageRect, the box fixed on the first
 * global layout. loadThumbnail has to set the bitmap before that first layout, and getCropBitmap
 * redraws the bitmap through the matrix and cuts the box-sized square from it.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import hs.csc.com.am.R;

public class CropImageView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener, View.OnClickListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
	private ImageView zoomImageView;
	private View cropRectView;
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;
	/**
	 * Cleared after the first onGlobalLayout, so sizing the box and centring the image happen once
	 * even though the listener fires on every layout pass.
	 */
	private boolean firstLayout = true;
	/**
	 * The crop box in this view's coordinates: full width, side equal to the view width, centred
	 * vertically; null until the first global layout.
	 */
	private RectF imageRect;
	private Matrix imageMatrix;
	/**
	 * Pinch zoom only, kept between 1 and 2; rotation and first-layout centring leave it
	 * unchanged.
	 */
	private float scale = 1.0f;

	/**
	 * Goes through the two-argument constructor, which inflates the layout and creates the
	 * detectors.
	 */
	public CropImageView(Context context) {
		this(context, null);
	}

	public CropImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.crop_image_layout, this);
		zoomImageView = (ImageView) view.findViewById(R.id.zoom_img);
		cropRectView = view.findViewById(R.id.crop_rect);
		ImageView rotate = (ImageView) view.findViewById(R.id.rotate);
		rotate.setOnClickListener(this);
		gestureDetector = new GestureDetector(context, new GestureListener());
		scaleDetector = new ScaleGestureDetector(context, this);
		zoomImageView.setOnTouchListener(this);
	}

	/**
	 * 获取当前图片的矩形大小
	 *
	 * @return RectF
	 */
	private RectF getRectF() {
		//获取当前图片的缩放比例
		Matrix matrix = imageMatrix;
		// Starts empty, so with no drawable the result is a zero-size rect at the origin.
		RectF rect = new RectF();
		//获取图片
		Drawable d = zoomImageView.getDrawable();
		if (d != null) {
			// After mapRect this becomes the on-screen bounds, and after a rotation the
			// axis-aligned box around the rotated image.
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			//通过图片的缩放比例记录图片的矩阵转换，进行map变换
			matrix.mapRect(rect);
		}
		return rect;
	}

	public final void loadThumbnail(String sampleBitmapPath, int targetSize) {
		int width, height;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight; it decodes no pixels.
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(sampleBitmapPath, opts);
		int sampleSize = 1;// 缩放的比例
		Log.d("ImageBitmap", opts.outWidth + "," + opts.outHeight);
		// The short side becomes targetSize and the long side keeps the aspect ratio. The sample
		// size comes from the short side too, so the decoded image is never smaller than the
		// thumbnail. For a 4000x3000 image with targetSize 1000: sampleSize is 3 and the
		// thumbnail is 1333x1000.
		if ((opts.outWidth >= opts.outHeight) && opts.outWidth > targetSize) {
			// If the short side is already under targetSize, as with 2000x500 and 1000, sampleSize
			// is 0, which BitmapFactory treats as 1, and the thumbnail is 4000x1000.
			sampleSize = opts.outHeight / targetSize;
			width = (int) (opts.outWidth / ((float) opts.outHeight / targetSize));
			height = targetSize;
		} else if ((opts.outWidth <= opts.outHeight) && opts.outHeight > targetSize) {
			sampleSize = opts.outWidth / targetSize;
			width = targetSize;
			height = (int) (opts.outHeight / ((float) opts.outWidth / targetSize));
		} else {
			// With both sides within targetSize, extractThumbnail scales and centre-crops to a
			// square, so 800x600 with 1000 becomes 1000x1000.
			width = targetSize;
			height = targetSize;
		}
		opts.inSampleSize = sampleSize;
		opts.inJustDecodeBounds = false;
		Bitmap sampleBitmap = BitmapFactory.decodeFile(sampleBitmapPath, opts);
		Bitmap thumbnail = ThumbnailUtils.extractThumbnail(sampleBitmap, width, height);
		zoomImageView.setImageBitmap(thumbnail);
		// After the full decode these hold the sampled bitmap's size, not the file's.
		Log.d("ImageBitmap", opts.outWidth + "," + opts.outHeight);
	}

	public Bitmap getCropBitmap(){
		BitmapDrawable drawable = (BitmapDrawable) zoomImageView.getDrawable();
		Bitmap originalBitmap = drawable.getBitmap();
		Bitmap cropBitmap = null;
		if (originalBitmap != null) {
			Log.d("originalBitmap", originalBitmap.getWidth() + "," + originalBitmap.getHeight());
			int cropSide = getWidth();
			RectF rectF = getRectF();
			// imageRect.left is 0, so cropX is how far the image reaches past the left edge, and
			// an edge inside the box gives 0. With the image at left -100, top 300 and the box top
			// at 420, cropX is 100 and cropY is 120.
			int cropX = rectF.left > imageRect.left ? 0 : (int) -rectF.left;
			int cropY = rectF.top > imageRect.top ? 0 : (int) (imageRect.top-rectF.top);
			Log.d("originalBitmap", "cropX:" + cropX + ",cropY:" + cropY + ",width:" + cropSide + ",height:" + cropSide + ",scale" + scale);
			// Drawing through imageMatrix bakes in scale and rotation, so one tempBitmap pixel is
			// one screen pixel; createBitmap starts the result at the transformed bounds, which is
			// why the offsets are measured from the image's own top-left.
			Bitmap tempBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), imageMatrix, false);
			Log.d("originalBitmap", "tempBitmap.width:" + tempBitmap.getWidth() + ",tempBitmap.height:" + tempBitmap.getHeight());
			// Width and height shrink when the box runs past the transformed bitmap, keeping the
			// cut inside it.
			cropBitmap = Bitmap.createBitmap(tempBitmap, cropX, cropY, cropX + cropSide > tempBitmap.getWidth() ? tempBitmap.getWidth() - cropX : cropSide, cropY + cropSide > tempBitmap.getHeight() ? tempBitmap.getHeight() - cropY : cropSide);
			if (tempBitmap != null) {
				if (!tempBitmap.isRecycled()) {
					tempBitmap.recycle();
				}
			}
		}
		return cropBitmap;
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Paired with the removal in onDetachedFromWindow so a detached view gets no layout
		// callbacks.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rotate:
				setRotateDegree(90);
				break;
		}
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	@Override protected void onFinishInflate() {
		// Runs only when the view is inflated from XML; otherwise imageMatrix is null until the
		// first global layout.
		imageMatrix = zoomImageView.getImageMatrix();
		super.onFinishInflate();
	}

	@Override public void onGlobalLayout() {
		if (firstLayout) {
			cropRectView.getLayoutParams().height = getWidth();
			// For a 1080x1920 view this is (0, 420, 1080, 1500).
			imageRect = new RectF(0, (getHeight() - getWidth()) / 2, getWidth(), (getHeight() + getWidth()) / 2);
			BitmapDrawable drawable = (BitmapDrawable) zoomImageView.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			imageMatrix = zoomImageView.getImageMatrix();
			// Centres the bitmap at its pixel size using integer halves: a 1000x1333 bitmap in
			// 1080x1920 moves by (40, 293).
			imageMatrix.postTranslate((getWidth() - bitmap.getWidth()) / 2, (getHeight() - bitmap.getHeight()) / 2);
			zoomImageView.setImageMatrix(imageMatrix);
			firstLayout = false;
		}
	}

	@Override public boolean onScale(ScaleGestureDetector detector) {
		//缩小和放大的图片缩放比例
		float factor = detector.getScaleFactor();
		//缩放比例仍可在1到2之间朝手势方向变化
		boolean invalidScale = (scale < 2.0f && factor > 1.0f) || (scale > 1.0f && factor < 1.0f);
		// True while the gesture can still move scale within [1, 2]; at a limit, pushing further
		// outward is ignored.
		if (invalidScale) {
			// The factor is rewritten so the step lands on the limit: at scale 1.8, factor 1.2
			// would give 2.16, so factor becomes 2/1.8 ≈ 1.11 and scale becomes 2.
			if (scale * factor < 1.0f) {
				factor = 1.0f / scale;
				scale = 1.0f;
			} else if (scale * factor > 2.0f) {
				factor = 2.0f / scale;
				scale = 2.0f;
			} else {
				scale = scale * factor;
			}

			// Zooming about the view centre can pull an edge inside the box, and the deltas below
			// push it back out.
			imageMatrix.postScale(factor, factor, getWidth() / 2, getHeight() / 2);
			RectF rectF = getRectF();
			float deltaX = 0, deltaY = 0;//X轴的位移，Y轴的位移
			int width = getWidth();
			int height = getHeight();
			// 如果宽度不小于裁剪框，则不允许有横向的空白
			if (rectF.width() >= imageRect.width()) {
				if (rectF.left > 0) {
					deltaX = -rectF.left;
				}
				if (rectF.right < width) {
					deltaX = width - rectF.right;
				}
			}
			// 如果高度不小于裁剪框，则不允许有纵向的空白
			if (rectF.height() >= imageRect.height()) {
				// 上边
				if (rectF.top > imageRect.top) {
					deltaY =  imageRect.top - rectF.top;
				}
				// 下边
				if (rectF.bottom < imageRect.bottom) {
					deltaY = imageRect.bottom - rectF.bottom;
				}
			}
			// 如果宽度小于控件，则水平居中
			if (rectF.width() < width) {
				// imageRect is as wide as the view, so this check and the horizontal edge snap
				// above never both apply.
				deltaX = width * 0.5f - rectF.right + 0.5f * rectF.width();
			}
			// 如果高度小于控件，则垂直居中
			if (rectF.height() < height) {
				// This runs after the top and bottom snap, so an image taller than the box but
				// shorter than the view is centred instead.
				deltaY = height * 0.5f - rectF.bottom + 0.5f * rectF.height();
			}
			Log.e("checkBorder", "deltaX = " + deltaX + " , deltaY = "
					+ deltaY);

			imageMatrix.postTranslate(deltaX, deltaY);
			zoomImageView.setImageMatrix(imageMatrix);
		}
		Log.d("ZoomImageView", "------scale:" + scale + ", factor:" + factor);
		return true;
	}

	@Override public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true lets the detector call onScale for the rest of this gesture.
		return true;
	}

	@Override public void onScaleEnd(ScaleGestureDetector detector) {

	}

	@Override public boolean onTouch(View v, MotionEvent event) {
		// The scale detector gets an event only when the gesture detector leaves it unhandled;
		// onScroll returns the base class result, false, so drags don't block it.
		if (!gestureDetector.onTouchEvent(event)) {
			scaleDetector.onTouchEvent(event);
		}
		// Returning true keeps the event from reaching the ImageView's own onTouchEvent.
		return true;
	}

	public void setRotateDegree(float degree) {
		// Rotates about the view centre with no edge check and no change to scale; later checks
		// use the rotated bounding box.
		imageMatrix.postRotate(degree, getWidth() / 2, getHeight() / 2);
		zoomImageView.setImageMatrix(imageMatrix);
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			Log.d("distance", distanceX + "," + distanceY);
			RectF rectF = getRectF();
			// distanceX and distanceY are the previous position minus the new one, and panning
			// applies only on an axis where the image is larger than the box.
			if ((rectF.width() > imageRect.width()) || (rectF.height() > imageRect.height())) {
				float dx = 0, dy = 0;
				//限制宽
				if (rectF.width() > imageRect.width()) {
					if (distanceX < 0) {
						// Moving right stops once the left edge is inside the box; moving left
						// stops once the right edge is.
						dx = (rectF.left > imageRect.left) ? 0 : distanceX;
					} else {
						dx = (rectF.right < imageRect.right) ? 0 : distanceX;
					}
				}
				//限制高
				if (rectF.height() > imageRect.height()) {
					if (distanceY > 0) {
						dy = (rectF.bottom < imageRect.bottom) ? 0 : distanceY;
					} else {
						dy = (rectF.top > imageRect.top) ? 0 : distanceY;
					}
				}
				imageMatrix.postTranslate(-dx, -dy);

				float x = 0, y = 0;//X轴的位移，Y轴的位移
				int width = getWidth();
				rectF = getRectF();
				// 如果宽度大于裁剪框，则不允许有横向的空白
				if (rectF.width() > imageRect.width()) {
					// Snaps back any overshoot from this step: with left at -10 and distanceX -30
					// the image moves to 20, and x of -20 returns it to 0.
					if (rectF.left > 0) {
						x = -rectF.left;
					}
					if (rectF.right < width) {
						x = width - rectF.right;
					}
				}
				// 如果高度大于裁剪框，则不允许有纵向的空白
				if (rectF.height() > imageRect.height()) {
					// 上边
					if (rectF.top > imageRect.top) {
						y = imageRect.top - rectF.top;
					}
					// 下边
					if (rectF.bottom < imageRect.bottom) {
						y = imageRect.bottom- rectF.bottom;
					}
				}

				imageMatrix.postTranslate(x, y);
				zoomImageView.setImageMatrix(imageMatrix);
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}
}
