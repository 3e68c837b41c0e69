/*
 * Shared behaviour for the app's screens. A subclass calls setContentView, which triggers
 * onContentChanged to find the loading and error views, and then initTop to wire the title bar to
 * TopButtonListener, which calls back into back, share, left2, right2 and miaoSha. RequstTask runs
 * an Action on a WebTask, and the outcome comes back through the WebTaskListener methods.
 * onTaskComplete hides the wait dialog and the loading and error views. onTaskError shows the
 * error view for a first page and hands later pages to page2Error.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.altetor.data.Constants;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.listener.TopButtonListener;
import com.altetor.net.WebTask;
import com.altetor.net.WebTaskListener;
import com.altetor.network.Action;
import com.altetor.util.ShareManager;
import com.altetor.view.BitmapManager;
import com.altetor.view.MMAlert;
import com.altetor.view.unitList.DrawList;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: title bar, wait dialog, toasts, requests through WebTask and the
 * loading, error and "more" footer states of a paged list.
 */
public class AltetorBaseActivity extends AltetorActivity implements WebTaskListener, TopBtListener {
	/** 需要在退出时关闭的界面 */
	public static List<Activity> myActivity = new ArrayList<Activity>();

	public AltetorApplication app;
	public View rightTitleButton, leftTitleButton, rightTitleV2Button;
	public TextView rightTitleTv, leftTitleV2leftTv, title;
	public View erroeView, loadingView, moreLayout;
	/**
	 * Paging position for the list helpers. changeListButtom stores the reply's values, and
	 * onTaskError uses page > 1 to tell a failed "more" request from a failed first load.
	 */
	public int page = 1, totlePage = 1;
	public String shareImgFile, shareTitle, sharehHttp;
	/** 友盟社会化分享 */
	public UMSocialService controller = new UMSocialService("com.umeng.share");
	private IWXAPI weixin;
	private ProgressDialog waitDialog;
	private WebTask mTask;

