/*
 * A ListView whose items are DrawUnit views held in a DrawUnitAdapter, with a footer inflated from
 * item_more_view. setViewGone switches the footer among three states: a clickable content panel, a
 * loading panel and an arrow panel. Each constructor builds the footer and puts it in the loading
 * state. The adapter exists only after setAdapter() or setDataAdapter, so the item methods and
 * getCount depend on one of these running first. The list registers itself as its own scroll
 * listener.
 */
package com.altetor.view.unitList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dratalix.android.R;

import com.altetor.util.Log;

public class DrawList extends ListView implements AbsListView.OnScrollListener {

  /**
   * Stays null until setAdapter() or setDataAdapter runs. Every item method dereferences it.
   */
  DrawUnitAdapter dataAdapter = null;

  OnRefreshListener mOnRefreshListener;
  private OnScrollListener mOnScrollListener;

  public LinearLayout linearLayout;
  public LinearLayout loadingLayout;
  public LinearLayout contentLayout;
  public TextView coTextView;
  // 加载更多控件
  View moreLayout;

  View.OnClickListener listenr;

  public LinearLayout arrowLayout;
  private int mRefreshViewHeight;
  private Context mContext;
  boolean isNoTouch;

  public DrawList(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    setInitView();

  }

  /**
   * Each call builds a new, empty adapter, so any previous items are dropped.
   */
  public void setAdapter() {
    dataAdapter = new DrawUnitAdapter(mContext);
    super.setAdapter(dataAdapter);
  }

  public DrawList(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    setInitView();
  }

  public DrawList(Context context) {
    super(context);
    mContext = context;
    setInitView();
  }

  /**
   * Clears the items, then removes the earlier footer and inflates and adds a new one, so the list
   * keeps one footer however often it is called.
   */
  public void requestAgain() {
    dataAdapter.clearAll();
    dataAdapter.notifyDataSetChanged();
    removeFooterView(moreLayout);
    setInitView();
  }

  public void setInitView() {
    initMoreLayout();
    // Type 1 is the loading state, and it also resets the content text.
    setViewGone(1);
  }

  public void initMoreLayout() {
    LayoutInflater infla = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The list is passed as parent so the footer gets ListView layout params, but attachToRoot is
    // false because addFooterView attaches it.
    moreLayout = infla.inflate(R.layout.item_more_view, this, false);
    loadingLayout = (LinearLayout) moreLayout.findViewById(R.id.progressBarLinearLayout);
    contentLayout = (LinearLayout) moreLayout.findViewById(R.id.content_layout);
    coTextView = (TextView) moreLayout.findViewById(R.id.content_tv);
    arrowLayout = (LinearLayout) moreLayout.findViewById(R.id.arrowLayout);
    contentLayout.setClickable(true);
    loadingLayout.setClickable(true);
    addFooterView(moreLayout);
    // This is read before any measure pass, so the value is 0 here.
    mRefreshViewHeight = moreLayout.getMeasuredHeight();
    // super is used because the list itself receives the scroll callbacks. mOnScrollListener is a
    // separate field.
    super.setOnScrollListener(this);
  }

  /**
   * Sets isNoTouch before removing the footer. moreLayout is kept, and removeFooterView returns
   * false if it is not attached.
   */
  public void removeFooterView() {
    isNoTouch = true;
    boolean removed = removeFooterView(moreLayout);
    Log.i(removed + "+是否删除footer");
  }

  /**
   * Once these are null, setViewGone and setButtomOnClickListener throw NullPointerException until
   * initMoreLayout runs again.
   */
  public void setNull() {

    if (moreLayout != null) {
      moreLayout = null;
    }
    if (loadingLayout != null) {
      loadingLayout = null;
    }
    if (contentLayout != null) {
      contentLayout = null;
    }

    if (arrowLayout != null) {
      arrowLayout = null;
    }

  }

  public void setIsNoTouch(boolean isNoTouch) {
    this.isNoTouch = isNoTouch;
  }

  public void setButtomOnClickListener(View.OnClickListener listener) {
    listenr = listener;
    // Only the content panel gets the listener, so clicks work only in state 0. A footer rebuilt
    // by setInitView or requestAgain has no listener until this is called again.
    contentLayout.setOnClickListener(listenr);
  }

  // 0 显示内容 1 显示加载 2 显示箭头
  public void setViewGone(int type) {
    // Values other than 0, 1 and 2 leave every panel unchanged.
    switch (type) {
      case 0:

        contentLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        arrowLayout.setVisibility(View.GONE);
        break;

      case 1:
        coTextView.setText(getResources().getString(R.string.list_buttom_content_ok));
        contentLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        arrowLayout.setVisibility(View.GONE);

        break;

      case 2:

        contentLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        arrowLayout.setVisibility(View.VISIBLE);
        break;

    }
  }

  public void add(DrawUnit lf) {
    dataAdapter.addItem(lf);
  }

  public void remove(DrawUnit lf) {
    dataAdapter.removeItem(lf);
  }

  public void remove(int position) {
    dataAdapter.removeItem(position);
  }

  public void removeAll() {
    dataAdapter.clearAll();
  }

  /**
   * Uses the overridden getCount, so the footer is never counted. With 3 units, this removes
   * position 2.
   */
  public void removeLast() {
    int count = getCount();
    if (count > 0) {
      remove(count - 1);
    }
  }

  public void removeFirst() {
    int count = getCount();
    if (count > 0) {
      remove(0);
    }
  }

  /**
   * ListView's own count includes header and footer views. This override returns only the
   * adapter's units, so positions match adapter indices.
   */
  @Override
  public int getCount() {
    return dataAdapter.getCount();
  }

  public DrawUnit getUnit(int position) {
    return (DrawUnit) dataAdapter.getItem(position);
  }

  public Filter getFilter() {
    return dataAdapter.getFilter();
  }

  public DrawUnitAdapter getDataAdapter() {
    return dataAdapter;
  }

  public void setDataAdapter(DrawUnitAdapter dataAdapter) {
    this.dataAdapter = dataAdapter;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }

  public interface OnRefreshListener {
    void onRefresh();

  }

  public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
    mOnRefreshListener = onRefreshListener;
  }

}
