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

/**
 * Grid adapter for SHARELIST images; the list must not be null, because getCount and getView use
 * it directly.
 */
public class ImageAdapter extends BaseAdapter {

	private ArrayList<SHARELIST> arayArrayList;
	public LayoutInflater inflater;
	private Context context;
	
	
	public ArrayList<SHARELIST> getArayArrayList() {
		return arayArrayList;
	}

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
		return arayArrayList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arayArrayList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		final SHARELIST bean = arayArrayList.get(arg0);
		ViewHolder viewHolder;
		// Views are reused through ViewHolder, so the item is inflated once and later calls only
		// rebind the image.
		if (arg1 == null) {
			viewHolder = new ViewHolder();
			arg1 = inflater.inflate(R.layout.my_shaidan_details_grid_item,
					null);
			viewHolder.img = (ImageView) arg1.findViewById(R.id.my_shaidan_details_grid_item_img);
			arg1.setTag(viewHolder);
		} else {
		
			viewHolder = (ViewHolder) arg1.getTag();
			
		}
		// The background is reset on every bind so a recycled cell shows the frame while the new
		// image loads.
		viewHolder.img.setBackgroundResource(R.drawable.my_shaidan_item_bg);
		ImageDownloader.getInstance(context).download(bean.getCompressImgurlS(), viewHolder.img);
		return arg1;
	}
	
	final class ViewHolder {
		ImageView img;
	}

}
