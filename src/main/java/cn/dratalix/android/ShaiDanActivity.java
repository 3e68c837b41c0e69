/*
 * Loads shared photos from recShareList and lays them out as a two-column wall. Page 1 clears both
 * columns, each item goes into whichever column is shorter, and the more view asks for page + 1
 * until the last page. To post a photo, the user takes a camera shot into a fixed file or picks
 * one from the gallery, and its path goes to UploadPicActivity. Posting and the personal list both
 * need a stored password. Clicks on cells, buttons and the dialog's two entries all come through
 * onClick.
 */
package cn.dratalix.android;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetor.action.recShareListAction;
import com.altetor.bean.data.SHARELIST;
import com.altetor.data.Constants;
import com.altetor.json.response.recShareListResponse;
import com.altetor.net.TaskConstants;
import com.altetor.util.EUtil;
import com.altetor.view.ImageDownloader;

import java.io.File;

/**
 * 晒单：大家的晒单分页显示成两列的图片墙；拍照或从相册选图发布晒单，“我的”是自己的晒单
 */
public class ShaiDanActivity extends AltetorBaseActivity implements View.OnClickListener {
	/**
	 * Request codes for startActivityForResult; onActivityResult also handles request code 100
	 * when it comes back with result 100.
	 */
	private static final int CAMERA = 1, GALLERY = 2;

	/**
	 * The first two children of like_ll, in order; index i is paired with heights[i].
	 */
	private LinearLayout[] columns;
	/**
	 * Running sum of image heights per column, used to choose the shorter column; reset together
	 * with the columns on page 1.
	 */
	private int[] heights = new int[2];
	private View more;
	private Dialog popu;
	/**
	 * Set just before the camera starts, so onActivityResult can pass the photo's path on.
	 */
	private File cameraFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaidan);
		LinearLayout wall = (LinearLayout) findViewById(R.id.like_ll);
		columns = new LinearLayout[] { (LinearLayout) wall.getChildAt(0), (LinearLayout) wall.getChildAt(1) };
		more = findViewById(R.id.shaidan_more);
		more.setOnClickListener(this);
		findViewById(R.id.shaidan_goGeren).setOnClickListener(this);
		findViewById(R.id.shaidan_title_xiangji).setOnClickListener(this);
		Refresh();
	}

	@Override
	protected void Refresh() {
		RequstTask(TaskConstants.recShareList, new recShareListAction(app.userInfo, 1));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shaidan_more:
			// Asks for the page after the one onTaskComplete last stored.
			RequstTask(TaskConstants.recShareList, new recShareListAction(app.userInfo, page + 1));
			break;
		// Cells are tagged with their SHARELIST in addCell.
		case R.id.wall_fall_item_layout:
			ShaiDanDetailsActivity.startActivity(this, (SHARELIST) v.getTag());
			break;
		case R.id.shandai_popu_camore:
			popu.dismiss();
			// EUtil.createImageFile runs before the capture; the camera is told to write to
			// shaidan.jpg under Constants.filePath.
			EUtil.createImageFile(this);
			cameraFile = new File(Constants.filePath, "shaidan.jpg");
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(cameraFile)), CAMERA);
			break;
		case R.id.shandai_popu_pic:
			popu.dismiss();
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), GALLERY);
			break;
		case R.id.shaidan_goGeren:
			if (loggedIn()) {
				MyShaiDanActivity.startActivity(this);
			}
			break;
		case R.id.shaidan_title_xiangji:
			if (loggedIn()) {
				// 在tab里的界面用主界面显示对话框
				popu = new Dialog(getParent() != null ? getParent() : this, R.style.MMTheme_DataSheet);
				popu.setContentView(R.layout.shaidan_popu);
				popu.findViewById(R.id.shandai_popu_camore).setOnClickListener(this);
				popu.findViewById(R.id.shandai_popu_pic).setOnClickListener(this);
				popu.show();
			}
			break;
		}
	}

	/** 我的晒单和发布晒单要先登录 */
	private boolean loggedIn() {
		if (TextUtils.isEmpty(app.userInfo.getPassWord())) {
			showToastDialog("请先登录");
			return false;
		}
		return true;
	}

	@Override
	public void onTaskComplete(int flags, Object obj) {
		// Only recShareList replies touch the wall; the base completion still runs for every flag.
		if (flags == TaskConstants.recShareList) {
			recShareListResponse json = (recShareListResponse) obj;
			if (isRequstOk(json.res, json.resText)) {
				if (json.page == 1) {
					for (int i = 0; i < columns.length; i++) {
						columns[i].removeAllViews();
						heights[i] = 0;
					}
				}
				for (SHARELIST share : json.list) {
					addCell(json, share);
				}
				// page and totlePage come from the reply. For example, page 2 of 3 keeps the more
				// view visible, and its next click asks for page 3.
				page = json.page;
				totlePage = json.totlePage;
				more.setVisibility(page < totlePage ? View.VISIBLE : View.GONE);
			}
		}
		super.onTaskComplete(flags, obj);
	}

	/** 图片按半屏宽等比缩放，放进较短的一列 */
	private void addCell(recShareListResponse json, SHARELIST share) {
		View cell = getLayoutInflater().inflate(R.layout.water_fall_item, null);
		// The cell's width comes from the reply's helper, and its height from the compressed
		// image's height and width scaled to that width.
		int width = json.getBitmapWidth(50, Constants.TARGET_WIDTH);
		int height = json.getBitmapHeight(share.getCompressHight(), width, share.getCompressWidth());
		ImageView img = (ImageView) cell.findViewById(R.id.water_fall_item_cell);
		img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		ImageDownloader.getInstance(this).download(share.getCompressImgurl(), img);
		((TextView) cell.findViewById(R.id.water_fall_item_cont)).setText(share.getNikeName() + ":" + share.getImgInfo());
		setAddressText(share.getMerchantName(), share.getBrandName(),
				(TextView) cell.findViewById(R.id.water_fall_item_address));
		((TextView) cell.findViewById(R.id.info)).setText(share.getAssistCount() + "赞");
		cell.setTag(share);
		cell.setOnClickListener(this);
		// Ties go to column 0. For example, heights 300 and 280 put the next cell in column 1,
		// which then grows by the cell's height.
		int c = heights[0] <= heights[1] ? 0 : 1;
		columns[c].addView(cell);
		heights[c] += height;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera result is not read from data; the file chosen before the capture is used.
		if (requestCode == CAMERA && resultCode == RESULT_OK) {
			UploadPicActivity.startActivityGo(this, cameraFile.getPath());
		} else if (requestCode == GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
			UploadPicActivity.startActivityGo(this, path(data.getData()));
		} else if (requestCode == 100 && resultCode == 100) {
			// 发布了晒单或赞过
			Refresh();
		}
	}

	/** 相册返回的图片路径 */
	private String path(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null,
				null);
		// Without a cursor the Uri's own path is used. With a cursor, the first row's DATA column
		// is used, or null if there are no rows, and the cursor is closed either way.
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
