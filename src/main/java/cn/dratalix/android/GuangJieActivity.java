/*
 * Browse screen with two pages in a ViewFlipper. One page is a paged mall list filtered by area
 * and sort order; the other is a brand-category list loaded the first time its tab opens. Every
 * request goes through RequstTask and comes back in onTaskComplete or onTaskError, switched on the
 * task flag. A new area, returned from DianListActivity, or a new sort order resets the mall list
 * and reloads page 1. The "more" footer loads page + 1 from the value changeListButtom stored.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.altetor.action.getAreaListAction;
import com.altetor.action.getBrandTypeListAction;
import com.altetor.action.getMerchantListlAction;
import com.altetor.adapter.PinPaiAdapter;
import com.altetor.adapter.ShangChangAdapter;
import com.altetor.bean.data.AREALIST;
import com.altetor.bean.data.BRANDLIST;
import com.altetor.bean.data.BRANDTYPELIST;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.data.Constants;
import com.altetor.json.response.getAreaListJsonNew;
import com.altetor.json.response.getBrandTypeListJson;
import com.altetor.json.response.getMerchantListNew;
import com.altetor.listener.DialogCancleInterface;
import com.altetor.net.TaskConstants;
import com.altetor.view.SpinnerDialog;
import com.altetor.view.unitList.DrawList;

import java.util.ArrayList;

/**
 * 逛街：商场（按商圈和排序方式，分页）和品牌（按分类）两页
 */
