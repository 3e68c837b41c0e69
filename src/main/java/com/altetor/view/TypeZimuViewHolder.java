/*
 * Caches the child views of one typezimu_item row, so TypeZimuAdapter looks each one up only once
 * for each row view.
 */
package com.altetor.view;

import android.widget.ImageView;
import android.widget.TextView;

class TypeZimuViewHolder {
    ImageView icon;
    TextView titleTextView;
    TextView infoTextView1;
    TextView infoTextView2;
    ImageView line;
    ImageView juan;
    ImageView shanjiaoImageView;
}
