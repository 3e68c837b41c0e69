/*
 * Lists the user's messages: onCreate and Refresh both send a userLogout request, and
 * onTaskComplete appends the returned userList into the adapter's backing list. Tapping a message
 * marks it as seen and opens an action detail for types 8 and 9, with mode 1 or 2. Back, whether
 * from the title bar or the hardware key, goes through back(), which reopens the main screen when
 * the screen was launched with from equal to "push".
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altetor.action.userLogout;
import com.altetor.bean.data.userLogoutCouponListBean;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.json.response.userLogoutJson;
import com.altetor.listener.TopButtonListener;
import com.altetor.net.TaskConstants;
import com.altetor.util.Log;

import java.util.ArrayList;

/**
 * 我的消息
 * 
 *
 */
public class MyInfoist extends AltetorBaseActivity implements TopBtListener {

	private String from;
	private ListView listView;
	PushGuanZhuAdapter adpter;

	/**
	 * The adapter is built on this same list, so the list has to be changed and then
	 * notifyDataSetChanged called for the rows to update.
	 */
	private ArrayList<userLogoutCouponListBean> arrayList = new ArrayList<userLogoutCouponListBean>();
	TopButtonListener topListener;

	public static void startActivity(MyCenterNewActivity main) {
		Intent in = new Intent();
		in.setClass(main, MyInfoist.class);
		main.startActivity(in);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_info);

		from = getIntent().getStringExtra("from");
		listView = (ListView) findViewById(R.id.my_info_list);
		// The footer is added as not selectable, so tapping it does not count as a message click.
		listView.addFooterView(initButtomLayout(), null, false);
		adpter = new PushGuanZhuAdapter(mContext, arrayList);
		listView.setAdapter(adpter);
		listView.setOnItemClickListener(itemOnClickListener);
		initTop("我的消息");
		RequstTask(TaskConstants.userLogout, new userLogout(app.userInfo));
	}

	public AdapterView.OnItemClickListener itemOnClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			userLogoutCouponListBean message = (userLogoutCouponListBean) parent.getAdapter().getItem(position);
			// The seen flag is set on the list item itself. It shows once the adapter redraws,
			// which onResume triggers when the user returns here.
			message.setKanGuo(true);
			if (message.getType() == 8) {
				ActionDetailActivity.startActivityAction(message.getCouponid(), 1, MyInfoist.this);
			} else if (message.getType() == 9) {
				ActionDetailActivity.startActivityAction(message.getCouponid(), 2, MyInfoist.this);
			}

		}
	};

	@Override
	protected void Refresh() {
		// The list is cleared before the new request, because onTaskComplete appends with addAll
		// and would otherwise duplicate the messages.
		arrayList.clear();
		adpter.notifyDataSetChanged();
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
		if (erroeView != null) {
			erroeView.setVisibility(View.GONE);
		}
		RequstTask(TaskConstants.userLogout, new userLogout(app.userInfo));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 对于进入消息后，再返回进入的那个页面的处理
		adpter.notifyDataSetChanged();
	}

	@Override
	public void onTaskComplete(int what, Object object) {
		try {
			// Only a userLogoutJson result is handled, and any other object is ignored without
			// calling the base handlers.
			if (object instanceof userLogoutJson) {
				userLogoutJson logout = (userLogoutJson) object;
				listView.removeFooterView(moreLayout);
				if (logout.res != 0) {
					showToastDialog(logout.resText);
					// A nonzero res shows the server text and then takes the base error path, the
					// same one used when an exception is caught below.
					super.onTaskError(what);
				} else {
					Log.i("logout_userlist" + logout.userList.size());
					listView.setVisibility(View.VISIBLE);
					arrayList.addAll(logout.userList);
					adpter.notifyDataSetChanged();
					super.onTaskComplete(what, object);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			super.onTaskError(what);
		}

	}

	@Override
	public void back() {
		Log.i("from" + from);
		// Only the exact value "push" takes this branch. There the main screen opens with the same
		// extra, and this screen finishes.
		if (from != null && "push".equals(from)) {
			Intent in = new Intent();
			in.setClass(this, NewMainActivity.class);
			in.putExtra("from", "push");
			startActivity(in);
			finish();
			Log.i("GO--------------------" + from);
		} else {
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here so that it follows the same path as the title-bar back
		// action.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void share() {
	}

	@Override
	public void right2() {

	}

}
