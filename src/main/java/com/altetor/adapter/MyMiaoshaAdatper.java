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
     * Starts empty so getCount works before setArray; passing null to setArray breaks that.
     */
    ArrayList<getLimistListByUser> array = new ArrayList<getLimistListByUser>();
    Activity activity;
    LayoutInflater inflater;
    /**
     * Never set in this class, so it stays false and the button is always hidden.
     */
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

    static final class ViewHodler {
        Button down;
        TextView dayTv, yearTV, title;
        ImageView icon;
    }

    @Override
    public Object getItem(int arg0) {
        return array.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Never assigned here, so it stays null.
     */
    private View.OnClickListener listener;

    @Override
    public View getView(int arg0, View view, ViewGroup arg2) {
        final getLimistListByUser lis = array.get(arg0);
        ViewHodler view1 = null;
        // Rows are recycled: a new view gets its holder stored as a tag, a reused one reads it
        // back.
        if (view == null) {
            view = inflater.inflate(R.layout.dingdan_item, null);
            view1 = new ViewHodler();
            view1.dayTv = (TextView) view.findViewById(R.id.dingdan_item_day_tv);
            view1.down = (Button) view.findViewById(R.id.dingdan_item_bt);
            view1.icon = (ImageView) view.findViewById(R.id.dingdan_item_icon_imgview);
            view1.yearTV = (TextView) view.findViewById(R.id.dingdan_item_year_tv);
            view1.title = (TextView) view.findViewById(R.id.dingdan_item_title_tv);
            view.setTag(view1);
        } else {
            view1 = (ViewHodler) view.getTag();
        }

        // Loads the image into the recycled ImageView; the downloader decides what happens to a
        // pending load.
        ImageDownloader.getInstance(activity).download(lis.getNerImgUrl1(), view1.icon);
        view1.title.setText(lis.getLimitName());
        view1.yearTV.setText(lis.getStrDate());
        // The button state is set on every bind because a recycled row keeps the previous row's
        // state.
        if(showBt) {
            view1.down.setOnClickListener(listener);
        }else {
            view1.down.setVisibility(View.GONE);
        }

        return view;
    }
}
