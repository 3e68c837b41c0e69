/*
 * Builds the featured screen from getCommendActivityList: a header with the advert banner and the
 * first running flash sale, then one JingXuanAdapter row per recommended activity. Page 1 replies
 * clear the list and rebuild the header, while later pages from the bottom button only append
 * rows. Clicks on the header, the two top tabs and the rows come through onClick and the item
 * listener. The banner and flash-sale clicks read advertis and limit as loadHeader last set them.
 */
package cn.dratalix.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.action.getCommendActivityListAction;
import com.altetor.adapter.JingXuanAdapter;
import com.altetor.bean.ADVERTIS;
import com.altetor.bean.data.LIMITELIST;
import com.altetor.bean.data.TUIJIANLIST;
import com.altetor.data.Constants;
import com.altetor.json.response.getCommendActivityListJson;
import com.altetor.net.TaskConstants;
import com.altetor.view.ImageDownloader;
import com.altetor.view.unitList.DrawList;

/**
 * 精选：广告、正在进行的秒杀和推荐的活动（分页），顶部可进入个人中心和搜索
 */
public class JingXuanActivity extends AltetorBaseActivity implements View.OnClickListener {
	DrawList list;
	View header, miaoshaLayout;
	ImageView bannerImg, miaoshaIcon;
	TextView miaoshaTitle, miaoshaCount, miaoshaTime;
	/**
	 * First flash sale of the last page-1 reply that had any; read when the flash-sale block is
	 * clicked.
	 */
	LIMITELIST limit;
	/**
	 * Advert from the last page-1 reply that carried one; its web URL is opened when the banner is
	 * clicked.
	 */
	ADVERTIS advertis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jingxuan);
		findViewById(R.id.jingxuan_gr_tab).setOnClickListener(this);
		findViewById(R.id.jingxuan_search_tab).setOnClickListener(this);
		header = getLayoutInflater().inflate(R.layout.jingxuan_header_view, null);
		bannerImg = (ImageView) header.findViewById(R.id.jingxuan_header_icon);
		miaoshaLayout = header.findViewById(R.id.jingxuan_header_miaosha_layout);
		miaoshaLayout.setOnClickListener(this);
		miaoshaIcon = (ImageView) header.findViewById(R.id.jingxuan_header_miaosha_icon);
		miaoshaTitle = (TextView) header.findViewById(R.id.jingxuan_header_miaosha_title_tv);
		miaoshaCount = (TextView) header.findViewById(R.id.jingxuan_header_miaosha_count_tv);
		miaoshaTime = (TextView) header.findViewById(R.id.jingxuan_header_miaosha_time_tv);
		list = (DrawList) findViewById(R.id.jingxuan_list);
		list.addHeaderView(header);
		list.setAdapter();
		list.setButtomOnClickListener(listButtomListener);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only items that are JingXuanAdapter units open a detail page; any other item is
				// ignored.
				Object unit = parent.getAdapter().getItem(position);
				if (unit instanceof JingXuanAdapter) {
					TUIJIANLIST item = ((JingXuanAdapter) unit).getTuijianlist();
					ActionDetailActivity.startActivityAction(item.getItemID(), item.getItemType(),
							JingXuanActivity.this);
				}
			}
		});
		// Asks for page 1 rather than the inherited page field, so the first reply takes the path
		// that clears the list and loads the header.
		RequstTask(TaskConstants.getCommendActivityList, new getCommendActivityListAction(app.userInfo, 1));
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.getCommendActivityList, new getCommendActivityListAction(app.userInfo, 1));
	}

	@Override
	public void ListButtomRequest() {
		list.setViewGone(1);
		RequstTask(TaskConstants.getCommendActivityList, new getCommendActivityListAction(app.userInfo, page + 1));
	}

	@Override
	public void page2Error(int flags) {
		list.setViewGone(0);
		list.coTextView.setText(getResources().getString(R.string.list_buttom_content_error));
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		getCommendActivityListJson json = (getCommendActivityListJson) obj;
		// Any res other than 0 is an error: the message is shown, the base error handling runs and
		// the list is left unchanged.
		if (json.res != 0) {
			showToastDialog(json.resText);
			super.onTaskError(flags);
			return;
		}
		// Only page 1 clears the rows and reloads the header, so a refresh replaces the content
		// while later pages add to it.
		if (json.page == 1) {
			list.removeAll();
			loadHeader(json);
		}
		for (TUIJIANLIST item : json.tuijianlists) {
			JingXuanAdapter unit = new JingXuanAdapter(this);
			// Each unit's id is the row count before it is added, for example 0, 1 and 2 for the
			// first three rows after a clear.
			unit.setId(list.getCount());
			unit.setData(item, json.limitlists.size());
			// list.getCount() == 0 holds only for the first unit added since the list was emptied,
			// so only that unit gets true as the third argument.
			unit.setOnClickListener(this, this, list.getCount() == 0);
			list.add(unit);
		}
		// The bottom row is updated after this page's rows are added, and the base completion runs
		// last.
		changeListButtom(json.page, json.totlePage, list);
		super.onTaskComplete(flags, obj);
	}

	private void loadHeader(getCommendActivityListJson json) {
		// Without an advert the banner gets no click listener here and keeps whatever image it
		// had.
		if (json.advertis != null) {
			advertis = json.advertis;
			bannerImg.setOnClickListener(this);
			ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_big;
			ImageDownloader.getInstance(mContext).download(json.advertis.getImg(), bannerImg);
		}
		// With no running flash sale the block is hidden and limit keeps its earlier value; a
		// hidden block cannot be clicked.
		if (json.limitlists.isEmpty()) {
			miaoshaLayout.setVisibility(View.GONE);
			return;
		}
		limit = json.limitlists.get(0);
		miaoshaLayout.setVisibility(View.VISIBLE);
		miaoshaTitle.setText(limit.getLimitName());
		miaoshaCount.setText("剩余" + limit.getCurCount() + "件");
		miaoshaTime.setText(limit.getLastStrDate());
		// The placeholder is switched to the small icon just before this download; the banner
		// download above used the big one.
		ImageDownloader.getInstance(mContext).defout_ResourceId = R.drawable.item_defout_icon;
		ImageDownloader.getInstance(mContext).download(limit.getNerImgUrl1(), miaoshaIcon);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jingxuan_gr_tab:
			// 个人中心由主界面的“爱尚”tab打开
			getWindow().getDecorView().getRootView().findViewById(R.id.main_wodeaishang_layout)
					.performClick();
			break;
		case R.id.jingxuan_search_tab:
			SearchActivity.startActivitySearch(0, "", this);
			break;
		case R.id.jingxuan_header_icon:
			// 广告的链接在应用里打开
			startActivity(new Intent(this, PushLinkActivity.class).putExtra("push_link", advertis.getWebUrl()));
			break;
		case R.id.jingxuan_header_miaosha_layout:
			Intent in = new Intent(this, MiaoShaActivity.class);
			// The flash sale's id goes under the Constants.LimitId key for MiaoShaActivity.
			in.putExtra(Constants.LimitId, limit.getLimitId());
			startActivity(in);
			break;
		default:
			break;
		}
	}
}
