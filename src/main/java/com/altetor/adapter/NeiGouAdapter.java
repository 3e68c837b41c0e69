/*
 * Draws one internal-purchase group as a DrawUnit row. setJson stores an NGHLIST item, and
 * createLayout inflates nei_gou_item and fills its image, title, time span, distance and expired
 * marker from that item. Each call builds a new layout from the current neiGou.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.NGHLIST;
import com.altetor.util.Log;
import com.altetor.view.ImageDownloader;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

/**
 * 内购团的适配器
 */

public class NeiGouAdapter extends DrawUnit {
    public NeiGouAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }
    Context mContext;
    NGHLIST neiGou;
    @Override
    public void Collecitons(List<DrawUnit> conList) {
    }

    @Override
    public void setAdapterCount(int couont) {
    }

    public NGHLIST getJson() {
        return neiGou;
    }

    public void setJson(NGHLIST json) {
        this.neiGou = json;
    }

    @Override
    public View createLayout(LayoutInflater layoutInflater) {
    // neiGou must be set with setJson before the layout is built.
    LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.nei_gou_item, null);
    ImageView icon = (ImageView) linearLayout.findViewById(R.id.neigou_item_icon);
        // The default image is set on the shared ImageDownloader instance, so it also applies to
        // later downloads through that instance.
        ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.nei_item_defout;
        Log.i("图片地址："+neiGou.getMobileListImg());
        ImageDownloader.getInstance(mContext).download(
                neiGou.getMobileListImg(),
                icon);
        /*商家名称*/
    TextView title = (TextView) linearLayout.findViewById(R.id.neigou_item_title);
    title.setText(neiGou.getTitle());
    /*内购时间*/
    TextView time = (TextView) linearLayout.findViewById(R.id.neigou_item_time);
    // The start and end strings are joined with a single hyphen.
    time.setText(neiGou.getStrTimeString()+"-"+neiGou.getEndTimeString());
    /*距离*/
    TextView juli = (TextView) linearLayout.findViewById(R.id.neigou_item_juli);
        // getRang is parsed and divided by 1000; for example "1534" gives 1.534, which %.2f shows
        // as "1.53km" (the decimal mark follows the default locale). A value that is not a number
        // makes parseFloat throw.
        float f = (Float.parseFloat(neiGou.getRang())/1000);
    juli.setText(String.format("%.2f",f)+"km");
    /*过期的icon*/
    ImageView guoqi = (ImageView) linearLayout.findViewById(R.id.neigou_item_guoqi_icon);
        // The expired marker stays visible unless getIsExpired is 0. Since each call inflates a
        // new layout, no earlier row's state carries over.
        if (neiGou.getIsExpired() == 0) {
            //0：未过期，1：已过期
            guoqi.setVisibility(View.GONE);
        }
        return linearLayout;
    }
}
