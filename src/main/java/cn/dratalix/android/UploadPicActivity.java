/*
 * Lets the user post a photo with a comment and a chosen merchant and brand, and optionally share
 * it to three social targets. onCreate decodes the picture named by the "pic" extra into mBitmap
 * and shows a rotated 100dip thumbnail. It fills the address line from app.nearMerchantList, or,
 * when that is null, requests a merchant list whose reply onTaskComplete caches there. goUpload
 * shares to each checked target, then posts mBitmap as Base64 JPEG, and a successful reply closes
 * the screen with result 100. merchantId, merchantName, brandId and brandName are set by
 * initSetAddress or onActivityResult and read by shareText, setCont and goUpload.
 */
package cn.dratalix.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratalix.android.character.CharacterMerchantNewActivity;

import com.dratalix.wallpaper.BitmapTools;
import com.altetor.action.getMerchantListlAction;
import com.altetor.action.uploadShareAction;
import com.altetor.data.Constants;
import com.altetor.json.response.Favour;
import com.altetor.json.response.getMerchantListNew;
import com.altetor.net.TaskConstants;
import com.altetor.net.WebTask;
import com.altetor.network.Action;
import com.altetor.network.Base64;
import com.altetor.util.BitmapTool;
import com.altetor.util.Log;
import com.altetor.util.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;

public class UploadPicActivity extends AltetorBaseActivity {

	// 商户ID,
	private int merchantId = -1;
	// 商户名称,
	private String merchantName = "";
	// 品牌ID,
	private int brandId = -1;
	// 品牌名称,
	private String brandName = "";
	/**
	 * Shows a rotated copy of shareMap, not shareMap itself.
	 */
	private ImageView userIcon;

	private CheckBox sinaWeiBo;
	private CheckBox qqWeiBo;
	private CheckBox qqZone;
	private TextView upload_pic_baoliao;

	/**
	 * Each RequstTask call replaces this, so it holds only the latest request.
	 */
	WebTask mCurrentTask;
	private TextView address;
	private EditText edit;
	private String photoPathString;

