/*
 * Draws one brand group of internal-purchase deals as a DrawUnit. setJson stores a BRANDTYPELIST
 * item together with the GuangJieActivity. createLayout inflates guangjie_pinpai_item and hands
 * both values to PinPaiItemLinearLayout.setData, which fills the row. setJson must be called
 * before createLayout.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.dratalix.android.GuangJieActivity;
import cn.dratalix.android.R;

import com.altetor.bean.data.BRANDTYPELIST;
import com.altetor.view.PinPaiItemLinearLayout;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

/**
 * 品牌的内购团适配器
 */

public class PinPaiAdapter extends DrawUnit {
    public PinPaiAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }
    Context mContext;
    BRANDTYPELIST brandType;
    GuangJieActivity activity;
    @Override
    public void Collecitons(List<DrawUnit> conList) {
    }
    @Override
    public void setAdapterCount(int couont) {
    }

    public BRANDTYPELIST getJson() {
        return brandType;
    }
    /**
     * Both values are kept by reference and read only when createLayout runs, so later changes
     * affect only rows built afterwards.
     */
    public void setJson(BRANDTYPELIST json, GuangJieActivity activity) {
        this.brandType = json;
            this.activity = activity;
    }

    @Override
    public View createLayout(LayoutInflater layoutInflater) {
        PinPaiItemLinearLayout linearLayout = (PinPaiItemLinearLayout) layoutInflater.inflate(R.layout.guangjie_pinpai_item, null);
        linearLayout.setData(brandType, activity);
        return linearLayout;
    }

}
