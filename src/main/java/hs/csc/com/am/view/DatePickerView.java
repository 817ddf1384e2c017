/*
 * Draws a vertical wheel of strings. The item at selectedIndex sits in the middle, larger and more
 * opaque, and the items above and below shrink and fade along the curve from calcCurveFactor.
 * Dragging changes scrollOffset, and each time it passes half a row the selection moves one item:
 * selectedIndex changes, or in loop mode the data list rotates in place and selectedIndex stays
 * put. Releasing schedules a SmoothScrollTask that posts to handler every 10 ms. Text sizes come
 * from onMeasure, and data has to be non-empty before the first draw.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View{
	private boolean isMeasured = false; //是否已经初始化完成
	private boolean isLoop = true;  // 是否循环，如果不循环，则没有头尾
	private float maxTextSize = 80; // 中间选中条最大化字体
	private float minTextSize = 40; //两端最小化字体
	private float maxAlpha = 255; // 中间选中条最大透明度
	private float minAlpha = 120; //两端最小透明度
	private int viewHeight;  // 总高
	private int viewWidth;  // 总宽
	/**
	 * Positive when dragged down; each half-row crossing moves the selection and takes off a full
	 * row, so the offset stays near zero.
	 */
	float scrollOffset = 0; //中间选中条偏离的位移
	int selectedIndex; //中间选中条的index
	private float lastTouchY; //最后的触碰Y
	private Context context;
	private Paint centerPaint;//中间选中条画笔(实际就拿来画文字)
	private Paint sidePaint;//两端画笔
	List<String> data; //稍值数据
	private boolean canScroll = true;//是否可滚动
	OnSelectListener onSelectListener;//选中回调
	//平滑滚动的实现类
	SmoothScrollTask scrollTask;
	private Timer timer;

	//选中回调接口
	public interface OnSelectListener {
		void onSelected(String selectedStr);
	}

	public DatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		timer = new Timer();
		data = new ArrayList<>();
		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setStyle(Paint.Style.FILL);
		centerPaint.setTextAlign(Paint.Align.CENTER);
		sidePaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
		sidePaint.setStyle(Paint.Style.FILL);
		sidePaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 为了用数学公式实现弧形效果，算法为 1 - (x/r)^2，小于0时取0
	 * @param r 圆弧半径
	 * @param x 自变量
	 * @return 弧线的分数值
	 */
	private static float calcCurveFactor(float r, float x) {
		// Gives 1 at x = 0 and 0 when |x| >= r; with r 225 and x 70 it gives about 0.90.
		float res = (float) (1 - Math.pow((x / r), 2));
		return res < 0 ? 0 : res;
	}

	//循环向前滚动一个单元格
	private void rollForward() {
		// Moves the head to the tail so every item shifts up one slot and the next one lands at
		// selectedIndex; without looping the list is left alone and the caller changes
		// selectedIndex.
		if (isLoop) {
			String temp = data.get(0);
			data.remove(0);
			data.add(temp);
		}
	}

	//循环向后滚动一个单元格
	private void rollBackward() {
		if (isLoop) {
			String temp = data.get(data.size() - 1);
			data.remove(data.size() - 1);
			data.add(0, temp);
		}
	}

	//通知监听器当前选中项
	void performSelect() {
		if (onSelectListener != null) {
			// In loop mode this is whichever item has been rotated into the middle slot.
			onSelectListener.onSelected(data.get(selectedIndex));
		}
	}

	/**
	 * 绘制单元格
	 * @param canvas 画布
	 * @param index 与选中项的距离
	 * @param orientaion 类型,只能是向上或向下
	 */
	private void drawItem(Canvas canvas, int index, int orientaion) {
		// Rows are 2.8 minTextSize apart; orientation -1 draws above the centre and 1 draws below
		// it.
		float offsetY = 2.8f * minTextSize * index + orientaion * scrollOffset; //固定映射关系
		float fraction = calcCurveFactor(viewHeight / 2F, offsetY); //弧线的分数值
		float textSize = minTextSize + (maxTextSize - minTextSize) * fraction; //字体大小的线性增长
		sidePaint.setTextSize(textSize);
		// Side items reach at most 0.6 of full alpha: a fraction of 1 gives 135 x 0.6 + 72 = 153.
		sidePaint.setAlpha((int) ((maxAlpha - minAlpha) * fraction * 0.6 + minAlpha * 0.6)); //像中间聚齐，透明线性增加
		float posY = (float) ((viewHeight / 2D) + offsetY * orientaion); //确定位置
		Paint.FontMetricsInt fmi = sidePaint.getFontMetricsInt();
		// Subtracting the midpoint of top and bottom centres the glyphs on posY.
		float baseline = (float) (posY - (fmi.bottom / 2D  + fmi.top / 2D)); //调整baseline，让文字垂直居中
		canvas.drawText(data.get(selectedIndex + index * orientaion), (float) (viewWidth / 2D), baseline, sidePaint); //派发画
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isMeasured) {
			//计算中间选中条的相关属性，并绘制
			float fraction = calcCurveFactor(viewHeight / 4F, scrollOffset);
			float textSize = minTextSize + (maxTextSize - minTextSize) * fraction;
			centerPaint.setTextSize(textSize);
			centerPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * fraction));
			float posY = (float) ((viewHeight / 2D) + scrollOffset);
			Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
			float baseline = (float) (posY - (fmi.bottom / 2D  + fmi.top / 2D));
			canvas.drawText(data.get(selectedIndex), (float) (viewWidth / 2D), baseline, centerPaint);

			//绘制上方data
			for (int i = 1; (selectedIndex - i) >= 0; i++) {
				drawItem(canvas, i, -1);
			}
			//绘制下方data
			for (int i = 1; (selectedIndex + i) < data.size(); i++) {
				drawItem(canvas, i, 1);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.viewHeight = getMeasuredHeight();
		this.viewWidth = getMeasuredWidth();
		// A 450-pixel-tall view gives a maximum size of 50, a minimum of 25 and rows 70 apart.
		this.maxTextSize = viewHeight / 9F; //控制几个textSize
		this.minTextSize = maxTextSize / 2;
		this.isMeasured = true;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops any running glide so it can't fight the drag.
				if (scrollTask != null) { //拦住down事件
					scrollTask.cancel();
					scrollTask = null;
				}
				this.lastTouchY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				scrollOffset += event.getY() - lastTouchY; //更新中间选项滚动的offset
				if (scrollOffset > (minTextSize * 2.8f) / 2) {//滑动超出一半的单元高度，上一项
					if (!isLoop && selectedIndex == 0) { //第一项
						this.lastTouchY = event.getY();
						invalidate();
						break;
					}
					if (!isLoop) {
						selectedIndex--;
					}
					rollBackward();
					// Taking off one row as the selection moves keeps the text in place under the
					// finger.
					scrollOffset -= minTextSize * 2.8f;
				} else if (scrollOffset < (-minTextSize * 2.8f) / 2) { //滑动超出一半，下一项
					// This check also applies in loop mode, so a looping list whose selectedIndex
					// is its last index stops here too.
					if (selectedIndex == data.size() - 1) { //最后一项
						lastTouchY = event.getY();
						invalidate();
						break;
					}
					if (!isLoop) {
						selectedIndex++;
					}
					rollForward();
					scrollOffset += minTextSize * 2.8f;
				}
				this.lastTouchY = event.getY();
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				// A release with no offset starts no task.
				if (Math.abs(scrollOffset) < 0.0001) {//等于0
					scrollOffset = 0;
					break;
				}
				if (scrollTask != null) { //拦住下一次，又新建了task
					scrollTask.cancel();
					scrollTask = null;
				}
				scrollTask = new SmoothScrollTask(handler);
				timer.schedule(scrollTask, 0, 10); //滑动过程开启task
				break;
		}
		return true;
	}

	/**
	 * 设置data
	 */
	public void setData(List<String> data) {
		// The caller's list is kept and rotated in place when looping, so it must support remove
		// and add; 12 items select index 3.
		this.data = data;
		selectedIndex = data.size() / 4; //默认选中四分之一处
		invalidate();
	}

	/**
	 * 设置选中项
	 */
	public void setSelected(int selected) {
		// Looping rotates the chosen item to index size/2: with 10 items and 8 chosen, three
		// rollForward calls leave it at index 5.
		selectedIndex = selected;
		if (isLoop) {
			int distance = data.size() / 2 - selectedIndex;
			if (distance < 0) {
				for (int i = 0; i < -distance; i++) {
					rollForward();
					selectedIndex--;
				}
			} else if (distance > 0) {
				for (int i = 0; i < distance; i++) {
					rollBackward();
					selectedIndex++;
				}
			}
		}
		invalidate();
	}

	/**
	 * 设置文字，如果data中包含有就选中它，如果没有则不变
	 */
	public void setSelected(String selected) {
		int index = 0;
		// Takes the first equal entry; if nothing matches, the selection stays as it was.
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).equals(selected)) {
				index = i;
				this.setSelected(index);
				break;
			}
		}
	}

	/**
	 * 是否循环
	 * @param isLoop
	 */
	public void setIsLoop(boolean isLoop) {
		this.isLoop = isLoop;
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	/**
	 * 设置监听器
	 */
	public void setOnSelectListener(OnSelectListener listener) {
		onSelectListener = listener;
	}

	/**
	 * 定时向handler发送消息，驱动平滑滚动
	 */
	final class SmoothScrollTask extends TimerTask {
		Handler handler;

		public SmoothScrollTask(Handler handler) {
			this.handler = handler;
		}

		@Override
		public final void run() {
			// Runs on the Timer's thread and only posts an empty message, so each tick's work
			// belongs to handler.
			handler.sendMessage(handler.obtainMessage());
		}
	}
	private Handler handler = new DatePickerHandler(this
	);

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A picker shown again after it was taken off the window gets a new timer.
		if (timer == null) timer = new Timer();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Ends the timer's thread with the view's time on the window.
		timer.cancel();
		timer = null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Returning false drops the whole gesture, so no touch reaches onTouchEvent while
		// scrolling is off.
		if (!canScroll) return false;
		return super.dispatchTouchEvent(event);
	}
}
