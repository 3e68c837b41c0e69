/*
 * Reads the "type" and "title" extras and asks for the current page of brands of that type as soon
 * as it is created. A list-bottom request moves page forward by one before asking again, and
 * Refresh asks for the current page once more. On a reply with res 0, onTaskComplete takes page
 * and totlePage from the server, updates the list bottom and appends the brands. Tapping a brand
 * opens PinPaiDetailsActivity with its numeric ID, and the letter side bar callback does nothing.
 */
package cn.dratalix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.altetor.action.getAllBrandsAction;
import com.altetor.bean.data.BRAND;
import com.altetor.json.response.getAllBrands;
import com.altetor.net.TaskConstants;
import com.altetor.view.MySideBar;
import com.altetor.view.TypeZimuAdapter;
import com.altetor.view.unitList.DrawList;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged brand list. Each page from getAllBrands is appended to brandsList.
 */
public class TypeZimuListActivity extends AltetorBaseActivity implements
		MySideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {
	private List<String> data;
	int id;
	private DrawList mainList;
	private MySideBar myView;
	TypeZimuAdapter adapter;
	/**
	 * The adapter holds this same list, so adding to it and calling notifyDataSetChanged makes the
	 * new rows appear.
	 */
	public ArrayList<BRAND> brandsList = new ArrayList<BRAND>();
	getAllBrands allBrands;
	String titleString;
	String type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type_zimu);

		type = getIntent().getStringExtra("type");
		titleString = getIntent().getStringExtra("title");
		RequstTask(TaskConstants.getAllBrands, new getAllBrandsAction(app.userInfo, type, page, 0));
		mainList = (DrawList) findViewById(R.id.mainlist);
		mainList.setButtomOnClickListener(listButtomListener);
		myView = (MySideBar) findViewById(R.id.myview);
		myView.setOnTouchingLetterChangedListener(this);
		data = new ArrayList<String>();
		adapter = new TypeZimuAdapter(TypeZimuListActivity.this, brandsList);
		mainList.setAdapter(adapter);
		mainList.setOnItemClickListener(this);

	}

	@Override
	public void onTouchingLetterChanged(int s) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BRAND brand = (BRAND) parent.getAdapter().getItem(position);
		// The brand ID string is parsed as an int, so a non-numeric ID throws
		// NumberFormatException here.
		PinPaiDetailsActivity.startActivityAction(
				Integer.parseInt(brand.getBreandID()), TypeZimuListActivity.this);

	}

	@Override
	public void ListButtomRequest() {
		// Incrementing before the request moves to the next page, e.g. page 1 asks for page 2.
		mainList.setViewGone(1);
		page++;
		RequstTask(TaskConstants.getAllBrands, new getAllBrandsAction(app.userInfo, type, page, 0));
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getAllBrands, new getAllBrandsAction(app.userInfo, type, page, 0));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title is set again on every resume from the extra read in onCreate.
		initTop(titleString);
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		switch (flags) {
		case TaskConstants.getAllBrands:
			try {
				allBrands = (getAllBrands) obj;
				// A non-zero res shows the server text, goes through the base error path and
				// leaves the list unchanged.
				if (allBrands.res != 0) {
					showToastDialog(allBrands.resText);
					super.onTaskError(flags);
				} else {
					// page and totlePage come from the reply, e.g. page 2 of 5, and
					// changeListButtom uses them to set the list bottom.
					page = allBrands.page;
					totlePage = allBrands.totlePage;
					changeListButtom(allBrands.page,
							allBrands.totlePage, mainList);
					brandsList
							.addAll(allBrands.brandsList);
					adapter.notifyDataSetChanged();
					
					super.onTaskComplete(flags, obj);
				}

			} catch (Exception e) {
				e.printStackTrace();
				super.onTaskError(flags);

			}
			break;

		// Replies with other flags are ignored and not passed on to the base class.
		default:
			break;
		}

		
	}

}
