/*
 * Shows one of four kinds of list passed in through the launching Intent. The int extra "type" (1
 * to 4) picks which field receives the list, which adapter is installed and which title is shown.
 * A tap is dispatched on the class of the tapped item: a merchant opens its detail screen, a brand
 * opens its detail screen, an MILST entry opens a map at its coordinates, and an area is returned
 * to the caller as the activity result.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.altetor.adapter.AllShangQuanAreaAdapter;
import com.altetor.adapter.SearchPinPaiFinishAdapter;
import com.altetor.bean.data.AREALIST;
import com.altetor.bean.data.BRANDLIST;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.bean.data.MILST;
import com.altetor.view.DetailsItemView;

import java.util.ArrayList;

public class DianListActivity extends AltetorBaseActivity implements AdapterView.OnItemClickListener {
	int type;
	/**
	 * Callers must pass a type of 1 to 4 and a list whose elements match that type, or onCreate's
	 * unchecked cast fails later. The list travels as a Serializable extra, so its elements must
	 * be serializable.
	 */
	public static void startActivityAction(int type, AltetorActivity activity, ArrayList<?> array) {
		Intent intent = new Intent(activity, DianListActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("array", array);
		activity.startActivity(intent);
	}

	/**
	 * Only the list that matches type is filled in onCreate; the other three stay null.
	 */
	ArrayList<MERCHANTLIST> merchantlists;
	ArrayList<BRANDLIST> brandlists;
	ArrayList<MILST> milsts;
	ArrayList<AREALIST> arealists;

	dianMerchantAdapter merchantAdapter;
	SearchPinPaiFinishAdapter pinpaiAdapter;
	NeiMerchantAdapter neiMerchantAdapter;
	AllShangQuanAreaAdapter areaAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dianlist);
		ListView list = (ListView) findViewById(R.id.dian_list);
		// With no "type" extra the default is -1. No branch then matches, so the list gets no
		// adapter and no title is set.
		type = getIntent().getIntExtra("type", -1);
		if (type == 1) {
			merchantlists = (ArrayList<MERCHANTLIST>) getIntent().getSerializableExtra("array");
			merchantAdapter = new dianMerchantAdapter();
			list.setAdapter(merchantAdapter);
			initTop("参与商场");
			rightTitleButton.setVisibility(View.GONE);
		} else if (type == 2) {
			brandlists = (ArrayList<BRANDLIST>) getIntent().getSerializableExtra("array");
			pinpaiAdapter = new SearchPinPaiFinishAdapter(brandlists, mContext, this);
			list.setAdapter(pinpaiAdapter);

			initTop("参与品牌");
			rightTitleButton.setVisibility(View.GONE);
		} else if (type == 3) {
			milsts = (ArrayList<MILST>) getIntent().getSerializableExtra("array");
			neiMerchantAdapter = new NeiMerchantAdapter();
			list.setAdapter(neiMerchantAdapter);
			initTop("参与商家");
			rightTitleButton.setVisibility(View.GONE);
		} else if (type == 4) {
			arealists = (ArrayList<AREALIST>) getIntent().getSerializableExtra("array");
			areaAdapter = new AllShangQuanAreaAdapter(mContext);
			areaAdapter.setArrayList(arealists);
			list.setAdapter(areaAdapter);
			initTop("全部商圈");
			rightTitleButton.setVisibility(View.GONE);
		}
		
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item comes from whichever adapter onCreate installed. Which branch runs
		// depends only on the item's runtime class, so an object of any other class does nothing.
		Object object = parent.getAdapter().getItem(position);
		if (object instanceof MERCHANTLIST) {
			MERCHANTLIST merchant = (MERCHANTLIST) object;
			ShangChangDetailsActivity.startActivityShangChang(merchant.getMerchantId(), this);
		} else if (object instanceof BRANDLIST) {
			BRANDLIST brand = (BRANDLIST) object;
			// Integer.parseInt throws NumberFormatException if the brand id string is not a
			// decimal integer.
			PinPaiDetailsActivity.startActivityAction(Integer.parseInt(brand.getBrandId()), this);
		} else if (object instanceof MILST) {
			MILST merchant = (MILST) object;
			double daodajingdu = merchant.getMapx();
			double daodaweidu = merchant.getMapy();
			// The getMapy value is passed as the first argument and the getMapx value as the
			// second.
			BaiDuMapActivity.StartActivity(daodaweidu, daodajingdu, this);
		}else if(object instanceof AREALIST) {
			AREALIST arealist = (AREALIST) object;
			Intent intent = new Intent();
			intent.putExtra("area", arealist);
			// Returns the chosen area under the "area" extra with result code 101, for a caller
			// that started this screen for a result.
			this.setResult(101, intent);
			finish();
		}

	}

	/**
	 * Backs the type-1 list with merchantlists. getView inflates a new row on every call rather
	 * than reusing convertView, and the item id is simply the position.
	 */
	class dianMerchantAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return merchantlists.size();
		}

		@Override
		public Object getItem(int position) {
			return merchantlists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DetailsItemView view = (DetailsItemView) getLayoutInflater().inflate(R.layout.action_details_item, null);
			view.setView(merchantlists.get(position).getName(), merchantlists.get(position).getAddress());
			return view;
		}
	}

	/**
	 * Does the same as dianMerchantAdapter but for the type-3 list milsts, showing each entry's
	 * name and address.
	 */
	class NeiMerchantAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return milsts.size();
		}

		@Override
		public Object getItem(int position) {
			return milsts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DetailsItemView view = (DetailsItemView) getLayoutInflater().inflate(R.layout.action_details_item, null);
			view.setView(milsts.get(position).getName(), milsts.get(position).getAddress());
			return view;
		}
	}
}
