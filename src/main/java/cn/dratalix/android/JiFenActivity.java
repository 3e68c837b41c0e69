/*
 * Lists point-exchange gifts page by page in a DrawList. onCreate and Refresh ask getTesters for
 * the current page, and the list-bottom button asks for page + 1. Each successful reply appends
 * one TeQuanJiFenUnit per item. A reply that is not ok goes to onTaskError, and a failed later
 * page turns the bottom row into an error message. Tapping a row opens JiFenDetailsActivity with
 * that row's tester id.
 */
package cn.dratalix.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.altetor.action.getTestersAction;
import com.altetor.adapter.TeQuanJiFenUnit;
import com.altetor.json.response.getTestersJson;
import com.altetor.net.TaskConstants;
import com.altetor.view.unitList.DrawList;

/**
 * 积分好礼：可以用积分兑换的礼品，分页
 */
public class JiFenActivity extends AltetorBaseActivity implements AdapterView.OnItemClickListener {
	DrawList list;

	/**
	 * Static launcher so other screens can open this list without building the Intent themselves.
	 */
	public static void goStartActivity(Activity activity) {
		Intent in = new Intent();
		in.setClass(activity, JiFenActivity.class);
		activity.startActivity(in);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jifen);
		initTop("积分好礼");
		rightTitleButton.setVisibility(View.INVISIBLE);
		list = (DrawList) findViewById(R.id.jifen_list);
		list.setAdapter();
		list.setOnItemClickListener(this);
		list.setButtomOnClickListener(listButtomListener);
		RequstTask(TaskConstants.getTesters, new getTestersAction(app.userInfo, page));
	}

	@Override
	public void ListButtomRequest() {
		// Switches the bottom row state with 1 before asking for page + 1; page2Error switches it
		// back with 0 and shows the error text instead.
		list.setViewGone(1);
		RequstTask(TaskConstants.getTesters, new getTestersAction(app.userInfo, page + 1));
	}

	@Override
	public void page2Error(int flags) {
		list.setViewGone(0);
		list.coTextView.setText(getResources().getString(R.string.list_buttom_content_error));
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getTesters, new getTestersAction(app.userInfo, page));
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		getTestersJson json = (getTestersJson) obj;
		// A reply that fails isRequstOk is routed to onTaskError and adds nothing to the list.
		if (!isRequstOk(json.res, json.resText)) {
			super.onTaskError(flags);
			return;
		}
		super.onTaskComplete(flags, obj);
		// Passes the reply's page and total page count to the base class before this page's rows
		// are appended.
		changeListButtom(json.page, json.totlePage, list);
		for (int i = 0; i < json.array.size(); i++) {
			TeQuanJiFenUnit unit = new TeQuanJiFenUnit(mContext);
			unit.setData(json.array.get(i));
			list.add(unit);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or beyond getCount() are ignored, so only real units are cast to
		// TeQuanJiFenUnit.
		if (position < list.getCount()) {
			TeQuanJiFenUnit unit = (TeQuanJiFenUnit) list.getUnit(position);
			JiFenDetailsActivity.goJiFenDetail(this, unit.user.getTesterId());
		}
	}
}