public class GuangJieActivity extends AltetorBaseActivity implements View.OnClickListener {
	/** 排序方式列表（R.array.shangchangMoRen）各项对应的ORDERTYPE */
	private static final int[] ORDER_TYPES = { 2, 3, 1 };
	ViewFlipper flipper;
	DrawList mallList, brandList;
	View mallWaiting, mallError, brandWaiting, brandError;
	View leftLine, rightLine;
	Button areaButton, orderButton;
	ArrayList<AREALIST> areas;
	SpinnerDialog orderDialog;
	/**
	 * areaId 0 is sent until an area is picked. orderType 1 is the code ORDER_TYPES gives the
	 * third sort entry.
	 */
	int areaId, orderType = 1;
	/**
	 * Set before the first brand request so later tab switches do not refetch; after a failure,
	 * only the error view retries.
	 */
	boolean brandsLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guangjie);
		flipper = (ViewFlipper) findViewById(R.id.guangjie_viewFlipper);
		findViewById(R.id.guangjie_title_left_layout).setOnClickListener(this);
		findViewById(R.id.guangjie_title_right_layout).setOnClickListener(this);
		findViewById(R.id.guangjie_title_right_search_layout).setOnClickListener(this);
		leftLine = findViewById(R.id.guangjie_title_left_line);
		rightLine = findViewById(R.id.guangjie_title_right_line);
		areaButton = (Button) findViewById(R.id.guangjie_spinner_area_bt);
		areaButton.setOnClickListener(this);
		orderButton = (Button) findViewById(R.id.guangjie_spinner_ordy_bt);
		orderButton.setOnClickListener(this);
		mallWaiting = findViewById(R.id.gj_shangchang_waiting);
		mallError = findViewById(R.id.gj_shangchang_error);
		mallError.setOnClickListener(this);
		brandWaiting = findViewById(R.id.gj_pinpai_waiting);
		brandError = findViewById(R.id.gj_pinpai_error);
		brandError.setOnClickListener(this);

		AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object unit = parent.getAdapter().getItem(position);
				// Mall items are the ShangChangAdapter units added in onTaskComplete, each
				// carrying its MERCHANTLIST; any other item is ignored.
				if (unit instanceof ShangChangAdapter) {
					ShangChangDetailsActivity.startActivityShangChang(
							((ShangChangAdapter) unit).merchantlist.getMerchantId(), GuangJieActivity.this);
				}
			}
		};
		mallList = (DrawList) findViewById(R.id.guangjie_shangchang_drawList);
		mallList.setAdapter();
		mallList.setButtomOnClickListener(listButtomListener);
		mallList.setOnItemClickListener(itemListener);
		brandList = (DrawList) findViewById(R.id.guangjie_pinpai_drawList);
		brandList.setAdapter();
		// The brand list has no paging, so its "more" footer is removed up front.
		brandList.removeFooterView();
		loadMalls();
	}

	/** 按当前的商圈和排序方式重新加载商场 */
	private void loadMalls() {
		// Resets the footer, re-attaches the "more" handler and hides the error view before asking
		// for page 1 with the current areaId and orderType.
		mallList.removeFooterView();
		mallList.requestAgain();
		mallList.setButtomOnClickListener(listButtomListener);
		mallError.setVisibility(View.GONE);
		mallWaiting.setVisibility(View.VISIBLE);
		requestMalls(1);
	}

	private void requestMalls(int page) {
		// Also sends the last position stored in Constants.mLongitude and Constants.mLatitude.
		RequstTask(TaskConstants.getMerchantList, new getMerchantListlAction(app.userInfo, page, areaId, orderType,
				Constants.mLongitude, Constants.mLatitude));
	}

	private void loadBrands() {
		brandError.setVisibility(View.GONE);
		brandWaiting.setVisibility(View.VISIBLE);
		RequstTask(TaskConstants.getBrandTypeList, new getBrandTypeListAction(app.userInfo));
	}

	@Override
	public void ListButtomRequest() {
		// Puts the footer in state 1 while the next page loads. page is the last page the server
		// reported, so after page 1 this asks for page 2.
		mallList.setViewGone(1);
		requestMalls(page + 1);
	}

	@Override
	public void onClick(View v) {
		// Views tagged with a brand-category or brand bean are handled before the id switch.
		Object tag = v.getTag();
		if (tag instanceof BRANDTYPELIST) {
			BRANDTYPELIST type = (BRANDTYPELIST) tag;
			Intent in = new Intent(this, TypeZimuListActivity.class);
			in.putExtra("type", type.getTypeIdString());
			in.putExtra("title", type.getTypeNameString());
			startActivity(in);
			return;
		}
		if (tag instanceof BRANDLIST) {
			// getTypeId must hold a number, because parseInt throws otherwise.
			PinPaiDetailsActivity.startActivityAction(Integer.parseInt(((BRANDLIST) tag).getTypeId()), this);
			return;
		}
		switch (v.getId()) {
		case R.id.guangjie_title_left_layout:
			flipper.setDisplayedChild(0);
			leftLine.setVisibility(View.VISIBLE);
			rightLine.setVisibility(View.INVISIBLE);
			break;
		case R.id.guangjie_title_right_layout:
			flipper.setDisplayedChild(1);
			leftLine.setVisibility(View.INVISIBLE);
			rightLine.setVisibility(View.VISIBLE);
			if (!brandsLoaded) {
				brandsLoaded = true;
				loadBrands();
			}
			break;
		case R.id.guangjie_title_right_search_layout:
			SearchActivity.startActivitySearch(0, "", this);
			break;
		case R.id.guangjie_spinner_area_bt:
			// Areas are fetched only once. The reply opens the picker from onTaskComplete, and
			// later taps open it straight away.
			if (areas == null) {
				startWaitDialog("提示", "正在获取商圈", true);
				RequstTask(TaskConstants.getAreaList, new getAreaListAction(app.userInfo));
			} else {
				pickArea();
			}
			break;
		case R.id.guangjie_spinner_ordy_bt:
			pickOrder();
			break;
		case R.id.gj_shangchang_error:
			loadMalls();
			break;
		case R.id.gj_pinpai_error:
			loadBrands();
			break;
		default:
			break;
		}
	}

	/** 商圈在DianListActivity中选择，选中的商圈以结果101返回 */
	private void pickArea() {
		Intent in = new Intent(this, DianListActivity.class);
		// Mode 4 makes DianListActivity list areas. onActivityResult checks only the result code,
		// not request code 101.
		in.putExtra("type", 4);
		in.putExtra("array", areas);
		startActivityForResult(in, 101);
	}

	private void pickOrder() {
		if (orderDialog == null) {
			orderDialog = new SpinnerDialog(this, new DialogCancleInterface() {
				@Override
				public void dialogCancel() {
				}
			});
			orderDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Remembers the choice so the dialog can mark it next time, then maps position
					// to the sort code: 0 sends 2, 1 sends 3 and 2 sends 1.
					orderDialog.morenPosition = position;
					orderDialog.dismiss();
					orderType = ORDER_TYPES[position];
					orderButton.setText((String) parent.getAdapter().getItem(position));
					loadMalls();
				}
			});
			orderDialog.rightButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderDialog.cancel();
				}
			});
		}
		orderDialog.setTypeView(SpinnerDialog.ARED, null, null, 0);
		orderDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 101 carries an area; any other result leaves the filter as it was.
		if (resultCode == 101) {
			AREALIST area = (AREALIST) data.getSerializableExtra("area");
			areaId = area.areaId;
			areaButton.setText(area.name);
			loadMalls();
		}
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		// Does not call super, so each list's own waiting and error views are handled here per
		// flag.
		finishWaitDialog();
		switch (flags) {
		case TaskConstants.getMerchantList:
			getMerchantListNew malls = (getMerchantListNew) obj;
			mallWaiting.setVisibility(View.GONE);
			if (malls.res != 0) {
				showToastDialog(malls.resText);
				// A refusal is treated like a network failure, so the mall page shows its error
				// view or the footer error line.
				onTaskError(flags);
				return;
			}
			for (MERCHANTLIST merchant : malls.merchantListarray) {
				ShangChangAdapter unit = new ShangChangAdapter(this);
				unit.setJson(merchant, this);
				mallList.add(unit);
			}
			changeListButtom(malls.page, malls.totlePage, mallList);
			break;
		case TaskConstants.getAreaList:
			getAreaListJsonNew areaJson = (getAreaListJsonNew) obj;
			if (areaJson.res != 0) {
				showToastDialog(areaJson.resText);
				// A failed area fetch leaves areas null, so the next tap on the area button asks
				// again.
				return;
			}
			areas = areaJson.list;
			pickArea();
			break;
		case TaskConstants.getBrandTypeList:
			getBrandTypeListJson types = (getBrandTypeListJson) obj;
			brandWaiting.setVisibility(View.GONE);
			if (types.res != 0) {
				showToastDialog(types.resText);
				brandError.setVisibility(View.VISIBLE);
				return;
			}
			// Cleared first so a retry from the error view does not duplicate categories.
			brandList.removeAll();
			for (BRANDTYPELIST type : types.listArrayList) {
				PinPaiAdapter unit = new PinPaiAdapter(this);
				unit.setJson(type, this);
				brandList.add(unit);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTaskError(int flags) {
		finishWaitDialog();
		// When a later page fails with malls already shown, they stay and the footer becomes an
		// error line. Otherwise the failing page shows its error view, and other tasks only toast.
		if (flags == TaskConstants.getMerchantList && page > 1 && mallList.getCount() > 0) {
			mallList.setViewGone(0);
			mallList.coTextView.setText(getResources().getString(R.string.list_buttom_content_error));
		} else if (flags == TaskConstants.getMerchantList) {
			mallWaiting.setVisibility(View.GONE);
			mallError.setVisibility(View.VISIBLE);
		} else if (flags == TaskConstants.getBrandTypeList) {
			brandWaiting.setVisibility(View.GONE);
			brandError.setVisibility(View.VISIBLE);
		} else {
			showToastDialog(getResources().getString(R.string.net_erro));
		}
	}
}
