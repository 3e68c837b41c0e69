/*
 * Shows a mall's detail page, with its activity rows split across two tabs, on top of the shared
 * brand/mall base activity. onCreate reads merchantId and an optional qr extra, binds the views,
 * and requests getMerchantDetail with the current page and requestType (0 for the left tab, 1 for
 * the right). onTaskComplete stores each reply in merchant and calls loadView. The first
 * successful load fills the header and follow icon, and every load appends rows to the tab that
 * matches the reply's couponType. The right title layout toggles following: attention 1 means not
 * followed and asks to follow, and any other value cancels at once. Follow replies flip the stored
 * value and the icon.
 */
package cn.dratalix.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.action.AddAttention;
import com.altetor.action.CancelAttention;
import com.altetor.action.getMerchantDetailAction;
import com.altetor.bean.data.MERCHANTCOUPONLIST;
import com.altetor.data.Constants;
import com.altetor.json.response.Favour;
import com.altetor.json.response.getMerchantDetailJsonNew;
import com.altetor.net.TaskConstants;
import com.altetor.util.EUtil;
import com.altetor.util.Log;
import com.altetor.view.ImageDownloader;
import com.altetor.view.MyScrollView;

public class ShangChangDetailsActivity extends PinPaiAndShangChangDetailBaseActivity{
	ImageView icon;
	getMerchantDetailJsonNew merchant;
	TextView timeTextView,titleTextView,typeTextView,addressTextView;
	int merchantId;
	private String qr;
	ImageView rightImageView;
	LinearLayout rightTop;
	/**
	 * Starts without a "qr" extra, so qr stays null and neither the automatic follow nor the
	 * follow confirmation dialog happens.
	 */
	public static void startActivityShangChang(int id,Activity activity) {
		Intent intent = new Intent(activity,ShangChangDetailsActivity.class);
		intent.putExtra("merchantId", id);
		
		activity.startActivity(intent);
	}

	@SuppressLint("CutPasteId") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestType picks which tab's list the server returns. It must be set before the request
		// below, which sends it.
		requestType =0;
		setContentView(R.layout.shangchang_details);
		// Falls back to 0 when the extra is missing.
		merchantId = getIntent().getIntExtra("merchantId", 0);
		// A non-null qr makes the first loaded reply send addAttention automatically, and a
		// successful follow then shows a confirmation dialog.
		qr = getIntent().getStringExtra("qr");

		icon = (ImageView) findViewById(R.id.shangchang_details_icon);
		timeTextView = (TextView) findViewById(R.id.shangchang_detials_time_tv);
		titleTextView = (TextView) findViewById(R.id.shangchang_detials_title_tv);
		typeTextView = (TextView) findViewById(R.id.shangchang_detials_type_tv);
		addressTextView = (TextView) findViewById(R.id.shangchang_detials_adress_tv);
		// page comes from the base class. The reply is handled by onTaskComplete, which passes it
		// to loadView.
		RequstTask(TaskConstants.getMerchantDetail,new getMerchantDetailAction(app.userInfo, page, merchantId,requestType));
		pinpai_details_infodetials = (TextView) findViewById(R.id.pinpai_details_infodetials);
		juan_layout= (LinearLayout) findViewById(R.id.pinpai_details_juan_layout);
		pinpai_details_infodetials_layout =(LinearLayout) findViewById(R.id.pinpai_details_infodetials_layout);
		juan_tTextView = (TextView) findViewById(R.id.pinpai_details_juan_tv);
		//全场 品牌活动

		action_layout_bg =(LinearLayout) findViewById(R.id.pinpai_details_action_bg);
		leftActionBT = (Button) findViewById(R.id.pinpai_details_pinpai_action_bt);
		rightActionButton = (Button) findViewById(R.id.pinpai_details_quanchang_action_bt);
		leftLayoutActionLayout = (LinearLayout) findViewById(R.id.pinpai_details_pinpaiAction_layout);
		rightLayoutActionLayout = (LinearLayout) findViewById(R.id.pinpai_details_quanchangAction_layout);
		// 滑动的Scrollview

		scrollView =(MyScrollView) findViewById(R.id.myScrollView);


