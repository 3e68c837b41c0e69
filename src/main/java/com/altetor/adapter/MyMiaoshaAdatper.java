/*
 * Lists the user's flash-sale entries. setArray replaces the backing list, getCount and getItem
 * read it, and getView fills a dingdan_item row with the entry's image, name and date. Rows are
 * recycled through a ViewHodler stored in each view's tag, so findViewById runs only when a row is
 * first inflated. Each row's button either gets the stored listener or is hidden, depending on
 * showBt.
 */
package com.altetor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.getLimistListByUser;
import com.altetor.view.ImageDownloader;

import java.util.ArrayList;

/**
 * 用户秒杀列表
 */

public class MyMiaoshaAdatper extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 before setArray; passing null to setArray
     * would make getCount throw.
     */
    ArrayList<getLimistListByUser> array = new ArrayList<getLimistListByUser>();
    Activity activity;
    LayoutInflater inflater;
    private boolean showBt;

    public MyMiaoshaAdatper(Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    public ArrayList<getLimistListByUser> getArray() {
        return array;
    }

    public void setArray(ArrayList<getLimistListByUser> array) {
        this.array = array;
    }

    @Override
    public int getCount() {
        return array.size();
    }

    /**
     * Caches a row's child views; it is stored as the row's tag and read back when convertView is
     * reused.
     */
    static final class ViewHodler {
        Button down;
        TextView dayTv, yearTV, title;
        ImageView icon;
    }

    @Override
    public Object getItem(int position) {
        return array.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private View.OnClickListener listener;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final getLimistListByUser limit = array.get(position);
        ViewHodler holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.dingdan_item, null);
            holder = new ViewHodler();
            holder.dayTv = (TextView) view.findViewById(R.id.dingdan_item_day_tv);
            holder.down = (Button) view.findViewById(R.id.dingdan_item_bt);
            holder.icon = (ImageView) view.findViewById(R.id.dingdan_item_icon_imgview);
            holder.yearTV = (TextView) view.findViewById(R.id.dingdan_item_year_tv);
            holder.title = (TextView) view.findViewById(R.id.dingdan_item_title_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHodler) view.getTag();
        }

        // The shared ImageDownloader instance puts the image from getNerImgUrl1 into the row's
        // icon.
        ImageDownloader.getInstance(activity).download(limit.getNerImgUrl1(), holder.icon);
        holder.title.setText(limit.getLimitName());
        holder.yearTV.setText(limit.getStrDate());
        // When showBt is false the button is set GONE. The true branch only attaches the listener
        // and leaves the visibility the reused row already has.
        if(showBt) {
            holder.down.setOnClickListener(listener);
        }else {
            holder.down.setVisibility(View.GONE);
        }

        return view;
    }
}
