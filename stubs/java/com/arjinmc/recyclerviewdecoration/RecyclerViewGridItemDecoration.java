// Stand-in for RecyclerViewDecoration (com.arjinmc.recyclerviewdecoration): grid lines between the
// cells of a GridLayoutManager list, and optionally around the grid.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewGridItemDecoration extends RecyclerView.ItemDecoration {
	private final Paint paint = new Paint();
	private int thickness;
	private boolean top, bottom, left, right;

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutManager lm = parent.getLayoutManager();
		int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
		int pos = parent.getChildAdapterPosition(view), count = state.getItemCount();
		if (pos < 0) return;
		int col = pos % span, row = pos / span, rows = (count + span - 1) / span;
		outRect.set(col == 0 && left ? thickness : 0, row == 0 && top ? thickness : 0,
				col < span - 1 || right ? thickness : 0, row < rows - 1 || bottom ? thickness : 0);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutManager lm = parent.getLayoutManager();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			int l = lm.getDecoratedLeft(v), t = lm.getDecoratedTop(v), r = lm.getDecoratedRight(v), b = lm.getDecoratedBottom(v);
			c.drawRect(l, t, v.getLeft(), b, paint);
			c.drawRect(v.getRight(), t, r, b, paint);
			c.drawRect(l, t, r, v.getTop(), paint);
			c.drawRect(l, v.getBottom(), r, b, paint);
		}
	}

	public static class Builder {
		private final RecyclerViewGridItemDecoration d = new RecyclerViewGridItemDecoration();

		public Builder(Context context) {}

		public Builder color(String color) { d.paint.setColor(Color.parseColor(color)); return this; }

		public Builder thickness(int thickness) { d.thickness = thickness; return this; }

		public Builder gridTopVisible(boolean visible) { d.top = visible; return this; }

		public Builder gridBottomVisible(boolean visible) { d.bottom = visible; return this; }

		public Builder gridLeftVisible(boolean visible) { d.left = visible; return this; }

		public Builder gridRightVisible(boolean visible) { d.right = visible; return this; }

		public RecyclerViewGridItemDecoration create() { return d; }
	}
}
