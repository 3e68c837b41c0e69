/*
 * Shows one coupon's name, content, validity time and code, all read from the launching Intent's
 * extras, and lets the user tap the content to expand or collapse it. onCreate binds the four text
 * views and fills them once. onClick flips the collapsed flag and changes the content view's text,
 * line limit and ellipsis together. back() finishes the activity; share and right2 do nothing.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.altetor.interfaceListener.TopBtListener;

public class ZhanShiActivity extends AltetorBaseActivity implements TopBtListener, View.OnClickListener {

	/** 显示时间 */
	private TextView timeTextView;
	
	/** 显示标题 */
	private TextView titleTextView;
	
	/** 显示详情 */
	private TextView infoTextView;

	/** 显示验证码 */
	private TextView codeTextView;
	
	/**
	 * Starts true to match the CRLF-free text that onCreate sets on the content view.
	 */
	private boolean collapsed = true;
	
	/**
	 * Kept so that onClick can rebuild either form of the text without reading the Intent again.
	 */
	private String content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanshi);
		initTop("爱尚券使用");
		
		timeTextView = (TextView) findViewById(R.id.zhanshi_time);
		titleTextView = (TextView) findViewById(R.id.zhanshi_title);
		infoTextView = (TextView) findViewById(R.id.zhanshi_info);
		codeTextView = (TextView) findViewById(R.id.zhanshi_yzm);

		String title = this.getIntent().getStringExtra("name");
		titleTextView.setText(title);

		// The collapsed view shows content with CRLF pairs removed; the expanded view keeps the
		// line breaks.
		content= this.getIntent().getStringExtra("content");
		infoTextView.setText("优惠内容："+content.replace("\r\n", ""));
		infoTextView.setOnClickListener(this);
		String time = this.getIntent().getStringExtra("time");
		timeTextView.setText("有效时间" + time);

		String code = this.getIntent().getStringExtra("code");
		codeTextView.setText(code);
	}
	
	@Override
	public void back() {
		this.finish();
	}

	@Override
	public void share() {
		
	}

	@Override
	public void right2() {
		
	}

	@Override
	public void onClick(View v) {
		// Expanding keeps the original line breaks and allows up to 100 lines with no ellipsis.
		if(collapsed){
			infoTextView.setText("优惠内容："+content);
			infoTextView.setMaxLines(100);
			infoTextView.setEllipsize(null);
		}else{
			// Collapsing removes CRLF pairs again and cuts the text to 5 lines, ending with an
			// ellipsis.
			infoTextView.setText("优惠内容："+content.replace("\r\n", ""));
			infoTextView.setMaxLines(5);
			infoTextView.setEllipsize(TextUtils.TruncateAt.END);
		}
		// Flipped after the view is updated, so the next tap reverses this one.
		collapsed = !collapsed;
	}
}
