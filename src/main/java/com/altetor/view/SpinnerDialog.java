/*
 * Dialog with a single-choice list and two buttons, filled either with category types or with a
 * fixed array of sort options. Callers label the buttons through leftButton and rightButton and
 * set the item listener before setTypeView, which attaches the matching adapter and listener and
 * installs the content view. Calls to cancel notify the DialogCancleInterface given at
 * construction. The inner adapters mark the current choice from the dialog's arrayPosition and
 * morenPosition fields.
 */
package com.altetor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.dratalix.android.R;

import com.altetor.bean.data.AREALIST;
import com.altetor.bean.data.TYPELIST;
import com.altetor.listener.DialogCancleInterface;
import com.altetor.util.Log;

import java.util.ArrayList;

public class SpinnerDialog  extends Dialog{
	public ListView list;
	public Button spinner_ok;
	public Button spinner_cancle;
	private Context mContext;
	View view;
	DialogCancleInterface cancelInterface;
	public static final int SHANGQUAN = 0;
	public static final int ARED = 1;
	
	public static final int SHANGQUANAREA = 2;
	public static final int SHANGCHANGMOREN = 1;
	public ShangChangSpinnerAdatper adatper;
	/**
	 * Row index checked in the category list; the adapter reads it whenever rows are drawn.
	 */
	public int arrayPosition;

	/**
	 * Row index checked in the sort-option list, 2 by default.
	 */
	public int morenPosition = 2;
	
	public boolean isShow;
	
	AdapterView.OnItemClickListener myListener;
	MoRenSpinnerAdatper moRen;
	
	public SpinnerDialog(Context context,DialogCancleInterface cancelInterface) {
		super(context);
		arrayPosition = 0 ;
		this.cancelInterface = cancelInterface;
		mContext = context;
		view = LayoutInflater.from(mContext).inflate(R.layout.show_dialog,
				null);
		spinner_ok = (Button) view
				.findViewById(R.id.spinner_ok);
		spinner_cancle = (Button) view
				.findViewById(R.id.sinppner_cancle);
		list = (ListView) view.findViewById(R.id.spinner_list);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
	}

	@Override
	public void cancel() {
		super.cancel();
		// Runs after the dialog is cancelled; the interface passed to the constructor must be
		// non-null.
		cancelInterface.dialogCancel();
		Log.i("cancel");
	}

	/**
	 * SHANGQUAN shows typeList and ARED shows the sort array; any other value keeps the previous
	 * adapter. The listener stored by setOnItemClickListener is read here, so it must be set
	 * first.
	 */
	public void setTypeView(int type, ArrayList<AREALIST> areaList,ArrayList<TYPELIST> typeList,int typeType) {
		isShow = true;
		Log.i("setTypeView"+arrayPosition);
		if (type == SHANGQUAN) {
			this.setTitle("请选择分类");
			list.setAdapter(getArrayAdapter(typeList,typeType));
		} else if (type == ARED) {
			Log.i("分类---");
			this.setTitle("请选择排序方式");
			list.setAdapter(getArrayStringAdapter(mContext.getResources()
					.getStringArray(R.array.shangchangMoRen)));
		}
		list.setOnItemClickListener(myListener);
         this.setContentView(view);
	}

	
	/**
	 * Returns moRen when it is set; otherwise builds a new adapter from sortNames.
	 */
	private MoRenSpinnerAdatper getArrayStringAdapter(String[] sortNames) {
		if (moRen == null) {
			return new MoRenSpinnerAdatper(mContext, sortNames);
		}
		return moRen;
		
	}

	public ShangChangSpinnerAdatper getAdatper() {
		return adatper;
	}
	
	/**
	 * The first call's list and typeType are kept: later calls return that same adapter even with
	 * different arguments.
	 */
	private ShangChangSpinnerAdatper getArrayAdapter(ArrayList<TYPELIST> typeList,int typeType) {
		if (adatper == null) {
			adatper = new ShangChangSpinnerAdatper(mContext, typeList,typeType);
			return adatper;
		} else {
			return adatper;
		}
	}

	public void leftButton(String string, View.OnClickListener spinnerOkListener) {
		spinner_ok.setText(string);
		spinner_ok.setOnClickListener(spinnerOkListener);
	}

	public void rightButton(String string, View.OnClickListener spinnerCancleListener) {
		spinner_cancle.setText(string);
		spinner_cancle.setOnClickListener(spinnerCancleListener);
	}

	/**
	 * Only stored; it reaches the list at the next setTypeView.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener myListener) {
		this.myListener = myListener;
	}

	class MoRenSpinnerAdatper extends BaseAdapter {
		private Context mContext;
		LayoutInflater layoutInflater;
		String[] type;

		MoRenSpinnerAdatper(Context mContext, String[] type) {

			this.mContext = mContext;
			this.type = type;
			layoutInflater = LayoutInflater.from(this.mContext);
		}

		@Override
		public int getCount() {
			return type.length;
		}

		@Override
		public Object getItem(int position) {
			return type[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout shangQuanItem = null;
			CheckedTextView checkedTextView;
			// A fresh row is inflated on every call and convertView is ignored.
			shangQuanItem = (LinearLayout) layoutInflater.inflate(
					R.layout.show_item, null);
			checkedTextView = (CheckedTextView) shangQuanItem
					.findViewById(R.id.checkTextView);
			checkedTextView.setText(type[position]);
				
				if (position == morenPosition) {
					checkedTextView.setChecked(true);
				}

			return shangQuanItem;
		}
	}

	class ShangChangSpinnerAdatper extends BaseAdapter {
		private Context mContext;
		LayoutInflater layoutInflater;
		ArrayList<TYPELIST> type;
		int typeType;
		ShangChangSpinnerAdatper(Context mContext, ArrayList<TYPELIST> type,int typeType) {

			this.mContext = mContext;
			this.type = type;
			this.typeType = typeType;
			layoutInflater = LayoutInflater.from(this.mContext);
		}

		@Override
		public int getCount() {
			return type.size();
		}

		@Override
		public Object getItem(int position) {
			return type.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
       
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout shangQuanItem = null;
			CheckedTextView checkedTextView;
			shangQuanItem = (LinearLayout) layoutInflater.inflate(
					R.layout.show_item, null);
			TYPELIST typelist = type.get(position);
			checkedTextView = (CheckedTextView) shangQuanItem
					.findViewById(R.id.checkTextView);
			checkedTextView.setText(typelist.name);
			// 是否为当前选中
				if (position == arrayPosition) {
					checkedTextView.setChecked(true);
				}

			return shangQuanItem;
		}
	}
	
}
