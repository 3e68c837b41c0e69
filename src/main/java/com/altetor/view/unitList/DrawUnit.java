/*
 * An abstract View that serves as both a list entry and its own row factory. Each subclass builds
 * its row view in createLayout, is handed the adapter's whole list when added, and can mark itself
 * as a section header so the adapter disables it. isFilter returning false by default keeps a unit
 * in every filtered result.
 */
package com.altetor.view.unitList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class DrawUnit extends View {

    protected boolean bSectionHeader = false;
    private int mId = 0;

    /**
     * Units built this way have no Context, yet DrawUnitAdapter.getView reads the unit's context
     * to get an inflater.
     */
    public DrawUnit() {
        this(null);
    }

    public DrawUnit(Context context) {
        super(context);
    }

    protected boolean isFilter(CharSequence constraint) {

        return false;
    }

    public boolean isSectionHeader() {
        return bSectionHeader;
    }

    public void setSectionHeader(boolean bSectionHeader) {
        this.bSectionHeader = bSectionHeader;
    }

    public abstract void Collecitons(List<DrawUnit> unis);

    public abstract View createLayout(LayoutInflater inflater);

    public abstract void setAdapterCount(int ccount);

}
