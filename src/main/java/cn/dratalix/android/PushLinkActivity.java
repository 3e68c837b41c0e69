package cn.dratalix.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altetor.interfaceListener.TopBtListener;
import com.altetor.util.Log;

public class PushLinkActivity extends DetailsBaseActivity implements
		TopBtListener
{
	private int pushId;

	WebView web;

	String webS;

	MyWebViewClient webViewClient;

	ProgressDialog dialog;

	private String from;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_link);
		web = (WebView) findViewById(R.id.push_webViwe);

		webS = getIntent().getStringExtra("push_link");
		pushId = getIntent().getIntExtra("PUSH_ID", 0);
		from = getIntent().getStringExtra("from");
		Log.i("webS http://" + webS);
		web.loadUrl(webS.startsWith("http") ? webS : "http://" + webS);
		webViewClient = new MyWebViewClient();

		web.setWebViewClient(webViewClient);

		// 设置放大缩小按钮
		web.getSettings().setSupportZoom(true);
		web.getSettings().setBuiltInZoomControls(true);

		// Consumes back presses only while the WebView has history; otherwise the key falls
		// through to onKeyDown.
		web.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if ((keyCode == KeyEvent.KEYCODE_BACK)
							&& web.canGoBack()) {

						web.goBack();

					
						return true;
					}

				}

				return false;
			}
		});
		// Called directly only to build and assign the dialog field, which MyWebViewClient's
		// callbacks later dismiss.
		onCreateDialog(1);
		dialog.show();
		
		this.initTop("爱尚折扣");

	}
	
	@Override
	protected void Refresh() {
	
		super.Refresh();
		// Reloading fires onPageFinished again, which dismisses the dialog.
		web.reload();
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		dialog = new ProgressDialog(this);
		dialog.setIndeterminate(true);
		dialog.setMessage("正在加载，请稍候！");
		dialog.setCancelable(true);

		return dialog;

	}

	@Override
	protected void onPause() {
		super.onPause();
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				// Back first pages through history; with none left it finishes through back(), and
				// the key is consumed in both cases.
				if (web.canGoBack()) {

					web.goBack();

				} else {
					back();
				}
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void back() {
		finish();
	}

	@Override
	public void share() {
	}

	@Override
	public void right2() {
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Returning true after loading the URL here keeps every navigation inside this
			// WebView.
			view.loadUrl(url);

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			dialog.dismiss();

		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			dialog.dismiss();
		}

	}

}
