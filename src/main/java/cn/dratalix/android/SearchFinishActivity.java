/*
 * Shows search results for one key as two paged lists, merchants (type "1") and brands (type "2"),
 * switched by two buttons over a ViewFlipper. onCreate reads the key and type from the intent,
 * wires both lists and asks for page 1 of the initial type. The other tab's first page is
 * requested only when its button is first clicked. Every reply passes through onTaskComplete,
 * which picks the target list by the reply's search type, advances that tab's page counter and
 * replaces or appends rows. A failed first page shows the tab's full error view, and tapping it
 * reloads from page 1; a failed later page puts error text in the list footer.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.altetor.action.searchAction;
import com.altetor.adapter.SearchPinPaiFinishAdapter;
import com.altetor.adapter.SearchShangChangFinishAdapter;
import com.altetor.bean.data.BRANDLIST;
import com.altetor.bean.data.MERCHANTLIST;
import com.altetor.json.response.searchJson;
import com.altetor.net.TaskConstants;
import com.altetor.util.Log;
import com.altetor.view.unitList.DrawList;

import java.util.ArrayList;

public class SearchFinishActivity extends AltetorBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	ViewFlipper viewFlipper;
	Button shangchangButton, pinpaiButton;
	DrawList shangchangDrawList, pinpaiDrawList;
	SearchPinPaiFinishAdapter PinpaiAdapter;
	SearchShangChangFinishAdapter shangChangAdapter;
	ArrayList<MERCHANTLIST> merchantlists;
	ArrayList<BRANDLIST> brandlists;
	View shangchang_error_view, shangchang_loading_view;
	View pinpai_error_view, pinpai_loading_view;
	/**
	 * Last reply received; the load methods read its page and totlePage, so they must run only
	 * after onTaskComplete has stored it.
	 */
	searchJson seach;
	private String searchKey, searchTypeString;

	/**
	 * True until that tab's first request has been sent; onCreate clears the flag of the initial
	 * tab.
	 */
	boolean isFristShangChang = true, isFristPinPai = true;
	/**
	 * Next page to request for each tab, set to the reply's page plus one after each success and
	 * reset to 1 by Refresh.
	 */
	int shangchangPage = 1, pinPaiPage = 1;
	int shangchangTotalPage = 1, pinPaiTotalPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_view3);
		initView();

		viewFlipper = (ViewFlipper) findViewById(R.id.search_view3_viewflipper);

		// The type must be "1" or "2" for onCreate to start a request; it is also sent with every
		// later request and is overwritten by the tab buttons.
		searchKey = getIntent().getStringExtra("searchKey");
		searchTypeString = getIntent().getStringExtra("searchKeyType");

		merchantlists = new ArrayList<MERCHANTLIST>();
		shangChangAdapter = new SearchShangChangFinishAdapter(merchantlists,
				mContext, this);
		shangchangDrawList = (DrawList) findViewById(R.id.search_finish_shangchang_list);
		shangchangDrawList.setOnItemClickListener(this);
		shangchangDrawList.setAdapter(shangChangAdapter);
		shangchangDrawList.setButtomOnClickListener(listButtomListener);

		brandlists = new ArrayList<BRANDLIST>();
		pinpaiDrawList = (DrawList) findViewById(R.id.search_finish_pinpai_list);
		pinpaiDrawList.setOnItemClickListener(this);
		PinpaiAdapter = new SearchPinPaiFinishAdapter(brandlists, mContext,this);
		pinpaiDrawList.setAdapter(PinpaiAdapter);
		pinpaiDrawList.setButtomOnClickListener(listButtomListener2);

		shangchangButton = (Button) findViewById(R.id.search_view3_shangchang_bt);
		shangchangButton.setOnClickListener(this);
		pinpaiButton = (Button) findViewById(R.id.search_view3_pinpai_bt);
		pinpaiButton.setOnClickListener(this);

		initTop(searchKey);
		rightTitleButton.setVisibility(View.INVISIBLE);

		if (searchTypeString.equals("1")) {
			// Clearing the flag here keeps a later click on this tab from sending a second
			// first-page request.
			isFristShangChang = false;
			shangchangButton.setSelected(true);
			viewFlipper.setDisplayedChild(0);
			RequstTask(TaskConstants.search, new searchAction(app.userInfo, searchKey,
					searchTypeString, shangchangPage));

		} else if (searchTypeString.equals("2")) {
			pinpaiButton.setSelected(true);
			isFristPinPai = false;
			viewFlipper.setDisplayedChild(1);
			RequstTask(TaskConstants.search, new searchAction(app.userInfo, searchKey,
					searchTypeString, pinPaiPage));
		}
	}

	public void initView() {
		shangchang_loading_view = findViewById(R.id.gj_shangchang_waiting);
		shangchang_error_view = findViewById(R.id.gj_shangchang_error);
		// Both error views call Refresh, which reloads whichever tab is selected, not necessarily
		// the one whose view was tapped.
		shangchang_error_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Refresh();
			}
		});

		pinpai_loading_view = findViewById(R.id.gj_pinpai_waiting);
		pinpai_error_view = findViewById(R.id.gj_pinpai_error);
		pinpai_error_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Refresh();
			}
		});

	}

	@Override
	public void page2Error(int falgs) {
		// The list that gets the footer error is chosen by the selected tab button.
		if (shangchangButton.isSelected()) {
			// The counter still points to the page that failed, so the footer retry asks for it again.
			shangchangDrawList.setViewGone(0);
			shangchangDrawList.coTextView.setText(getResources().getString(
					R.string.list_buttom_content_error));
		} else {
			pinpaiDrawList.setViewGone(0);
			pinpaiDrawList.coTextView.setText(getResources().getString(
					R.string.list_buttom_content_error));
		}
	}

	@Override
	protected void Refresh() {
		if (shangchangButton.isSelected()) {
			shangchang_error_view.setVisibility(View.GONE);
			shangchang_loading_view.setVisibility(View.VISIBLE);
			shangchangDrawList.setButtomOnClickListener(listButtomListener);
			// With the counter back at 1, onTaskComplete hides the full-screen views and the load
			// method clears the old rows.
			shangchangPage = 1;
			RequstTask(TaskConstants.search, new searchAction(app.userInfo, searchKey,
					searchTypeString, shangchangPage));

		} else {
			pinpai_error_view.setVisibility(View.GONE);
			pinpai_loading_view.setVisibility(View.VISIBLE);
			pinpaiDrawList.setButtomOnClickListener(listButtomListener2);
			pinPaiPage = 1;
			RequstTask(TaskConstants.search, new searchAction(app.userInfo, searchKey,
					searchTypeString, pinPaiPage));

		}
	}

	@Override
	public void onClick(View v) {
		if (v == shangchangButton) {
			// The search type follows the tab now shown, so footer requests and onTaskError act on
			// this tab.
			searchTypeString = "1";

			if (isFristShangChang) {
				shangchang_loading_view.setVisibility(View.VISIBLE);
				isFristShangChang = false;
				RequstTask(TaskConstants.search, new searchAction(app.userInfo, searchKey,
						searchTypeString, shangchangPage));
			}
			shangchangButton.setSelected(true);
			pinpaiButton.setSelected(false);
			viewFlipper.setDisplayedChild(0);
		} else if (v == pinpaiButton) {
			searchTypeString = "2";

			if (isFristPinPai) {
				pinpai_loading_view.setVisibility(View.VISIBLE);
				isFristPinPai = false;
				RequstTask(TaskConstants.search, new searchAction(app.userInfo,
						searchKey, searchTypeString, pinPaiPage));
			}
			pinpaiButton.setSelected(true);
			shangchangButton.setSelected(false);
			viewFlipper.setDisplayedChild(1);
		}
	}

	public void loadShangChnag(ArrayList<MERCHANTLIST> merchantlists, int total) {
		changeListButtom(seach.page, seach.totlePage, shangchangDrawList);
		Log.i("商场进来了么" + merchantlists.size());
		shangchangTotalPage = total;
		// Page 1 replaces the rows already loaded; later pages are appended.
		if (seach.page == 1) this.merchantlists.clear();
		this.merchantlists.addAll(merchantlists);
		this.shangChangAdapter.notifyDataSetChanged();
	}

	public void loadPinPai(ArrayList<BRANDLIST> brandlists, int total) {
		changeListButtom(seach.page, seach.totlePage, pinpaiDrawList);
		pinPaiTotalPage = total;
		if (seach.page == 1) this.brandlists.clear();
		this.brandlists.addAll(brandlists);
		this.PinpaiAdapter.notifyDataSetChanged();
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		try {
			// A reply that is not a searchJson fails the cast and reaches onTaskError through the
			// catch.
			seach = (searchJson) obj;
			// A nonzero res is shown and handled as a failed request; nothing is loaded.
			if (seach.res != 0) {
				showToastDialog(seach.resText);
				onTaskError(flags);
				return;
			}

			// The target list is chosen by the search type the reply names, so a reply that
			// arrives after a tab switch still lands in the list it was asked for.
			if ("1".equals(seach.searchString)) {
				// Checked before the counter advances, so only a first-page reply hides the
				// full-screen views. Example: a page 1 reply with the counter at 1 hides them and
				// sets the counter to 2, which the next footer request asks for.
				if (shangchangPage == 1) {
					shangchang_error_view.setVisibility(View.GONE);
					shangchang_loading_view.setVisibility(View.GONE);
				}
				shangchangPage = seach.page + 1;
				
				loadShangChnag(seach.merchantlists, seach.totlePage);
			} else {
				if (pinPaiPage == 1) {
					pinpai_error_view.setVisibility(View.GONE);
					pinpai_loading_view.setVisibility(View.GONE);
				}
				pinPaiPage = seach.page + 1;
				
				loadPinPai(seach.brandlists, seach.totlePage);
			}
			Log.i(shangchangPage + "   page  " + pinPaiPage
					+ "  search.page " + seach.page);

		} catch (Exception e) {
			e.printStackTrace();
			this.onTaskError(flags);
		}
	}

	@Override
	public void onTaskError(int flags) {
		// A tab whose counter is still 1 has no rows yet, so its full-screen error view replaces
		// the loading view.
		if (searchTypeString.equals("1")) {
			if (shangchangPage == 1) {
				shangchang_error_view.setVisibility(View.VISIBLE);
				shangchang_loading_view.setVisibility(View.GONE);
			}
		} else {
			if (pinPaiPage == 1) {
				pinpai_error_view.setVisibility(View.VISIBLE);
				pinpai_loading_view.setVisibility(View.GONE);
			}
		}
		// A counter of 2 or more means a page has already loaded, so the failure came from a
		// footer request and goes to page2Error instead.
		if (shangchangButton.isSelected()) {
			if (shangchangPage >= 2)
				page2Error(flags);
		} else {
			if (pinPaiPage >= 2)
				page2Error(flags);
		}
	}

	@Override
	public void ListButtomRequest() {
		shangchangDrawList.setViewGone(1);
		// The merchant counter already points one past the last page loaded, so this asks for the
		// next page.
		RequstTask(TaskConstants.search, new searchAction(app.userInfo, searchKey,
				searchTypeString, shangchangPage));
	}

	@Override
	public void ListButtomRequest2() {
		pinpaiDrawList.setViewGone(1);
		// Same as the merchant footer, using the brand counter.
		RequstTask(TaskConstants.search, new searchAction(app.userInfo, searchKey,
				searchTypeString, pinPaiPage));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item's type decides which detail screen opens, so one handler serves both lists.
		Object object = parent.getAdapter().getItem(position);
		if (object instanceof MERCHANTLIST) {
			MERCHANTLIST li = (MERCHANTLIST) object;

			ShangChangDetailsActivity.startActivityShangChang(
					li.getMerchantId(), this);
		} else if (object instanceof BRANDLIST) {
			BRANDLIST brand = (BRANDLIST) object;
			// Brand ids are held as strings and parsed to int for the detail screen.
			PinPaiDetailsActivity.startActivityAction(
					Integer.parseInt(brand.getBrandId()), this);
		}
	}
}
