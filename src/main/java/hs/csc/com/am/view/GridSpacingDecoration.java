/*
 * Item decoration that splits a fixed gap among the columns, so every cell loses the same width
 * and rows after the first get a top gap.
 */
package hs.csc.com.am.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import hs.csc.com.am.util.DensityUtil;

/**
 * Even 4dp gaps between the cells of a grid with spanCount columns.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	private final int spanCount;

	public GridSpacingDecoration(int spanCount) {
		this.spanCount = spanCount;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int space = DensityUtil.dpToPx(parent.getContext(), 4);
		int position = parent.getChildAdapterPosition(view);
		int column = position % spanCount;
		// With spanCount 3 and a 12px gap, the columns get left/right of 0/8, 4/4 and 8/0, so
		// every inner gap is 12.
		outRect.left = column * space / spanCount;
		outRect.right = space - (column + 1) * space / spanCount;
		if (position >= spanCount) {
			outRect.top = space;
		}
	}
}
