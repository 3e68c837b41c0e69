/*
 * Draws one followed mall as a DrawUnit row. setData stores an ATTENTION item, and createLayout
 * inflates my_guanzhu_shangchang_item and fills its icon, name and address from that item. setData
 * must be called before createLayout, because createLayout reads the item directly.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.bean.data.ATTENTION;
import com.altetor.util.EUtil;
import com.altetor.view.LjwImageView;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

/**
 * 关注的商场
 *
 */
public class MyGuanUnit extends DrawUnit {

    @Override
    public void Collecitons(List<DrawUnit> conList) {
        // 空的
    }

    @Override
    public void setAdapterCount(int couont) {
        // 空的
    }

    /**
     * Kept here so createLayout can pass it to EUtil.getImageFile.
     */
    private Context mContext;

    public MyGuanUnit(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public ATTENTION getAttention() {
        return attention;
    }

    public void setData(ATTENTION attention) {
        this.attention = attention;
    }

    ATTENTION attention;

    @Override
    public View createLayout(LayoutInflater layoutInflater) {
        LinearLayout linear = (LinearLayout) layoutInflater.inflate(R.layout.my_guanzhu_shangchang_item, null);
        LjwImageView icon = (LjwImageView) linear
                .findViewById(R.id.my_guanzhu_shangchang_item_icon);
        // Passes a local file derived from the icon value, the icon value itself, and
        // bendi_item_defout_icon as the fallback image.
        icon.setImageUrl(
                EUtil.getImageFile(mContext,
                        attention.getIcon()), attention.getIcon(),
                R.drawable.bendi_item_defout_icon);
        TextView title = (TextView) linear
                .findViewById(R.id.my_guanzhu_shangchang_item_name);
        title.setText(attention.getTitle());
        TextView address = (TextView) linear
                .findViewById(R.id.my_guanzhu_shangchang_item_adress);
        // The address line shows the item's remark.
        address.setText(attention.getRemark());
        return linear;
    }

}
