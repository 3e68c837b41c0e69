/*
 * Lists the user's coupon cards. onCreate hides the card area and the outer bottom bar, then sends
 * a getCouponCardList request through WebTask, and onTaskComplete routes each response by its
 * request code. A successful list response appends its cards to list and calls loadItem, which
 * inflates one overlapping view per card and picks which bottom bar to show. Tapping a card opens
 * its detail page. A long press stores the card in delteCardlist and asks for confirmation before
 * sending delCouponCard. That response removes the stored card from list, clears the views and
 * rebuilds them.
 */
package cn.dratalix.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.action.delCouponCardAction;
import com.altetor.action.getCouponCardListAction;
import com.altetor.bean.data.CARDLIST;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.Favour;
import com.altetor.json.response.getCouponCardList;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.altetor.view.CardScrollView;

import java.util.ArrayList;

public class MyCardBaoActivity extends AltetorBaseActivity implements
        TopBtListener {

    Context context;

    AltetorApplication application;

    WebTask mCurrentTask;

    /**
     * This is the model that loadItem renders; entries are added by list responses and removed
     * only by a successful delete.
     */
    ArrayList<CARDLIST> list = new ArrayList<CARDLIST>();

    LinearLayout layout, itemLayout, top_bg_layout;

    CardScrollView my_carbao_scrollView;

    private LinearLayout buttomLayoutNei;

    private LinearLayout buttomLayoutWai;

    /**
     * Shared between the long-press handler, which sets it, and the delCouponCard branch of
     * onTaskComplete, which reads it.
     */
    CARDLIST delteCardlist;

    public View deleteView;

    FrameLayout top_loading_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        application = (AltetorApplication) getApplication();
        setContentView(R.layout.carbao);
        layout = (LinearLayout) findViewById(R.id.carbao_layout);
        // 卡包
        my_carbao_scrollView = (CardScrollView) findViewById(R.id.my_carbao_scrollView);

        // 卡包item
        itemLayout = (LinearLayout) findViewById(R.id.carbao_item_layout);
        // The card list and outer bottom bar stay hidden until loadItem() has data.
        itemLayout.setVisibility(View.GONE);
        // 内部bottom
        buttomLayoutNei = (LinearLayout) findViewById(R.id.carbao_butttom_layout_nei);
        // 外部bottom
        buttomLayoutWai = (LinearLayout) findViewById(R.id.carbao_butttom_layout_wai);
        buttomLayoutWai.setVisibility(View.GONE);

        // 加载
        top_loading_layout = (FrameLayout) findViewById(R.id.cabao_top_loading);

        // getCouponCardList loads the card list; onTaskComplete uses the same code to route the
        // response.
        taskRequst(
                TaskConstants.getCouponCardList,
                new getCouponCardListAction(
                        application.userInfo));
        initTop("我的卡包");
    }

    @Override
    protected void Refresh() {
        // Sends the same list request as onCreate; its response is appended to list by the same
        // branch of onTaskComplete.
        taskRequst(TaskConstants.getCouponCardList, new getCouponCardListAction(
                application.userInfo));
    }

    /**
     * 用于网络事务的执行
     *
     * @param requestCode
     * @param request
     */
    private void taskRequst(int requestCode, Object request) {
        // Each request replaces mCurrentTask, and this activity receives the result through
        // onTaskComplete.
        mCurrentTask = WebTask.newTask(requestCode, this);
        mCurrentTask.execute(request, context);
    }

    /**
     * 网络返回的最真实的数据,数据接口的实现
     *
     * @param flags
     * @param obj
     */
    public void onTaskComplete(int flags, Object obj) {
        switch (flags) {
            // 获取卡包列表
            case TaskConstants.getCouponCardList:
                try {
                    getCouponCardList cardList = (getCouponCardList) obj;
                    // A non-zero res is a failure: resText is shown, the error path runs, and the
                    // loading layout stays visible.
                    if (cardList.res != 0) {
                        showToastDialog(cardList.resText);
                        super.onTaskError(flags);
                        return;
                    }
                    top_loading_layout.setVisibility(View.GONE);
                    list.addAll(cardList.array);
                    loadItem();
                    // The base class is notified only after the cards have been built; an
                    // exception from loadItem skips this call and is only printed.
                    super.onTaskComplete(flags, obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // 删除优惠劵
            case TaskConstants.delCouponCard:
                try {

                    // delteCardlist is set by the long-click handler before delCouponCard is sent; if
                    // it were null this line would throw into the catch below before the wait
                    // dialog is closed.
                    Log.i("UI", "删除的优惠劵是 = " + delteCardlist.getCouponName());
                    finishWaitDialog();
                    Favour favour = (Favour) obj;
                    if (favour.res != 0) {
                        showToastDialog(favour.resText);
                        return;
                    }
                    // The card is removed as the same object stored on long press; removeAllViews
                    // is needed because loadItem only adds views and would otherwise duplicate
                    // every card.
                    list.remove(delteCardlist);
                    itemLayout.removeAllViews();
                    loadItem();
                    showToastDialog(favour.MESSAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

        }
    }

    @SuppressWarnings("deprecation")
    public void loadItem() throws Exception {
        // 减少高度
        if (list.size() > 0) {
            itemLayout.setVisibility(View.VISIBLE);
            // Both bars receive this same LayoutParams instance, so the bottomMargin of 20 set
            // after the first assignment is also on the object held by buttomLayoutNei.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lp1.topMargin = -40;
            buttomLayoutNei.setLayoutParams(lp1);
            lp1.bottomMargin = 20;
            buttomLayoutWai.setLayoutParams(lp1);
        }

        for (int i = 0; i < list.size(); i++) {
            View cardView = LayoutInflater.from(this).inflate(
                    R.layout.cabao_item, null);
            // The final copy is captured by the click listener, and the tag stores the same card
            // for the long-click listener.
            final CARDLIST cardlist = list.get(i);
            cardView.setTag(cardlist);
            // 点击跳入优惠卷详情页面
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A coupon id that is not a number makes parseInt throw; that, or any
                        // failure while opening the details, ends in the "优惠劵以过期" hint.
                        YouHuiDetailsActivity.startYouHuiJuanActivity(
                                MyCardBaoActivity.this,
                                Integer.parseInt(cardlist.getCouponId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastDialog("优惠劵以过期");
                    }
                }
            });
            // 长按删除优惠劵
            cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The card is read back from the view's tag, which holds the same object as
                    // cardlist.
                    delteCardlist = (CARDLIST) v.getTag();
                    deleteView = v;
                    Log.i("delecardList = " + delteCardlist);
                    if (delteCardlist != null) {
                        EUtil.showDialog(MyCardBaoActivity.this, "提示", "是否删除"
                                        + delteCardlist.getCouponName() + "?",
                                "取消", "", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        startWaitDialog("提示", "删除优惠劵，请稍后", true);
                                        // Sent under the delCouponCard code, so the result reaches
                                        // that branch of onTaskComplete, which closes the wait
                                        // dialog opened just above.
                                        RequstTask(
                                                TaskConstants.delCouponCard,
                                                new delCouponCardAction(app.userInfo,
                                                        delteCardlist.getCouponId()));
                                    }
                                }
                        );
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // open the detail page.
                    return true;
                }
            });

            TextView tv = (TextView) cardView
                    .findViewById(R.id.cabao_item_textView);
            tv.setText(cardlist.getCouponName());
            Log.i("标题" + tv.getText().toString());

            LinearLayout layout = (LinearLayout) cardView
                    .findViewById(R.id.item_bg);

            ImageView typeIcon = (ImageView) cardView
                    .findViewById(R.id.cabao_item_icon_type);
            // Only a typeFlag of exactly "1" gets the first icon; every other value gets the
            // second.
            if (cardlist.getTypeFlag().equals("1")) {
                typeIcon.setImageResource(R.drawable.asq_l_ico1);
            } else {
                typeIcon.setImageResource(R.drawable.asq_l_ico2);
            }
            // Backgrounds cycle every ten cards; for example, card 12 gives 12 % 10 = 2, which is
            // yhq_bg3.
            layout.setBackgroundResource(getResouse(i % 10));

            // Every card after the first gets a top margin of -15, so it overlaps the one above
            // it.
            if (i != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                params.topMargin = -15;
                cardView.setLayoutParams(params);
            }
            itemLayout.addView(cardView);
        }
        // Measuring with UNSPECIFIED in both directions yields the scroll view's full content
        // height, not its height on screen.
        my_carbao_scrollView.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        // 在嵌套时使用，高度
        if (layout.getHeight() - my_carbao_scrollView.getMeasuredHeight() < 100) {
            Log.i("显示底部的buttom");
            buttomLayoutNei.setVisibility(View.GONE);
            buttomLayoutWai.setVisibility(View.VISIBLE);
        } else {
            Log.i("显示内部的的buttom");
            buttomLayoutNei.setVisibility(View.VISIBLE);
            buttomLayoutWai.setVisibility(View.GONE);
        }
        Log.i(my_carbao_scrollView.getMeasuredHeight()
                + "   my_carbao_scrollView   高度是             "
                + my_carbao_scrollView.getHeight());
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void share() {
    }

    public void right2() {
    }

    /**
     * Maps indices 1 to 9 to yhq_bg2 to yhq_bg10; index 0 and any value outside 0 to 9 keep
     * yhq_bg1.
     */
    public int getResouse(int index) {
        int resouse = R.drawable.yhq_bg1;
        switch (index) {
            case 1:
                resouse = R.drawable.yhq_bg2;
                break;
            case 2:
                resouse = R.drawable.yhq_bg3;
                break;
            case 3:
                resouse = R.drawable.yhq_bg4;
                break;
            case 4:
                resouse = R.drawable.yhq_bg5;
                break;
            case 5:
                resouse = R.drawable.yhq_bg6;
                break;
            case 6:
                resouse = R.drawable.yhq_bg7;
                break;
            case 7:
                resouse = R.drawable.yhq_bg8;
                break;
            case 8:
                resouse = R.drawable.yhq_bg9;
                break;
            case 9:
                resouse = R.drawable.yhq_bg10;
                break;
            default:
                break;
        }
        return resouse;
    }

    /**
     * 打开我的卡包页面
     *
     * @param myCenterNewActivity
     *            发起跳转的Activity
     */
    public static void startActivity(MyCenterNewActivity myCenterNewActivity) {
        // Opens this screen from MyCenterNewActivity with an explicit Intent that carries no
        // extras.
        Intent in = new Intent();
        in.setClass(myCenterNewActivity, MyCardBaoActivity.class);
        myCenterNewActivity.startActivity(in);
    }

}
