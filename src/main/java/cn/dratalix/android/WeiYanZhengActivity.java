/*
 * Reads the coupon and pass id from the launching intent, fills in the title, the date range and
 * the review text, and hides the result icon. Verification starts at once from onCreate with
 * request code 583. onActivityResult turns the returned code into a toast and an icon, and the
 * button only closes the screen.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenvavan.ZenvaVanActivity;

import com.altetor.bean.data.COUPONINFO;
import com.altetor.util.Log;

/**
 * Checks a coupon pass with the ZenvaVan SDK and shows the verification outcome as a toast and an
 * icon.
 */
public class WeiYanZhengActivity extends AltetorBaseActivity {

	private TextView title;
	private TextView time;
	private TextView info;
	private ImageView icon;
	private Button bt;
	COUPONINFO coupon;
	private String pass_id;
	AltetorApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wei_yanzheng);
		application =(AltetorApplication) getApplication();
		initTop("爱尚劵");
		// The coupon extra must be present, since every text view below reads from it.
		coupon=(COUPONINFO) getIntent().getSerializableExtra("activity");
		pass_id = getIntent().getStringExtra("pass_id");
		title = (TextView) findViewById(R.id.wei_yanzheng_title);
		title.setText(coupon.getCouponName());
		time = (TextView) findViewById(R.id.wei_yanzheng_time);
		// Example: a start date "A" and an end date "B" show as "A-B".
		time.setText(coupon.getStrDate()+"-"+coupon.getEndDate());
		info = (TextView) findViewById(R.id.wei_yanzheng_info);
		info.setText(coupon.getReview());
		icon = (ImageView) findViewById(R.id.wei_yanzheng_icon);
		// Stays hidden until a verification result arrives.
		icon.setVisibility(View.GONE);
		bt = (Button) findViewById(R.id.wei_yanzheng_bt);
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WeiYanZhengActivity.this.finish();
			}
		});
		Log.i("V1", "pass_id = "+pass_id);
		 try {
	            //调用微钱包SDK的关键代码
	            Intent it = new Intent(WeiYanZhengActivity.this, ZenvaVanActivity.class);
	            
	            //设置消卡的通行证ID
	            it.putExtra("key_pass_id", pass_id);		
	            
	            //设置验证人员用户ID
	            it.putExtra("key_user_code", "as" + "001");	            
	            // 日志输出控制：false:指在上线版本中关闭日志. true:指需要输出日志进行调试.
	            it.putExtra("key_debug", true); 

	            // 583 must match the case in onActivityResult, or the result is ignored.
	            startActivityForResult(it, 583);
	            Log.i("---------------addPass----4----");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 583:
			// When no data comes back, as on a cancel, the result is -1: the failure icon with no
			// toast.
			int result = data != null ? data.getIntExtra("key_verify_result", -1) : -1;
			// Only 0 shows the success icon; 1, 2 and 3 show the failure icon after their own
			// toast, and unknown codes leave the icon hidden.
			switch (result) {
			case -1:
				icon.setImageResource(R.drawable.asq_sb);
				icon.setVisibility(View.VISIBLE);
				break;
			case 0:
				Toast.makeText(this, "验证成功！", Toast.LENGTH_SHORT).show();
				icon.setImageResource(R.drawable.asq_yz);
				icon.setVisibility(View.VISIBLE);
				break;
			case 1:
				Toast.makeText(this, "验证失败！", Toast.LENGTH_SHORT).show();
				icon.setImageResource(R.drawable.asq_sb);
				icon.setVisibility(View.VISIBLE);
				break;
			case 2:
				Toast.makeText(this, "缺少参数！", Toast.LENGTH_SHORT).show();
				icon.setImageResource(R.drawable.asq_sb);
				icon.setVisibility(View.VISIBLE);
				break;
			case 3:
				Toast.makeText(this, "通过短信验证！", Toast.LENGTH_SHORT).show();
				icon.setImageResource(R.drawable.asq_sb);
				icon.setVisibility(View.VISIBLE);
			default:
				break;
			}
			break;
		}

	}


}
