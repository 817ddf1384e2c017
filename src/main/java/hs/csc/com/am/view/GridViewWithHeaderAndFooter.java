/*
 * GridView that appends full-width rows by wrapping its adapter. addFooterView stores each view in
 * a FrameLayout sized to the grid's content width. setAdapter then swaps in FooterAdapter, which
 * pads the item count to a full row and gives each footer a whole row of cells. Only the first
 * cell of a footer row shows the footer; the other cells are blank, disabled views.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView with full-width footer rows after the items. The footers count as items, so the
 * last visible position reaches them.
 */
public class GridViewWithHeaderAndFooter extends GridView {
	/**
	 * The three lists run in parallel: index k of each belongs to the k-th footer.
	 */
	private final ArrayList<View> footers = new ArrayList<>();
	private final ArrayList<Object> footerData = new ArrayList<>();
	private final ArrayList<Boolean> footerSelectable = new ArrayList<>();

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must be called before setAdapter.
	 */
	public void addFooterView(View v, Object data, boolean isSelectable) {
		FrameLayout row = new FrameLayout(getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				GridView grid = GridViewWithHeaderAndFooter.this;
				// Measuring with the grid's inner width rather than the cell's lets the footer
				// span all columns.
				int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
				super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
			}
		};
		row.addView(v);
		footers.add(row);
		footerData.add(data);
		footerSelectable.add(isSelectable);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(footers.isEmpty() ? adapter : new FooterAdapter(adapter));
	}

	private final class FooterAdapter extends BaseAdapter {
		final ListAdapter inner;

		FooterAdapter(ListAdapter inner) {
			this.inner = inner;
		}

		int columns() {
			// The floor of 1 keeps the modulo and division below defined, whatever getNumColumns
			// reports.
			return Math.max(1, getNumColumns());
		}

		// Cells from the first empty one after the items; each footer fills a whole row.
		int footerStart() {
			int n = inner.getCount();
			// Rounds the item count up to a whole row: 7 items in 3 columns give 7 + (3 - 1) % 3 =
			// 9, and one footer then brings getCount to 12; 6 items stay at 6.
			return n + (columns() - n % columns()) % columns();
		}

		@Override
		public int getCount() {
			return footerStart() + footers.size() * columns();
		}

		@Override
		public Object getItem(int position) {
			int f = position - footerStart();
			return position < inner.getCount() ? inner.getItem(position) : f >= 0 && f % columns() == 0 ? footerData.get(f / columns()) : null;
		}

		@Override
		public long getItemId(int position) {
			return position < inner.getCount() ? inner.getItemId(position) : -1;
		}

		@Override
		public boolean isEnabled(int position) {
			int f = position - footerStart();
			// Only the first cell of a footer can be enabled, and only if the footer was added as
			// selectable; padding cells and a footer's blank cells never are.
			return position < inner.getCount() ? inner.isEnabled(position) : f >= 0 && f % columns() == 0 && footerSelectable.get(f / columns());
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public int getViewTypeCount() {
			return inner.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// ITEM_VIEW_TYPE_IGNORE keeps footer and blank views out of recycling, so
			// inner.getView never receives one as convertView.
			return position < inner.getCount() ? inner.getItemViewType(position) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < inner.getCount()) {
				return inner.getView(position, convertView, parent);
			}
			int f = position - footerStart();
			return f >= 0 && f % columns() == 0 ? footers.get(f / columns()) : new View(getContext());
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers go to the inner adapter, so its change notices reach the grid and the
			// footer positions are recomputed.
			inner.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			inner.unregisterDataSetObserver(observer);
		}
	}
}
