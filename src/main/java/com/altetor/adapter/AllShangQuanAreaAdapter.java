/*
 * Supplies rows for a list of the districts of all business areas. setArrayList hands the adapter
 * its AREALIST items, getCount reports how many there are, and getView shows each item's name in
 * the my_aishang_main_item row layout.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.AREALIST;

import java.util.ArrayList;

/**
 * 全部商圈的区
 */

public class AllShangQuanAreaAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    private Context mContext;
    ArrayList<AREALIST> array;

    public AllShangQuanAreaAdapter(Context context) {
        super();
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy; while it is null the adapter
     * reports zero rows.
     */
    public void setArrayList(ArrayList<AREALIST> ary) {
        array = ary;
    }

    @Override
    public int getCount() {
        return array == null ? 0 : array.size();
    }

    @Override
    public Object getItem(int position) {
        return array == null ? 0 : array.get(position);
    }

    @Override
    public long getItemId(int position) {
        return array == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no recycled view
        // state carries over between positions.
        RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.my_aishang_main_item, null);
        TextView title = (TextView) layout.findViewById(R.id.my_aishang_title);
        title.setText(array.get(position).name);
        ImageView img = (ImageView) layout.findViewById(R.id.my_aishang_yonghu_state);
        TextView tv = (TextView) layout.findViewById(R.id.my_aishang_yonghu_state_tv);
        // The layout's state icon and its text are hidden, leaving only the name; INVISIBLE still
        // keeps their space in the row.
        img.setVisibility(View.INVISIBLE);
        tv.setVisibility(View.INVISIBLE);
        return layout;
    }

}
