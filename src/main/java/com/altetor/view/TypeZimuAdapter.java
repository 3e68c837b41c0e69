/*
 * A BaseAdapter that turns a list of BRAND items into rows inflated from typezimu_item. The child
 * views of each row are found once and cached in a TypeZimuViewHolder stored as the row's tag, and
 * recycled rows reuse them. Each call fills the row from the BRAND at that position: its texts,
 * two icons shown or hidden by flags, a line whose drawable is chosen by hot grade, and an image
 * that ImageDownloader loads from the item's URL.
 */
package com.altetor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.BRAND;
import com.altetor.util.EUtil;
import com.altetor.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TypeZimuAdapter extends BaseAdapter {

    private List<BRAND> data;
    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * The caller's list is stored, not copied, so later changes to it appear once the caller
     * notifies the adapter.
     */
    public TypeZimuAdapter(Context context, ArrayList<BRAND> listbrand) {
        super();
        this.context = context;
        this.data = listbrand;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<BRAND> getData() {
        return data;
    }

    public void setData(List<BRAND> data) {
        // Only swaps the list reference; notifyDataSetChanged is not called here.
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must not be null, or size() throws NullPointerException.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TypeZimuViewHolder holder;
        // A null view means no recycled row is available. Otherwise the holder comes from the tag,
        // so findViewById runs once per row view.
        if (view == null) {
            // With a null root, the layout_ attributes on the item's root element are not applied.
            view = mLayoutInflater.inflate(R.layout.typezimu_item, null, false);
            holder = new TypeZimuViewHolder();
            holder.icon = (ImageView) view
                    .findViewById(R.id.typezimu_item_icon);
            holder.titleTextView = (TextView) view
                    .findViewById(R.id.typezimu_item_info_title);
            holder.infoTextView1 = (TextView) view
                    .findViewById(R.id.typezimu_item_info_1);
            holder.infoTextView2 = (TextView) view
                    .findViewById(R.id.typezimu_item_info_2);
            holder.line = (ImageView) view
                    .findViewById(R.id.typezimu_item_line_left);

            holder.juan = (ImageView) view
                    .findViewById(R.id.typezimu_item_juan);
            holder.shanjiaoImageView = (ImageView) view
                    .findViewById(R.id.typezimu_item_shanjiao);

            view.setTag(holder);
        } else {
            holder = (TypeZimuViewHolder) view.getTag();
        }

        BRAND brand = data.get(position);
        holder.titleTextView.setText(brand.getName());
        holder.infoTextView1.setText(brand.getTypeName());
        holder.infoTextView2.setText("共有" + brand.getCouponCount() + "条优惠信息");

        // Both branches are needed because rows are recycled: a view hidden for one brand must be
        // shown again for the next. An fcag of 1 hides juan, and any other value shows it.
        if (brand.getFcag() == 1) {
            holder.juan.setVisibility(View.GONE);
        } else {
            holder.juan.setVisibility(View.VISIBLE);

        }
        if (brand.getFlag() == 1) {
            holder.shanjiaoImageView.setVisibility(View.GONE);

        } else {
            holder.shanjiaoImageView.setVisibility(View.VISIBLE);

        }

        Log.i(brand.getName() + "  " + brand.getHotGrade());
        // A grade of 0 makes the line INVISIBLE, which keeps its space. For example, a grade of 2
        // shows it with the background from EUtil.getResourceId(2).
        if (brand.getHotGrade() == 0) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.line.setBackgroundResource(EUtil.getResourceId(brand
                    .getHotGrade()));
        }

        // The default drawable is written to the shared downloader before every download, so each
        // row's load uses item_defout_icon.
        ImageDownloader.getInstance(context).defout_ResourceId = R.drawable.item_defout_icon;
        ImageDownloader.getInstance(context).download(brand.getImgUrl(), holder.icon);


        return view;
    }

}
