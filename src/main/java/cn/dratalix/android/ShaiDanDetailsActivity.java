/*
 * Shows the details of one shared post. startActivity passes a SHARELIST in the intent. onCreate
 * binds the views and requests the full post by its id. onTaskComplete stores the getShareById
 * reply in json and calls loadView, which fills in the image, author, time, likers and caption.
 * goZhan sends a like for a logged-in user, and a successful reply sets ding. goBack and the back
 * key both return result 100 when ding is set and 101 otherwise. json stays null until the details
 * reply arrives, so loadView, setSaySomeBody and goShare rely on that reply having come first.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.action.getShareByIdAction;
import com.altetor.action.updAssistAction;
import com.altetor.bean.data.SHARELIST;
import com.altetor.bean.data.USERLIST;
import com.altetor.data.Constants;
import com.altetor.json.response.Favour;
import com.altetor.json.response.getShareByIdJson;
import com.altetor.net.TaskConstants;
import com.altetor.view.ImageDownloader;

import java.util.ArrayList;

public class ShaiDanDetailsActivity extends AltetorBaseActivity {

	TextView someZhan;
	TextView zhanTv;
	TextView info;
	TextView time;
	TextView address;
	TextView userNameTv;
	ImageView userIcon;
	ImageView img;
	AltetorApplication app;
	getShareByIdJson json;
	SHARELIST share;
	/**
	 * Starts the screen for a result with request code 100, so the caller receives the 100 or 101
	 * result that goBack or the back key sets.
	 */
	public static void startActivity(Activity activity,SHARELIST share) {

		Intent intent = new Intent();
		intent.putExtra("obj", share);
		intent.setClass(activity,  ShaiDanDetailsActivity.class);
		activity.startActivityForResult(intent,100);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shaidan_details);

		
		// The intent carries the post as a Serializable extra under "obj". Only its share id is
		// used here, both for the details request and later for the like request in goZhan.
		share =(SHARELIST) getIntent().getSerializableExtra("obj");
		userNameTv = (TextView) findViewById(R.id.shaidan_detail_userName);
		userIcon = (ImageView) findViewById(R.id.shaidan_detail_usericon);
		app = (AltetorApplication) getApplication();
		img  = (ImageView) findViewById(R.id.shaidan_details_icon);
		zhanTv =(TextView) findViewById(R.id.shaidan_detail_zhan_tv);

		info= (TextView) findViewById(R.id.shaidan_details_info_tv);
		time = (TextView) findViewById(R.id.shaidan_details_time_tv);
		address = (TextView) findViewById(R.id.shaidan_details_address);
		someZhan = (TextView) findViewById(R.id.shaidan_details_some_zhan_tv);
		// getShareById is matched in onTaskComplete, which then calls loadView.
		RequstTask(TaskConstants.getShareById,new getShareByIdAction(app.userInfo,share.getShareId()));

	}

	public void loadView() {
		
		if (!android.text.TextUtils.isEmpty(json.shareInfo.getImgUrl())) {
			ImageDownloader.getInstance(mContext).download
			(json.shareInfo.getImgUrl(), img);
		}

		// Keeps the image's aspect ratio at TARGET_WIDTH. For example, if TARGET_WIDTH were 480
		// and the compressed size 240×320, the height would be 480/240*320 = 640. The float cast
		// stops the width ratio from being cut down by integer division.
		int imgH =(int) ((float)Constants.TARGET_WIDTH/json.shareInfo.getCompressWidth()*json.shareInfo.getCompressHight());
		
		RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,imgH);
		img.setLayoutParams(params);
		// Sets the placeholder resource on the downloader before the avatar download starts, so a
		// missing head image falls back to the default user icon.
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.defout_user_icon;
		ImageDownloader.getInstance(mContext).download
		(json.userInfo.getHeadImage(),userIcon);
		userNameTv.setText(json.userInfo.getName());
		time.setText(json.shareInfo.getCreateDate());
		zhanTv.setText(""+json.userList.size());
		StringBuffer sb = new StringBuffer();
		ArrayList<USERLIST> userList= json.userList;
		// With no likers the count view is hidden, and someZhan keeps whatever the layout gives
		// it.
		if(userList.size()==0)
		{
			zhanTv.setVisibility(View.GONE);
		}else
		{
			// Each name is followed by a comma, and the substring below then drops the last one.
			// For example, names A and B build "A,B," and pass "A,B". A non-empty list always
			// leaves sb non-empty, so the length check only guards the substring.
			for(int i =0;i<userList.size();i++)
			{
				sb.append(userList.get(i).getName()).append(",");
			}
			if(sb.toString().length()>0){
			          setZhan(sb.toString().substring(0,
					sb.toString().length()-1),userList.size());

			}
			
		}
		
		setAddressText(json.shareInfo.getMerchantName(), json.shareInfo.getBrandName(), address);
		setSaySomeBody();
		
	}
	public void setSaySomeBody() {
		// Builds the caption as "name:text" and colours the name plus the colon red. The span end
		// is name length + 1, so for the name "Li" it covers indices 0–3, "Li:".
		SpannableString msp = new SpannableString(json.userInfo.getName()+":"+json.shareInfo.getImgInfo());
		msp.setSpan(new ForegroundColorSpan(Color.rgb
					(0xff, 0x00, 0x00)), 0, json.userInfo.getName().length()+1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		info.setText(msp);
		
	}

	public void setZhan(String zhanS,int size) {
		// Appends the four-character suffix and colours everything before it red. msp.length()-4
		// ends the span exactly where the suffix begins.
		SpannableString msp = new SpannableString(zhanS
				+"觉得很赞");
		msp.setSpan(new ForegroundColorSpan(Color.rgb
				(0xff, 0x00, 0x00)), 0, msp.length()-4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		someZhan.setText(msp);

	}

	/**
	 * Set only after the server accepts a like, and read when the screen closes to choose the
	 * result code.
	 */
	private boolean ding;

	/**
	 * A user counts as logged in when the stored password is non-empty. The reply comes back to
	 * onTaskComplete under updAssist.
	 */
	public void goZhan(View view) {
		if(!TextUtils.isEmpty(app.userInfo.getPassWord())){
			startWaitDialog("提示", "赞咯", true);
			RequstTask(TaskConstants.updAssist, new updAssistAction(app.userInfo,share.getShareId()));

		}else{
			showToastDialog("请先登录");
		}
	}

	public void goBack(View view) {
		// 100 tells the caller that a like was submitted on this screen, and 101 that none was.
		setResult(ding?100:101);
		finish();
	}
	public void goShare(View view) {
		if(!TextUtils.isEmpty(app.userInfo.getPassWord())){
			// The post is shared once its details have loaded.
			if (json == null) return;
		    // Fills the share fields of the base activity from the loaded post and the caption
		    // text that is already shown, then opens the share popup.
		    shareImgFile = json.shareInfo.getImgUrl();
			shareTitle = info.getText().toString();
			sharehHttp = getResources().getString(R.string.share_http);
			showSharePopu("");
		}else{
			showToastDialog("请先登录");
		}
	}
	@Override
	public void onTaskComplete(int flags, Object obj) {

		switch (flags) {
		case TaskConstants.updAssist:
			Favour assist =(Favour) obj;
			// A res of 0 means the like was accepted. Any other value shows the server's resText
			// and leaves ding unchanged.
			if(assist.res==0){
				showToastDialog("提交成功");
				ding = true;
			}else{
				showToastDialog(assist.resText);
			}


			break; 
		case TaskConstants.getShareById:
			json =(getShareByIdJson) obj;
			loadView();

			break; 
		}
		// The base handler runs for every flag, after the case-specific work.
		super.onTaskComplete(flags, obj);
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("menu", keyCode+"jingxuan "+".onKeyDown"+event.getAction());

		// Returns the same result code as goBack. Returning true consumes the back key, so the
		// default handling does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Log.i("menu", "jingxuan "+".onKeyDown");
			setResult(ding?100:101);


			finish();
			return true;
		}

		// Only back is handled here; other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}
}
