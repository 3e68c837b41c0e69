/*
 * Adapter over a caller-supplied list of userLogoutCouponListBean, one row each with a title and
 * an icon. The list is kept by reference, so the caller's later changes show after
 * notifyDataSetChanged.
 */
package cn.dratalix.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetor.bean.data.userLogoutCouponListBean;
import com.altetor.view.ImageDownloader;

import java.util.ArrayList;

/**
 * 我的消息：关注的商场、品牌的新活动，看过的标题变灰
 */
public class PushGuanZhuAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<userLogoutCouponListBean> array;

	public PushGuanZhuAdapter(Context context, ArrayList<userLogoutCouponListBean> array) {
		this.context = context;
		this.array = array;
	}

	@Override
	public int getCount() {
		// The list is set only in the constructor and is never null-checked, so the caller must
		// pass a non-null list.
		return array.size();
	}

	@Override
	public Object getItem(int position) {
		return array.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled row is reused as is; the title, its color and the icon are all rebound
			// below, so nothing from the old item remains.
			view = LayoutInflater.from(context).inflate(R.layout.my_info_item, null);
		}
		userLogoutCouponListBean bean = array.get(position);
		TextView title = (TextView) view.findViewById(R.id.my_info_item_title);
		title.setText(bean.getTitle());
		// Read items get gray 0xff999999 and unread ones the darker 0xff333333, both ARGB with
		// full alpha.
		title.setTextColor(bean.isKanGuo() ? 0xff999999 : 0xff333333);
		// The shared downloader's placeholder is set before each row's download, because other
		// screens change it.
		ImageDownloader.getInstance(context).defout_ResourceId = R.drawable.item_defout_icon;
		ImageDownloader.getInstance(context).download(bean.getImg(),
				(ImageView) view.findViewById(R.id.my_info_item_icon));
		return view;
	}
}
