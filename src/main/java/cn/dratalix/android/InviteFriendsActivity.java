/*
 * Shows the signed-in user's uid as an invite code, and on the start button hands EUtil.sendMsg a
 * fixed message with that same code appended, for sending to a friend.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.altetor.util.EUtil;

/**
 * 邀请好友送积分: the user's invite code, sent to friends by SMS.
 */
public class InviteFriendsActivity extends AltetorBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_friends);
		initTop("邀请好友送积分");
		// Final so the click listener can capture it; the same value is both shown on screen and
		// put into the message.
		final String code = app.userInfo.getUid();
		((TextView) findViewById(R.id.invite_friends_yqm_tv)).setText(code);
		findViewById(R.id.invite_friends_start_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EUtil.sendMsg(InviteFriendsActivity.this, "我在用爱尚折扣，注册时填写我的邀请码 " + code + "，即送积分！");
			}
		});
	}
}