	/**
	 * Read only in goUpload: checked sends type 0, unchecked sends 1.
	 */
	private CheckBox type_check;
	/**
	 * Full decoded photo, used both as the upload source and as the thumbnail source; it is
	 * recycled in onDestroy.
	 */
	private Bitmap mBitmap;
	public Bitmap shareMap;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_pic);

		qqWeiBo = (CheckBox) findViewById(R.id.upload_pic_qq_weibo);
		// Checking a share box only starts authorization, and only when that target is not yet
		// authorized; unchecking does nothing, and the actual share waits for goUpload.
		qqWeiBo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					goQQweibo(buttonView);
				}
				Log.i("UI", "QQ微博" + isChecked);
			}
		});

		qqZone = (CheckBox) findViewById(R.id.upload_pic_qq_zone);
		qqZone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				android.util.Log.i("UI", "QQ空间" + isChecked);
				if (isChecked) {
					goQQzone(buttonView);
				}
			}
		});

		sinaWeiBo = (CheckBox) findViewById(R.id.upload_pic_sina_weibo);
		sinaWeiBo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					goSinaWeiBo(buttonView);
				}
				android.util.Log.i("UI", "新浪微博");
			}
		});

		photoPathString = this.getIntent().getStringExtra("pic");

		type_check = (CheckBox) findViewById(R.id.upload_pic_checkbox);
		type_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

			}
		});

		userIcon = (ImageView) findViewById(R.id.upload_pic_userIcon);
		edit = (EditText) findViewById(R.id.upload_pic_edit);
		address = (TextView) findViewById(R.id.upload_pic_address);
		address.setText("获取地址，请稍后");
		upload_pic_baoliao = (TextView) findViewById(R.id.upload_pic_baoliao);

		// When this is null, no thumbnail is shown and goUpload does nothing.
		mBitmap = BitmapTools.getimage(photoPathString);

		if (mBitmap != null) {
			// Crops and scales to a dimen_100_dip square; this small bitmap, not mBitmap, is what
			// the share calls receive.
			shareMap = ThumbnailUtils.extractThumbnail(mBitmap,
					(int) getResources().getDimension(R.dimen.dimen_100_dip),
					(int) getResources().getDimension(R.dimen.dimen_100_dip));
		}

		if (shareMap != null) {
			userIcon.setImageBitmap(chageBitmap(shareMap));
		}
		// A merchant list cached on the application skips the network request; getMerchantList is
		// handled in onTaskComplete.
		if (app.nearMerchantList == null) {
			RequstTask(TaskConstants.getMerchantList, new getMerchantListlAction(
					app.userInfo, page, 0, 1, Constants.mLongitude,
					Constants.mLatitude));
		} else {
			initSetAddress();
		}
	}

	@Override
	protected void onDestroy() {

		// Both bitmaps are released only here, which is why goUpload passes needRecycle as false.
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		if (shareMap != null) {
			shareMap.recycle();
			shareMap = null;
		}
		super.onDestroy();
	}

	/**
	 * picData travels with the action to the task; goUpload passes the Base64 photo here.
	 */
	public void RequstTask(int requestCode, Action action, String picData) {
		mCurrentTask = WebTask.newTask(requestCode, this);
		mCurrentTask.execute(action, mContext, picData);
	}

	public void onTaskCanceled(int flags) {
		super.onTaskCanceled(flags);
	}

	public void onTaskError(int flags) {
		super.onTaskError(flags);
	}
	
	/**
	 * 设置第一显示的地址内容
	 */
	public void initSetAddress(){

		// An empty list leaves the placeholder text and merchantId at -1; otherwise the first
		// merchant in the list is preselected.
		if (app.nearMerchantList.size() != 0) {
			merchantId = app.nearMerchantList.get(0).getMerchantId();
			merchantName = app.nearMerchantList.get(0).getName();
			address.setText(app.nearMerchantList.get(0).getName());
		}
		
	}

	public void onTaskComplete(int flags, Object obj) {
		// Dismisses the wait dialog opened by goUpload; it also runs for the merchant-list reply.
		finishWaitDialog();
		switch (flags) {
		case TaskConstants.getMerchantList:
			getMerchantListNew merchantList = (getMerchantListNew) obj;

			// A nonzero res leaves app.nearMerchantList null, so the next goCharts passes null and
			// the address keeps its placeholder.
			if (merchantList.res == 0) {

				app.nearMerchantList = merchantList.merchantListarray;
				initSetAddress();
			}
			break;
		case TaskConstants.uploadShare:
			Favour fa = (Favour) obj;
			if (fa.res == 0) {
				showToastDialog("上传成功");
				// The result code is the same as goBack's, so the caller cannot tell the two apart
				// by code alone.
				this.setResult(100);
				finish();
			} else {
				showToastDialog(fa.resText);
			}
			break;
		}
	}

	public void onTaskTimeUp(int flags) {
		super.onTaskTimeUp(flags);
	}

	public void goBack(View view) {
		this.setResult(100);
		finish();
	}

	public void goQQweibo(View view) {
		if (!ShareManager.getShareManager().isAouth(mContext,
				SHARE_MEDIA.TENCENT)) {
			ShareManager.getShareManager().doOauthVerify(controller, mContext,
					SHARE_MEDIA.TENCENT, new ShareManager.callOathFinish() {
						public void finish() {

						}
					});
		}
	}

	public void goCharts(View view) {
		// Both branches open the same chooser; a missing list is passed on as null.
		if (app.nearMerchantList == null) {
			CharacterMerchantNewActivity.startActivity(UploadPicActivity.this,
					null);
		} else {
			CharacterMerchantNewActivity.startActivity(UploadPicActivity.this,
					app.nearMerchantList);
		}
	}

	public String shareText() {
		String text = "";
		// With merchantName "M" and an empty brandName, the text is M, the activity phrase, the
		// user's name, the display phrase and the share-link string; with brand "B", "在B" is
		// inserted after the user's name.
		if (TextUtils.isEmpty(brandName)) {
			text = merchantName + "正在搞活动," + app.userInfo.getName() + "的晒单  ，"
					+ getResources().getString(R.string.share_http);
		} else {

			text = merchantName + "正在搞活动," + app.userInfo.getName() + "在"
					+ brandName + "的晒单   ,"
					+ getResources().getString(R.string.share_http);
		}
		return text;
	}

	public void goQQzone(View view) {

		if (!ShareManager.getShareManager().isAouth(mContext,
				SHARE_MEDIA.QZONE)) {
			ShareManager.getShareManager().doOauthVerify(controller, mContext,
					SHARE_MEDIA.QZONE, new ShareManager.callOathFinish() {
						public void finish() {

						}
					});
		}
	}

	protected void onResume() {
		super.onResume();
		android.util.Log.i("UI", "onResume() = ");
	};

	@Override
	protected void onRestart() {
		super.onRestart();
		android.util.Log.i("UI", "onReStart() = ");
	}

	public void setShare(int goType) {

		android.util.Log.i("UI", "分享的内容：" + shareText());
		// goUpload uses goType 1, 2 and 3 for the Sina, Tencent and QZone targets; any other value
		// shares nothing.
		switch (goType) {
		case 1:

			ShareManager.getShareManager().goShare(controller, shareText(),
					mContext, SHARE_MEDIA.SINA, shareMap);
			break;
		case 2:

			ShareManager.getShareManager().goShare(controller, shareText(),
					mContext, SHARE_MEDIA.TENCENT, shareMap);
			break;
		case 3:

			ShareManager.getShareManager().goShare(controller, shareText(),
					mContext, SHARE_MEDIA.QZONE, shareMap);
			break;
		}
	}

	public void goSinaWeiBo(View view) {
		if (!ShareManager.getShareManager().isAouth(mContext,
				SHARE_MEDIA.SINA)) {
			ShareManager.getShareManager().doOauthVerify(controller, mContext,
					SHARE_MEDIA.SINA, new ShareManager.callOathFinish() {
						public void finish() {
							android.util.Log.i("UI", "sina-weibo.finish()");
						}
					});
		}
	}

	public Bitmap chageBitmap(Bitmap map) {

		Matrix matrix = new Matrix();
		int width = map.getWidth();
		int height = map.getHeight();
		// With a rotation, createBitmap returns a bitmap sized to the rotated bounds, so the
		// result is larger than the input; filtering is on to smooth the edges.
		matrix.setRotate(13);
		android.util.Log.i("UI", width + " changeBitmap " + height);

		map = Bitmap.createBitmap(map, 0, 0, width, height, matrix, true);

		return map;

	}

	public void goUpload(View view) {

		// With no decoded photo, the button does nothing and gives no feedback.
		if (mBitmap != null) {
			// Shares fire before the upload starts and regardless of its outcome, one for each
			// checked box.
			if (sinaWeiBo.isChecked()) {
				setShare(1);
			}
			if (qqWeiBo.isChecked()) {
				setShare(2);
			}

			if (qqZone.isChecked()) {
				setShare(3);
			}

			startWaitDialog("提示", "上传，请稍后", true);

			// Passing false keeps mBitmap alive, so goUpload can run again after a failed upload.
			byte[] dataByte = bmpToByteArray(mBitmap, false);
			// 对需要上传的数据转码
			String pictureContntString = Base64.encode(dataByte, 0,
					dataByte.length);

			int checkType = type_check.isChecked() ? 0 : 1;

			// merchantId and brandId may still be -1 if no merchant was found or chosen.
			RequstTask(TaskConstants.uploadShare, new uploadShareAction(app.userInfo,
					edit.getText().toString(), null, merchantId, brandId,
					checkType), pictureContntString);
		}
	}

	public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

		Bitmap map = bmp;
		android.util.Log.i("UI", map.getWidth() + " 压缩之签" + map.getHeight());

		// Only bitmaps wider than 1024 pixels go through BitmapTool.charge; narrower ones are
		// compressed at their own size.
		if (map.getWidth() > 1024) {
			map = BitmapTool.charge(map, null, 1024,
					map.getHeight());
		}

		android.util.Log.i("UI", map.getWidth() + " 压缩之后" + map.getHeight());
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// JPEG at quality 50 into memory; closing a ByteArrayOutputStream has no effect, so the
		// catch never matters.
		map.compress(Bitmap.CompressFormat.JPEG, 50, output);
		if (needRecycle) {
			map.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request 100 with result 100 changes the selection; for missing int extras the ids
		// become 0, not -1.
		if (requestCode == 100) {

			if (resultCode == 100) {

				// 商户ID,
				merchantId = data.getIntExtra("merchantId", 0);
				// 商户名称,
				merchantName = data.getStringExtra("merchantName");
				// 品牌名称,
				brandName = data.getStringExtra("brandName");
				// 品牌ID,
				brandId = data.getIntExtra("brandId", 0);
				setCont();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void setCont() {
		// Example: merchantName "AB" and brandName "CD" give "AB的CD晒单" of length 7; the first span
		// covers 0 to 2 ("AB") and the second covers 3 to 5 ("CD"), skipping the joining character
		// and the last two characters.
		SpannableString msp = new SpannableString(merchantName + "的" + brandName
				+ "晒单");
		msp.setSpan(new ForegroundColorSpan(Color.RED), 0,
				merchantName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msp.setSpan(new ForegroundColorSpan(Color.RED), merchantName.length()
				+ 1, msp.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		address.setText(msp);
	}

	/**
	 * Opens this screen with request code 100; the caller gets result 100 from goBack or from a
	 * successful upload.
	 */
	public static void startActivityGo(ShaiDanActivity shaiDanActivity,
			String photoPathString) {
		Intent in = new Intent();
		in.setClass(shaiDanActivity, UploadPicActivity.class);

		in.putExtra("pic", photoPathString);
		shaiDanActivity.startActivityForResult(in, 100);
	}
}
