// Stand-in for the old AMap SDK (com.amap.mapapi): a layer of pins with a focused pin.
package com.amap.mapapi.map;

import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	public interface OnFocusChangeListener {
		void onFocusChanged(ItemizedOverlay<?> overlay, OverlayItem newFocus);
	}

	private final List<Item> items = new ArrayList<Item>();
	private OnFocusChangeListener focusListener;

	public ItemizedOverlay(Drawable defaultMarker) {
	}

	/** Sets the bounds so the drawable's bottom centre sits on the point; null is left as is. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		if (marker != null) {
			int width = marker.getIntrinsicWidth();
			int height = marker.getIntrinsicHeight();
			marker.setBounds(-width / 2, -height, width - width / 2, 0);
		}
		return marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/** Rebuilds the item cache from createItem and size. */
	protected final void populate() {
		items.clear();
		int count = size();
		for (int i = 0; i < count; i++) {
			items.add(createItem(i));
		}
	}

	public final Item getItem(int position) {
		return items.get(position);
	}

	public void setFocus(Item item) {
		if (focusListener != null) {
			focusListener.onFocusChanged(this, item);
		}
	}

	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		focusListener = listener;
	}
}
