/*
 * Shows one fixed web page in a WebView under a "名品惠" title bar with both title buttons hidden,
 * and routes the back key to an exit dialog and the menu key to the options menu.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.altetor.util.Log;

@SuppressWarnings("unused")
public class MingPinActivity extends AltetorBaseActivity
{  

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_link);
		WebView webView = (WebView) findViewById(R.id.push_webViwe);

		webView.loadUrl("http://mp.shop.example");

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		initTop("名品惠");
		// 设置两边图片不可见
		leftTitleButton.setVisibility(View.INVISIBLE);
		rightTitleButton.setVisibility(View.INVISIBLE);
	}

	

	@Override
	public void back()
	{
		super.back();
	}

	/**
	 * Always returns true, so every key is consumed; only back and menu key-downs do anything, and
	 * back opens exitDialog instead of finishing directly.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		Log.i("menu", keyCode + "jingxuan .onKeyDown" + event.getAction());
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN)
		{
			Log.i("menu", "jingxuan .onKeyDown");
			exitDialog(this);
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN)
		{
			Log.i("menu", "jingxuan . menu");
			openOptionsMenu();
		}
		return true;
	}
}
