/*
 * Supplies the rows for a pop-up list of text items, using one of two row layouts. With a
 * non-empty icon array, each row pairs its text with the icon entry at the same index. Otherwise
 * rows are plain text with rounded top or bottom backgrounds and an "on" look for the selected
 * index. Each row's views sit in a holder stored as the view's tag, so recycled rows skip lookups.
 */
package com.ui.widget.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ui.widget.IconFontTextView;
import com.ui.widget.R;

public class PopDialogAdapter extends BaseAdapter {
	/**
	 * Item texts; the array length is the row count, and a null entry shows as an empty string.
	 */
	private CharSequence[] _items;
	/**
	 * Icon values indexed by row position, so when set this array must be at least as long as the
	 * items.
	 */
	private int[] resources;
	/**
	 * Index of the row that gets the "on" background; the other two constructors leave it at 0, so
	 * row 0 shows as selected.
	 */
	private int select;
	private Context mContext;

	public PopDialogAdapter(Context mContext, CharSequence[] items, int sel) {
		_items = items;
		this.select = sel;
		this.mContext = mContext;
	}

	public PopDialogAdapter(Context mContext, CharSequence[] items, int[] resources) {
		_items = items;
		this.resources = resources;
		this.mContext = mContext;
	}

	public PopDialogAdapter(Context mContext, CharSequence[] items) {
		_items = items;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return _items.length;
	}

	@Override
	public String getItem(int position) {
		// A null entry maps to "" rather than the text "null".
		return _items[position] != null ? _items[position].toString() : "";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class DialogHolder {
		public TextView titleTv;
		public View divider;
		public IconFontTextView iconFontTextView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// With icon resources, use the icon row layout; otherwise the plain row with selection backgrounds
		if (resources != null && resources.length > 0) {
			DialogHolder holder;
			if (convertView == null) {
				holder = new DialogHolder();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_dialog_pop_right, null, false);
				holder.titleTv = view.findViewById(R.id.title_tv);
				holder.divider = view.findViewById(R.id.list_divider);
				holder.iconFontTextView = view.findViewById(R.id.iv_item_bar);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (DialogHolder) view.getTag();
			}
			holder.titleTv.setText(getItem(position));
			holder.iconFontTextView.setText(resources[position]);
			// Only the last row hides its divider, so no line sits under the final item.
			if (position == getCount() - 1) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
		} else {
			view = convertView;
			DialogHolder holder;
			if (convertView == null) {
				holder = new DialogHolder();
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_dialog_pop, null, false);
				holder.titleTv = view.findViewById(R.id.title_tv);
				holder.divider = view.findViewById(R.id.list_divider);
				view.setTag(holder);
			} else {
				holder = (DialogHolder) view.getTag();
			}
			holder.titleTv.setText("" + getItem(position));
			if (position == getCount() - 1) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
			// Backgrounds are set on every bind, because a recycled view may still carry another
			// row's selected or rounded look. With a single item, position 0 is also last but
			// takes the top shape, since that test comes first.
			if (position == select) {
				if (position == 0)
					view.setBackgroundResource(R.drawable.shape_pop_top_on);
				else if (position == getCount() - 1)
					view.setBackgroundResource(R.drawable.shape_pop_bottom_on);
				else
					view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			} else {
				if (position == 0)
					view.setBackgroundResource(R.drawable.shape_pop_top);
				else if (position == getCount() - 1)
					view.setBackgroundResource(R.drawable.shape_pop_bottom);
				else
					view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			}
		}

		return view;
	}
}
