/*
 * A BaseAdapter over DrawUnit items. Each unit builds its own row, using an inflater taken from
 * the unit's context; convertView is ignored, so every getView call builds a fresh view. The first
 * filter pass snapshots ctlArray into mOriginalValues, and later passes filter that snapshot, so
 * units added after the first pass are not in it. publishResults replaces ctlArray with the result
 * list.
 */
package com.altetor.view.unitList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class DrawUnitAdapter extends BaseAdapter implements Filterable {
  private Context m_Context = null;
  /**
   * This is what the list shows. The filter replaces it with its result list.
   */
  List<DrawUnit> ctlArray = new ArrayList<DrawUnit>();
  /**
   * Stays null until the first filter pass, then holds the unfiltered items.
   */
  List<DrawUnit> mOriginalValues = null;
  private DrawUnitFilter mFilter = null;

  public DrawUnitAdapter(Context context) {
    m_Context = context;
  }

  @Override
  public int getCount() {
    return ctlArray.size();
  }

  @Override
  public Object getItem(int position) {

    return ctlArray.get(position);
  }

  @Override
  public long getItemId(int position) {

    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater infla = (LayoutInflater) ctlArray.get(position).getContext().getSystemService
        (Context.LAYOUT_INFLATER_SERVICE);
    return ctlArray.get(position).createLayout(infla);
  }

  public boolean addItem(DrawUnit s) {
    // A null unit is rejected. Collecitons receives the list after s is added, so the unit sees
    // itself in it.
    if (s != null && true == ctlArray.add(s)) {
      s.Collecitons(ctlArray);
      notifyDataSetChanged();
      return true;
    }
    return false;
  }

  public boolean removeItem(DrawUnit s) {
    // remove(Object) drops the first element equal to s. The list is notified only if something
    // was removed.
    if (true == ctlArray.remove(s)) {
      notifyDataSetChanged();
      return true;
    }
    return false;
  }

  public boolean removeItem(int nIndex) {
    // An index outside 0 to size-1 returns false with no change.
    if (nIndex >= 0 && nIndex < ctlArray.size()) {
      DrawUnit retobj = ctlArray.remove(nIndex);
      if (retobj != null) {
        notifyDataSetChanged();
        return true;
      }
    }
    return false;
  }

  public void clearAll() {
    ctlArray.clear();
    notifyDataSetChanged();
  }

  @Override
  public boolean isEnabled(int position) {
    // Section header rows are neither clickable nor selectable.
    if (ctlArray.get(position).isSectionHeader()) {
      return false;
    }
    return true;
  }

  @Override
  public Filter getFilter() {
    if (mFilter == null) {
      mFilter = new DrawUnitFilter();
    }
    return mFilter;
  }

  private class DrawUnitFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();

      if (mOriginalValues == null) {
        mOriginalValues = new ArrayList<DrawUnit>(ctlArray);
      }
      // A null or empty constraint yields a copy of the whole snapshot.
      if (constraint == null || constraint.length() == 0) {
        ArrayList<DrawUnit> list = new ArrayList<DrawUnit>(mOriginalValues);
        results.values = list;
        results.count = list.size();
      } else {
        List<DrawUnit> values = mOriginalValues;
        int count = values.size();

        List<DrawUnit> newValues = new ArrayList<DrawUnit>(count);

        for (int i = 0; i < count; i++) {
          DrawUnit value = mOriginalValues.get(i);
          // A true result from isFilter excludes a unit. Units that keep the default false are
          // always kept.
          if (value.isFilter(constraint) == false) {
            newValues.add(value);
          }
        }

        // Assign the data to the FilterResults
        results.values = newValues;
        results.count = newValues.size();
      }

      return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // With a null constraint, ctlArray is left as it is, and the full list computed above is not
      // applied.
      if (constraint == null) {
        notifyDataSetInvalidated();
        return;
      }
      List<DrawUnit> filterData = (List<DrawUnit>) results.values;
      if (filterData == null) {
        notifyDataSetInvalidated();
        return;
      }
      ctlArray = filterData;

      // An empty result is still stored in ctlArray, but the list is invalidated instead of being
      // notified of a change.
      if (results.count > 0) {
        notifyDataSetChanged();
      } else {
        notifyDataSetInvalidated();
      }
    }

  }

}
