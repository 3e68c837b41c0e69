/*
 * Feeds a grid with one image cell for each SHARELIST entry. Cells are recycled through a
 * ViewHolder tag. Each cell gets a fixed background, and its image is loaded by ImageDownloader
 * from the entry's getCompressImgurlS url.
 */
package com.altetor.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dratalix.android.R;

import com.altetor.bean.data.SHARELIST;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {

	private ArrayList<SHARELIST> arayArrayList;
	public LayoutInflater inflater;
	private Context context;
	
	
	public ArrayList<SHARELIST> getArayArrayList() {
		return arayArrayList;
	}

	/**
	 * Does not notify the grid; the new list is used the next time the grid asks for counts or
	 * views.
	 */
	public void setArayArrayList(ArrayList<SHARELIST> arayArrayList) {
		this.arayArrayList = arayArrayList;
	}

	public ImageAdapter(ArrayList<SHARELIST> arayA, Activity context) {
		this.arayArrayList = arayA;
		this.context = context;
		inflater = context.getLayoutInflater();
	}
	
	@Override
	public int getCount() {
		Log.i("bhb", "有几个图片"+arayArrayList.size());
		// The list must be non-null, since both the log line and the return read its size.
		return arayArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arayArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SHARELIST bean = arayArrayList.get(position);
		ViewHolder viewHolder;
		// A null convertView means no recycled cell, so one is inflated and its ImageView stored
		// in a ViewHolder tag; otherwise the stored holder is reused and only the image is bound
		// again.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.my_shaidan_details_grid_item,
					null);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.my_shaidan_details_grid_item_img);
			convertView.setTag(viewHolder);
		} else {
		
			viewHolder = (ViewHolder) convertView.getTag();
			
		}
		viewHolder.img.setBackgroundResource(R.drawable.my_shaidan_item_bg);
		ImageDownloader.getInstance(context).download(bean.getCompressImgurlS(), viewHolder.img);
		return convertView;
	}
	
	final class ViewHolder {
		ImageView img;
	}

}
