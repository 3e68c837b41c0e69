/*
 * Supplies the twelve cells of a numeric keypad grid: positions 0–8 show the digits 1–9, 9 shows a
 * decimal point, 10 shows 0 and 11 shows the confirm key. Each cell is a centered TextView, reused
 * when the grid passes one back. Its background is a state-list drawable built from the activity's
 * key drawables, so the cell changes when touched. KeypadClickListener depends on this same
 * mapping of positions to keys.
 */
package cn.zenvavan;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class KeypadAdapter extends BaseAdapter {
  final ZenvaVanActivity activity;
  
  KeypadAdapter(ZenvaVanActivity activity) { this.activity = activity; }
  
  /**
   * The count is fixed at 12 to match the position ranges handled in getView and in
   * KeypadClickListener.
   */
  public final int getCount() { return 12; }
  
  public final Object getItem(int position) { return null; }
  
  public final long getItemId(int pos) { return pos; }
  
  public final View getView(int pos, View convert, ViewGroup parent) {
    TextView tv;
    // Only a new view gets its layout, text size, gravity and color, because a recycled view
    // already has them. The text and background are set again below for every position.
    if (convert == null) {
      tv = new TextView(activity);
      tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
      tv.setTextSize(20.0F);
      tv.setGravity(Gravity.CENTER);
      tv.setTextColor(Color.parseColor("#ff666666"));
    } else {
      tv = (TextView)convert;
    } 
    // Example: position 4 shows "5".
    if (pos < 9) {
      tv.setText(String.valueOf(pos + 1));
      // A new NinePatchDrawable is built on each call from the shared keyNormalBitmap and its
      // nine-patch chunk, so every cell gets its own normal-state drawable. The pressed-state
      // keyTouchDrawable is shared, and makeStateDrawable combines the two.
      Drawable normal = new NinePatchDrawable(activity.getResources(), activity.keyNormalBitmap, activity.keyNormalBitmap.getNinePatchChunk(), new Rect(), null);
      Drawable press = activity.keyTouchDrawable;
      StateListDrawable keyBg = ZenvaVanActivity.makeStateDrawable(normal, press);
      tv.setBackgroundDrawable(keyBg);
    } 
    if (pos == 9) {
      tv.setText(".");
      Drawable normal = new NinePatchDrawable(activity.getResources(), activity.keyNormalBitmap, activity.keyNormalBitmap.getNinePatchChunk(), new Rect(), null);
      Drawable press = activity.keyTouchDrawable;
      StateListDrawable keyBg = ZenvaVanActivity.makeStateDrawable(normal, press);
      tv.setBackgroundDrawable(keyBg);
    } 
    if (pos == 10) {
      tv.setText("0");
      Drawable normal = new NinePatchDrawable(activity.getResources(), activity.keyNormalBitmap, activity.keyNormalBitmap.getNinePatchChunk(), new Rect(), null);
      Drawable press = activity.keyTouchDrawable;
      StateListDrawable keyBg = ZenvaVanActivity.makeStateDrawable(normal, press);
      tv.setBackgroundDrawable(keyBg);
    } 
    // The confirm key uses submitDrawable as its normal state instead of the nine-patch key
    // bitmap.
    if (pos == 11) {
      tv.setText("确定");
      StateListDrawable keyBg = ZenvaVanActivity.makeStateDrawable(activity.submitDrawable, activity.keyTouchDrawable);
      tv.setBackgroundDrawable(keyBg);
    } 
    return tv;
  }
}
