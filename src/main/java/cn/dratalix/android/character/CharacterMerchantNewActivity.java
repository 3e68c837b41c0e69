/*
 * A simpler merchant picker: the caller's list is copied into tempAarray as a backup, while array,
 * the list given to the adapter, is refilled in place with server matches as the user types.
 * Clearing the field puts the backup back. Picking id 0 returns result 100 with the "other" names;
 * any other pick opens the brand screen, and a result 100 from it is passed back.
 */
package cn.dratalix.android.character;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.dratalix.android.AltetorBaseActivity;
import cn.dratalix.android.R;

import com.altetor.action.getLikeAction;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.json.response.getLikeMOBJson;
import com.altetor.net.TaskConstants;
import com.altetor.util.Log;

import java.util.ArrayList;

public class CharacterMerchantNewActivity extends AltetorBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	EditText searchEdit;
	ListView list;
	ArrayList<MERCHANTLIST> array;
	/**
	 * Kept apart from array, which searches clear, so the caller's list can be shown again when
	 * the search text is emptied.
	 */
	ArrayList<MERCHANTLIST> tempAarray;
	CharacterMerchantListAdapter adapter;

	public static void startActivity(Activity act, ArrayList<MERCHANTLIST> array) {
		Intent in = new Intent();
		in.setClass(act, CharacterMerchantNewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("arrayList", array);
		in.putExtras(bundle);
		act.startActivityForResult(in, 100);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.character_merchant);
		initTop("");
		list = (ListView) findViewById(R.id.listInfo);
		// No list is passed while the nearby malls are not loaded: the list starts empty.
		array = (ArrayList<MERCHANTLIST>) getIntent().getExtras().getSerializable("arrayList");
		if (array == null) array = new ArrayList<MERCHANTLIST>();
		tempAarray = new ArrayList<MERCHANTLIST>();
		tempAarray.addAll(array);
		adapter = new CharacterMerchantListAdapter(mContext, array, this);
		list.setOnItemClickListener(this);

		list.setAdapter(adapter);

		searchEdit = (EditText) findViewById(R.id.character_edit);
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				requestSeach(s.toString());
			}
		});

	}

	/**
	 * Runs after every edit. Non-empty text sends a search; empty text restores the caller's list
	 * from the backup without a request.
	 */
	public void requestSeach(String search) {
		Log.i("UI", search + "  " + tempAarray.size());
		// A search still in flight is for text no longer in the field, so its reply is dropped.
		cancelTask();
		if (search.length() >= 1) {
			this.RequstTask(TaskConstants.getLikeMerchantOrBrand, new getLikeAction(app.userInfo, search, 1));
		} else {
			array.clear();
			array.addAll(tempAarray);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		switch (flags) {
		case TaskConstants.getLikeMerchantOrBrand:
			getLikeMOBJson json = (getLikeMOBJson) obj;
			array.clear();
			// With no matches, an "other mall" row with id 0 is added, so the user can still pick
			// something and close the screen.
			if (json.likelists.size() == 0) {
				MERCHANTLIST other = new MERCHANTLIST();
				other.setName("其他商场");
				other.setMerchantId(0);
				json.likelists.add(other);
			}
			array.addAll(json.likelists);
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void onClick(View arg0) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Takes the row from the adapter, so the pick matches what is shown even after search
		// results replace the list.
		MERCHANTLIST merchant = (MERCHANTLIST) parent.getAdapter().getItem(position);

		if (merchant.getMerchantId() == 0) {
			// 其他商店时
			Intent intent = new Intent();
			intent.putExtra("merchantId", merchant.getMerchantId() + "");
			intent.putExtra("merchantName", "其他商场");
			intent.putExtra("brandId", 0);
			intent.putExtra("brandName", "其他品牌");

			setResult(100, intent);
			finish();
		} else {
			CharacterBrandActivity.startActivity(this, merchant.getMerchantId(), merchant.getName());
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 100 from the brand screen carries the final choice; it is forwarded unchanged and
		// this screen closes too.
		if (requestCode == 100 && resultCode == 100) {
			setResult(100, data);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
