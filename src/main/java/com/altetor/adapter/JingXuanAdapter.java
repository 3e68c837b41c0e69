/*
 * Represents one entry of the featured list as a DrawUnit. setData gives it a TUIJIANLIST item and
 * a size, and setOnClickListener supplies the JingXuanActivity and a top flag. createLayout
 * inflates jingxuan_item and passes these values and the id to JingXuanLinearLayout.setData. Both
 * setters must be called before createLayout, since it reads their fields.
 */
package com.altetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.dratalix.android.JingXuanActivity;
import cn.dratalix.android.R;

import com.altetor.bean.data.TUIJIANLIST;
import com.altetor.view.JingXuanLinearLayout;
import com.altetor.view.unitList.DrawUnit;

import java.util.List;

public class JingXuanAdapter extends DrawUnit {

    /**
     * Set through setId and handed to the layout in createLayout.
     */
    private int id;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int i) {
        id = i;
    }

    public JingXuanAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Left empty, so this unit adds nothing to the collection it is given.
     */
    @Override
    public void Collecitons(List<DrawUnit> conList) {
    }

    @Override
    public void setAdapterCount(int couont) {
    }

    View.OnClickListener listener;
    JingXuanActivity activity;
    boolean isTop;

    public void setOnClickListener(View.OnClickListener l, JingXuanActivity activity, boolean isTop) {
        listener = l;
        this.activity = activity;
        this.isTop = isTop;
    }

    @Override
    public View createLayout(LayoutInflater layoutInflater) {
        JingXuanLinearLayout linearLayout = (JingXuanLinearLayout) layoutInflater.inflate(R.layout.jingxuan_item, null);
        linearLayout.setData(tuijianlist, activity, id, isTop, size);
        return linearLayout;
    }

    TUIJIANLIST tuijianlist;
    private int size;

    public TUIJIANLIST getTuijianlist() {
        return tuijianlist;
    }

    public void setData(TUIJIANLIST tuijianlist, int size) {
        this.tuijianlist = tuijianlist;
        this.size = size;
    }

}