		// This title is temporary and is replaced with the mall title on the first successful
		// load.
		initTop("爱尚折扣");
		initView();
		initTopRight();
	}

	@Override
	protected void Refresh() {
		// Clears only the selected tab's rows before asking again, so loadView does not add the
		// same rows twice. The other tab keeps its rows.
		if(rightActionButton.isSelected())
		{
			rightLayoutActionLayout.removeAllViews();

		}else
		{
			leftLayoutActionLayout.removeAllViews();

		}
		RequstTask(TaskConstants.getMerchantDetail, new getMerchantDetailAction(app.userInfo, page, merchantId,requestType));
		super.Refresh();
			
	}
	public void initTopRight(){
		rightTop = (LinearLayout) findViewById(R.id.altetor_title_right_attion_layout);
		rightTop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When not logged in (empty password), the dialog's positive button opens
				// LandedActivity with from set to fromDetails, and the negative button only closes
				// it.
				if(TextUtils.isEmpty(app.userInfo.getPassWord())){

					EUtil.showDialog(
							ShangChangDetailsActivity.this, 
							"提醒","不能关注此品牌，请先登录","否",null,"是",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();

								}
							},new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									Intent in = new Intent();
									in.setClass(ShangChangDetailsActivity.this, LandedActivity.class);
									in.putExtra("from", Constants.fromDetails);
									ShangChangDetailsActivity.this.startActivity(in);
								}
							});

				}else{
					// attention 1 means not followed: a successful addAttention sets 0 and a
					// successful cancel sets 1. Following asks for confirmation first, while
					// unfollowing is sent straight away. Both requests send type "8" with the
					// merchant id as a string.
					if(merchant.merchantInfo.getAttention()==1){
						showGuanZhuDialog(AltetorActivity.mContext, merchant.merchantInfo.getName()
								,"有折扣信息");
					}else{
						RequstTask(TaskConstants.cancelAttention,new CancelAttention(
								app.userInfo, "8", ""+ merchantId));
					}
				}
			}
		});
		rightImageView =(ImageView) findViewById(R.id.altetor_title_right_attion_ImageView);
	}
	public void showGuanZhuDialog(Context context,String title,String info){
		// The message puts the merchant name in twice, before and after the info text. Confirming
		// shows the wait dialog and then sends addAttention, whose reply closes it in
		// onTaskComplete.
		EUtil.showDialog(
				ShangChangDetailsActivity.this, 
				"询问","关注"+title+"后，" +
						title+info+"时会提醒您。是否关注"
						,"取消",null,"关注",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						},new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								startWaitDialog("提示","关注咯",true);
								RequstTask(TaskConstants.addAttention,new AddAttention(
										app.userInfo, "8", ""+ merchantId));
							}
						});
	}
	@Override
	public void popuShare() {
		shareTitle = merchant.merchantInfo.getName();
		// The share link is built from merchantId. The title and image come from the loaded
		// merchant, so this needs a successful detail reply first.
		sharehHttp = "http://share.example/viewMerchantCoupon/"+merchantId;
		shareImgFile = merchant.merchantInfo.getLogoUrl();
		showSharePopu(sharehHttp);
	}

	@Override
	public void back() {
		finish();
	}

	@Override
	public void onTaskError(int flags) {
		// A network error and a timeout show the same net_erro text and do not call the base
		// handlers.
		showToastDialog(getResources().getString(
				R.string.net_erro));
	}

	@Override
	public void onTaskTimeUp(int flags) {
		showToastDialog(getResources().getString(
				R.string.net_erro));
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		try {
			// The wait dialog is closed for every reply type, including follow replies started
			// from showGuanZhuDialog.
			finishWaitDialog();
			switch (flags) {

			case TaskConstants.getMerchantDetail: 
				merchant =(getMerchantDetailJsonNew) obj;
				if(merchant.res==0){
					try {
						// The follow toggle is shown only once merchant holds a successful reply,
						// because its click handler reads merchant.merchantInfo.
						rightTop.setVisibility(View.VISIBLE);
						loadView(merchant);
					} catch (Exception e) {
						e.printStackTrace();
						showToastDialog("加载失败，请重试");
						// If loadView throws, for example on a non-numeric count, a retry toast is
						// shown and the base error handler runs. The base completion call below
						// still runs afterwards.
						super.onTaskError(flags);

					}
					super.onTaskComplete(flags, merchant);

				}else{
					showToastDialog(merchant.resText);
					super.onTaskError(flags);

				}


				break; 
			case TaskConstants.cancelAttention:// 取消关注。
				Favour favourCancel =(Favour)obj;
				if(favourCancel.res==0){
					// Cancelling sets attention back to 1 and shows the follow icon, so the next
					// tap asks to follow again.
					merchant.merchantInfo.setAttention(1);
					showToastDialog("取消关注完成");
					rightImageView.setImageResource(R.drawable.acttion_to_yes);
				}
				else{
					showToastDialog(favourCancel.resText);
				}

				break;
			case TaskConstants.addAttention:// 关注
				Favour favourAdd =(Favour)obj;
				if(favourAdd.res==0){
					// Following sets attention to 0. With qr present this also covers the
					// automatic follow sent by the first loadView.
					merchant.merchantInfo.setAttention(0);
					showToastDialog("关注成功");
					rightImageView.setImageResource(R.drawable.action_to_cancel);
					if(qr!=null){
						EUtil.showDialog(ShangChangDetailsActivity.this, "提示", "您已经成功关注了"+merchant.merchantInfo.getName(), null, null, "确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}, null);
					}
				}
				else{
					showToastDialog(favourAdd.resText);
				}

				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			super.onTaskError(flags);
		}


	}

	@Override
	protected void onResume() {
		
		super.onResume();
	}

	private void loadView(getMerchantDetailJsonNew merchant) throws Exception{
		
		// A couponType 0 reply belongs to the left tab, so its page and total go into the left
		// paging fields. Every other value updates the right tab's fields.
		if(merchant.couponType==0){
			leftPage= merchant.page;
			leftTotlaPage=merchant.totlePage;
		}else
		{
			rightPage= merchant.page;
			rightTotlaPage=merchant.totlePage;
		}
		// The header, follow icon and coupon block are filled only on the first load. Later page
		// loads just append rows.
		if(isFristLoading){
			Log.i("关注类型"+merchant.merchantInfo.getAttention());
			if(merchant.merchantInfo.getAttention()==0){
				rightImageView.setImageResource(R.drawable.action_to_cancel);
			}
			else{
				rightImageView.setImageResource(R.drawable.acttion_to_yes);
			}
			if(qr!=null){
				RequstTask(TaskConstants.addAttention,new AddAttention(
						app.userInfo, "8", (""+ merchantId)));
			}
			isFristLoading =false;

			initTop("商场详情");
			rightTitleButton.setVisibility(View.GONE);
			// The intro text is shortened with splitTextLen and given a title. The full intro is
			// kept in infoDetailString with titleString for the base class to use.
			pinpai_details_infodetials.setText(setTextTitelColor(splitTextLen(pinpai_details_infodetials, merchant.merchantInfo.getIntro(), 5)
					, "商场介绍"));
			titleString = "商场介绍";
			infoDetailString = merchant.merchantInfo.getIntro();
			ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_big;
			ImageDownloader.getInstance(mContext).download
			(merchant.merchantInfo.getLogoUrl(), icon);
			timeTextView.setText("营业时间："+merchant.merchantInfo.getOpenDate());
			titleTextView.setText(merchant.merchantInfo.getName());
			typeTextView.setText("类别："+merchant.merchantInfo.getTname());
			Log.i("商场类别"+merchant.merchantInfo.getTname());
			addressTextView.setText("地址："+merchant.merchantInfo.getAddress());
			// The coupon block appears only when cid is non-empty and is not the single
			// ideographic space U+3000. The click parses the stored tag to an int, so a
			// non-numeric cid throws NumberFormatException there.
			if(!TextUtils.isEmpty(merchant.merchantInfo.getCid())&&!merchant.merchantInfo.getCid().equals("\u3000")){
				Log.i("cid = 幼稚");
				juan_layout.setVisibility(View.VISIBLE);
				juan_layout.setTag(merchant.merchantInfo.getCid());
				juan_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int cid = Integer.parseInt((String)v.getTag());
						YouHuiDetailsActivity.startYouHuiJuanActivity(ShangChangDetailsActivity.this,cid);
					}
				});
				juan_tTextView.setText(merchant.merchantInfo.getCname());
			}else{
				juan_layout.setVisibility(View.GONE);
				Log.i("cid = " + merchant.merchantInfo.getCid());
			}
			
		}
	
    	// Each row is tagged with its coupon id. On click, the activity screen opens with
    	// requestType+1, which is read at click time, so the type follows the tab selected when
    	// the user taps.
    	for(int i =0;i<merchant.array.size();i++){
    		MERCHANTCOUPONLIST coupon =merchant.array.get(i);
    		LinearLayout view = (LinearLayout)getLayoutInflater().inflate(R.layout.shang_pin_detail_item, null);
    		view.setTag(coupon.getId());
            view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int id = (Integer) v.getTag();
					ActionDetailActivity.startActivityAction(id, requestType+1,ShangChangDetailsActivity.this);
				}
			});
    		TextView titleTextView = (TextView) view.findViewById(R.id.pinpai_detail_item_title_tv);
    		TextView infoTextView = (TextView) view.findViewById(R.id.pinpai_detail_item_info_tv);
    		TextView timeTextView = (TextView) view.findViewById(R.id.pinpai_detail_item_time_tv);
    		titleTextView.setText(coupon.getTitle());
    		
			infoTextView.setText(coupon.getRecTitle());
			timeTextView.setText(coupon.getStrDate()+"-"+coupon.getEndDate());
			// Rows go to the tab the request was sent for, each followed by a divider line.
			if(merchant.couponType==0){
				Log.i("添加左边");
				leftLayoutActionLayout.addView(view);
	    		LinearLayout viewline =(LinearLayout) getLayoutInflater().inflate(R.layout.line, null);
	    		leftLayoutActionLayout.addView(viewline);
			}else{
				Log.i("添加右边");
				rightLayoutActionLayout.addView(view);
	    		LinearLayout viewline =(LinearLayout) getLayoutInflater().inflate(R.layout.line, null);
	    		rightLayoutActionLayout.addView(viewline);
			}
    		
    	}
    	// The tab counts come from the mcnum and mbcnum strings. An empty value keeps the previous
    	// count, and a non-numeric value throws, which is caught in onTaskComplete.
    	if(!TextUtils.isEmpty(merchant.merchantInfo.getMcnum())){
    		leftCount =Integer.parseInt(merchant.merchantInfo.getMcnum());
    	}
    	if(!TextUtils.isEmpty(merchant.merchantInfo.getMbcnum())){
    		rightCount =Integer.parseInt(merchant.merchantInfo.getMbcnum());
    	}
		Log.i("右边的数量"+rightCount);
		leftActionBT.setText("全场活动("+leftCount+")");
    	rightActionButton.setText("品牌活动("+rightCount+")");


	}
	@Override
	public void requestAction(int page, String brandId) {
		Log.i("requestAction 加载咯");
		// Loads the given page for the current tab. Its rows are appended when the reply reaches
		// loadView.
		RequstTask(TaskConstants.getMerchantDetail,new getMerchantDetailAction(app.userInfo, page, merchantId,requestType));
	
		
	}

	@Override
	protected void changeTabToLeftAction() {
		super.changeTabToLeftAction();
		
		// Later requests and row clicks from the left tab use type 0.
		requestType = 0;
	}

	@Override
	protected void changeTabToRightAction() {
		Log.i("商场详情  RightAction");
		requestType = 1;
		super.changeTabToRightAction();


		// Only the first switch to the right tab fetches page 1, and only when rightCount from an
		// earlier reply is above zero. Later switches reuse the rows already added.
		if(fristRight){
			fristRight = false;
			if(rightCount>0){
				RequstTask(TaskConstants.getMerchantDetail,new getMerchantDetailAction(app.userInfo, 1, merchantId,requestType));
			}
		}
	}
}
