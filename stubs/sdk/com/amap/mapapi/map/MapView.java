// Stand-in for the old AMap SDK (com.amap.mapapi): a plain ViewGroup holding overlays; no tiles, draws nothing.
package com.amap.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.amap.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Child views are laid out at their measured size; a BOTTOM_CENTER child has its bottom centre
 * on the map's centre (where animateTo puts its point), any other child sits at 0,0.
 */
public class MapView extends ViewGroup {

	private static final int MAX_ZOOM = 18;

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public int getZoomLevel() {
		return controller.zoom;
	}

	public int getMaxZoomLevel() {
		return MAX_ZOOM;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			int left = 0;
			int top = 0;
			ViewGroup.LayoutParams params = child.getLayoutParams();
			// point is unused; the map SDK anchors such a child at its GeoPoint, not the centre.
			if (params instanceof LayoutParams
					&& ((LayoutParams) params).alignment == LayoutParams.BOTTOM_CENTER) {
				left = (r - l - width) / 2;
				top = (b - t) / 2 - height;
			}
			child.layout(left, top, left + width, top + height);
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {

		public static final int BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
