/*
 * Draws the scanner overlay from the view's own size on every draw, recomputing the scan square
 * each time. The mask is painted as four bands around the square, and then either the result
 * bitmap or the marker line and border fill it. drawViewfinder and drawResultBitmap switch between
 * the two modes by setting resultBitmap and invalidating.
 */
package hs.csc.com.twodimcode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the preview: a dim mask round the centred scan square with a red line across it, or
 * the decoded frame in the square once a code is found.
 */
public final class ViewfinderView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap resultBitmap;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth(), height = getHeight();
		// The side is three fifths of the shorter dimension. A 1080x1920 view gives a side of 648,
		// spanning 216 to 864 across and 636 to 1284 down.
		int side = Math.min(width, height) * 3 / 5;
		Rect frame = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x60000000);
		// The top and bottom bands span the full width, while the side bands cover only the
		// square's height, so no area is dimmed twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		if (resultBitmap != null) {
			// The bitmap is scaled into the square, and the early return leaves out the line and
			// the border.
			canvas.drawBitmap(resultBitmap, null, frame, paint);
			return;
		}
		paint.setColor(0xFFE8383D);
		// The line is two pixels high, centred vertically and inset four pixels from each side of
		// the square.
		canvas.drawRect(frame.left + 4, frame.centerY() - 1, frame.right - 4, frame.centerY() + 1, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFFFFFFF);
		canvas.drawRect(frame, paint);
	}

	public void drawViewfinder() {
		resultBitmap = null;
		invalidate();
	}

	public void drawResultBitmap(Bitmap barcode) {
		resultBitmap = barcode;
		invalidate();
	}
}