	/**
	 * Footer "more" handler for a screen's paged list; it forwards to ListButtomRequest, which
	 * subclasses override. listButtomListener2 does the same through ListButtomRequest2 for a
	 * second list.
	 */
	public View.OnClickListener listButtomListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ListButtomRequest();
		}
	};

	public View.OnClickListener listButtomListener2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ListButtomRequest2();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (AltetorApplication) getApplication();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Constants.TARGET_WIDTH = dm.widthPixels;
		Constants.TARGET_HEIGHT = dm.heightPixels;
	}

	/** 布局中的加载、错误视图 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		loadingView = findViewById(R.id.loading_layout);
		erroeView = findViewById(R.id.error_view);
		// When the layout has an error view, tapping it hides the view, shows the loading view and
		// reruns Refresh, so a subclass's Refresh must be able to repeat its first request.
		if (erroeView != null) {
			erroeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					erroeView.setVisibility(View.GONE);
					if (loadingView != null) {
						loadingView.setVisibility(View.VISIBLE);
					}
					Refresh();
				}
			});
		}
	}

	/** 标题栏：在setContentView之后调用 */
	public void initTop(String titleText) {
		// All title buttons share one listener. Every id looked up below must exist in the layout,
		// because each result is used without a null check.
		TopButtonListener listener = new TopButtonListener(this);
		title = (TextView) findViewById(R.id.altetor_title_tv);
		title.setText(titleText);
		leftTitleButton = findViewById(R.id.altetor_title_left_layout);
		leftTitleButton.setOnClickListener(listener);
		rightTitleButton = findViewById(R.id.altetor_title_right_layout);
		rightTitleButton.setOnClickListener(listener);
		rightTitleTv = (TextView) findViewById(R.id.altetor_title_right_tv);
		findViewById(R.id.altetor_title_left_v2).setOnClickListener(listener);
		leftTitleV2leftTv = (TextView) findViewById(R.id.altetor_title_left_tv_v2);
		rightTitleV2Button = findViewById(R.id.altetor_title_miaosha_title_right);
		rightTitleV2Button.setOnClickListener(listener);
	}

	public void showToastDialog(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void startWaitDialog(String title, String message, boolean cancelable) {
		// Dismisses any dialog still showing before opening the new one, so a second call does not
		// stack wait dialogs.
		finishWaitDialog();
		waitDialog = ProgressDialog.show(this, title, message, true, cancelable);
	}

	public void finishWaitDialog() {
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	public void RequstTask(int what, Action action) {
		// Each call replaces mTask, so cancelTask reaches only the most recent request. mContext
		// is the static foreground activity set in AltetorActivity.
		mTask = WebTask.newTask(what, this);
		mTask.execute(action, mContext);
	}

	public void cancelTask() {
		if (mTask != null) {
			mTask.cancel(true);
		}
	}

	/** 服务器返回是否成功，失败时提示返回的信息 */
	public boolean isRequstOk(int res, String text) {
		if (res != 0) {
			showToastDialog(text);
			return false;
		}
		return true;
	}

	/** 列表底部：还有下一页时显示“更多”，否则去掉 */
	public void changeListButtom(int page, int totalPage, DrawList list) {
		this.page = page;
		this.totlePage = totalPage;
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		// Example: page 1 of 3 keeps the "more" footer with setViewGone(0), while page 3 of 3
		// removes the footer.
		if (page < totalPage) {
			list.setViewGone(0);
		} else {
			list.removeFooterView();
		}
	}

	/** 4: 重新加载 */
	public void selectStateOfListView(int state, View error, DrawList list, View loading) {
		if (error != null) {
			error.setVisibility(View.GONE);
		}
		if (loading != null) {
			// State 4 means reload and shows the loading view; any other state hides it. The list
			// footer is switched with setViewGone(1) in every case.
			loading.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
		}
		list.setViewGone(1);
	}

	/** 列表底部的加载视图 */
	public View initButtomLayout() {
		// Inflated without a parent so it can be added as a list footer; each call replaces
		// moreLayout.
		moreLayout = LayoutInflater.from(this).inflate(R.layout.item_loading_content, null);
		return moreLayout;
	}

	/** 退出确认，关闭所有界面 */
	public void exitDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Finishes every activity registered in myActivity and clears the list. It
						// then finishes the caller and, when it has one, its parent activity.
						for (Activity a : myActivity) {
							a.finish();
						}
						myActivity.clear();
						activity.finish();
						if (activity.getParent() != null) {
							activity.getParent().finish();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/** 晒单的商场和品牌 */
	public void setAddressText(String merchantName, String brandName, TextView textView) {
		StringBuilder text = new StringBuilder();
		// Empty values and the literal text "null" are skipped. When both names are present the
		// result is the merchant, a space, then the brand.
		if (!TextUtils.isEmpty(merchantName) && !"null".equals(merchantName)) {
			text.append(merchantName);
		}
		if (!TextUtils.isEmpty(brandName) && !"null".equals(brandName)) {
			text.append(text.length() > 0 ? " " : "").append(brandName);
		}
		textView.setText(text);
	}

	protected void Refresh() {
	}

	public void ListButtomRequest() {
	}

	public void ListButtomRequest2() {
	}

	/** 翻页请求失败 */
	public void page2Error(int flags) {
	}

	public void popuShare() {
	}

	/** 分享：微信、QQ、新浪；url为空时分享sharehHttp */
	public void showSharePopu(String url) {
		requestWeiXin();
		// A null or empty url falls back to sharehHttp.
		final String link = TextUtils.isEmpty(url) ? sharehHttp : url;
		// A one-element array lets the anonymous listener reach the dialog that showAlert returns
		// after the listener is created.
		final Dialog[] sheet = new Dialog[1];
		sheet[0] = MMAlert.showAlert(this, "", null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sheet[0].dismiss();
				switch (v.getId()) {
				case R.id.alert_dialog_menu_vixinShare:
					// WeChat gets a web page message with the link and shareTitle. QQ and Sina get
					// the title and link joined by a space as plain text.
					WXWebpageObject page = new WXWebpageObject();
					page.webpageUrl = link;
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.message = new WXMediaMessage(page);
					req.message.title = shareTitle;
					weixin.sendReq(req);
					break;
				case R.id.alert_dialog_menu_qqShare:
					shareTo(SHARE_MEDIA.TENCENT, shareTitle + " " + link);
					break;
				case R.id.alert_dialog_menu_sinaShare:
					shareTo(SHARE_MEDIA.SINA, shareTitle + " " + link);
					break;
				}
			}
		});
	}

	/** 未授权的帐号先授权再分享，图片用已下载的shareImgFile */
	private void shareTo(final SHARE_MEDIA media, final String text) {
		// The image is looked up once, before either path below, from whatever BitmapManager has
		// cached under shareImgFile.
		final Bitmap image = BitmapManager.getInstance().getBitmapFromCache(shareImgFile);
		if (ShareManager.getShareManager().isAouth(this, media)) {
			ShareManager.getShareManager().goShare(controller, text, this, media, image);
			return;
		}
		// The account is not yet authorised, so it is verified first and goShare runs from the
		// callback only after authorisation finishes.
		ShareManager.getShareManager().doOauthVerify(controller, this, media, new ShareManager.callOathFinish() {
			@Override
			public void finish() {
				ShareManager.getShareManager().goShare(controller, text, AltetorBaseActivity.this, media, image);
			}
		});
	}

	/** 向微信注册 */
	public void requestWeiXin() {
		// The API is created and registered once per activity, and later shares reuse it.
		if (weixin == null) {
			weixin = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
			weixin.registerApp(Constants.APP_ID);
		}
	}

	@Override
	public void onTaskComplete(int flags, Object result) {
		finishWaitDialog();
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (erroeView != null) {
			erroeView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onTaskError(int flags) {
		finishWaitDialog();
		// A failure while loading page 2 or later leaves the visible list alone and defers to
		// page2Error.
		if (page > 1) {
			page2Error(flags);
			return;
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (erroeView != null) {
			erroeView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTaskTimeUp(int flags) {
		// Timeouts are handled exactly like errors.
		onTaskError(flags);
	}

	@Override
	public void onTaskCanceled(int flags) {
		finishWaitDialog();
	}

	@Override
	public void back() {
		finish();
	}

	@Override
	public void left2() {
	}

	@Override
	public void right2() {
	}

	@Override
	public void miaoSha() {
	}

	@Override
	public void share() {
	}
}
