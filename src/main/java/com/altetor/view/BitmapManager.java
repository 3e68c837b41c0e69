/*
 * Puts images into ImageViews from three tiers in turn: an in-memory map of soft references, a
 * file under Constants.filePath named by the URL-encoded url, and a download on a five-thread
 * pool. imageMap keeps the latest url for each view, so a finished download is shown only if its
 * view still wants that url. Each outcome is reported to mainHandler as what 0 for an image shown
 * and 1 otherwise. Downloaded bitmaps are added to memory and written to external storage as JPEG.
 */
package com.altetor.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.widget.ImageView;

import com.altetor.data.Constants;
import com.altetor.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapManager {
	/**
	 * Weak keys let views be collected, and the download handler compares against this map so
	 * results for a view that has since been given another url are not shown.
	 */
	private Map<ImageView, String> imageMap = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private int defaultImageId;
	/**
	 * Soft references let the runtime clear bitmaps under memory pressure, so containsKey can be
	 * true while get().get() yields null.
	 */
	private final Map<String, SoftReference<Bitmap>> cache;
	private final ExecutorService pool;
	public static BitmapManager manager;

	public static BitmapManager getInstance() { // 管理器

		if (manager == null) {
			manager = new BitmapManager();
		}

		return manager;
	}

	/**
	 * Every loadBitmap call replaces this, and the queued handlers read it only when they run, so
	 * later results go to the most recently passed handler.
	 */
	Handler mainHandler;

	private BitmapManager() { // 私有构造，下载队列
		cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
		// At most five downloads run at once; further jobs wait in the pool's queue.
		pool = Executors.newFixedThreadPool(5);
	}

	public void setDefaultImageId(int id) { // 设置默认图片id
		this.defaultImageId = id;
	}

	/**
	 * Returns null both when the url was never cached and when its soft reference has been
	 * cleared.
	 */
	public Bitmap getBitmapFromCache(String url) { // 根据地址从内存缓存中获取图片
		Bitmap bitmap = null;

		if (cache.containsKey(url)) {

			bitmap = cache.get(url).get();

		}

		return bitmap;
	}

	public void queueJob(final String url, final ImageView imageView) { // 添加到下载队列

		/* Create handler in UI thread. */
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String tag = imageMap.get(imageView);
				Log.i("ljw--Bitmap   loadBitmap 5");
				// A view reused for another url fails this check and the result is reported as
				// what 1 even if the bitmap loaded.
				if (tag != null && tag.equals(url)) { // 说明正确，可以显示图片
					if (msg.obj != null) {
						imageView.setImageBitmap((Bitmap) msg.obj);

						mainHandler.sendMessage(Message.obtain(mainHandler, 0));
					} else {
						imageView.setImageResource(defaultImageId);
						Log.d(null, "fail " + url);
						mainHandler.sendMessage(Message.obtain(mainHandler, 1));
					}
				} else {

					mainHandler.sendMessage(Message.obtain(mainHandler, 1));
				}

			}
		};

		/* Add job to pool. */
		pool.execute(new Runnable() {
			public void run() {

				Bitmap bmp = downloadBitmap(url);

				Log.i("ljw", "ljw--Bitmap   loadBitmap 4= bitmap" + bmp);

				Message message = Message.obtain();
				message.obj = bmp;

				Log.i("ljw", "Item downloaded: " + url);
				// 弄到图片后，判断UI元素是否在队列中..

				handler.sendMessage(message);

			}
		});

	}

	/**
	 * The url is recorded for the view before any lookup so that later downloads can be checked
	 * against it. A disk hit is promoted into memory, and cache and disk hits report what 0 at
	 * once. Only when both miss is the default image shown and a download queued, and that
	 * download reports later through queueJob's handler.
	 */
	public void loadBitmap(String url, ImageView imageView, Handler han) { // 加载图片，如果没有下载，则先显示默认设置的图片

		mainHandler = han;
		imageMap.put(imageView, url);

		Bitmap bitmap = getBitmapFromCache(url);

		Log.i("ljw", "ljw--Bitmap   loadBitmap = bitmap" + bitmap);

		if (bitmap != null) {
			Log.i("ljw", "图片显示正常");
			imageView.setImageBitmap(bitmap);
			mainHandler.sendMessage(Message.obtain(mainHandler, 0));

		} else {
			Bitmap bit = getLocalBitmap(url);
			Log.i("ljw", "ljw--Bitmap   loadBitmap 2= bitmap" + bitmap);
			if (bit != null) {
				imageView.setImageBitmap(bit);
				cache.put(url, new SoftReference<Bitmap>(bit));
				mainHandler.sendMessage(Message.obtain(mainHandler, 0));
			} else {
				Log.i("ljw", "ljw--Bitmap   loadBitmap 3= bitmap" + bitmap);

				imageView.setImageResource(defaultImageId);
				queueJob(url, imageView);

			}
		}
	}

	private Bitmap downloadBitmap(String url) { // 根据url下载图片

		Bitmap bitmap;

		try {
			InputStream inputStream = new BufferedInputStream((InputStream) new URL(url).getContent());
			// Marking with Integer.MAX_VALUE keeps every byte read so far, letting reset return to
			// the start of the response for the byte-array fallback below.
			inputStream.mark(Integer.MAX_VALUE);

			bitmap = BitmapFactory.decodeStream(inputStream);

			Log.i("ljw", "地址和图片是" + url + " = \n" + bitmap);

			if (bitmap != null) {
				cache.put(url, new SoftReference<Bitmap>(bitmap));
			} else {

				// Fallback after decodeStream returns null; it reads the same stream again from its
				// start.
				try {
					inputStream.reset();
					byte[] byteArray = readStream(inputStream);
					if (byteArray != null) {
						bitmap = BitmapFactory.decodeByteArray(byteArray, 0,
								byteArray.length);

					}

					Log.i("ljw", "bitmap = -----" + bitmap);

					if (bitmap != null) {
						cache.put(url, new SoftReference<Bitmap>(bitmap));

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			inputStream.close();

			// Saves under the same URL-encoded name that getLocalBitmap looks up; saveBmpToSd
			// returns early when the bitmap is null.
			saveBmpToSd(bitmap, URLEncoder.encode(url));

		} catch (MalformedURLException e) {
			// A bad url or a read failure yields null, which the handler shows as the default
			// image with what 1.
			bitmap = null;
			e.printStackTrace();
		} catch (IOException e) {
			bitmap = null;
			e.printStackTrace();
		}

		return bitmap;

	}

	/**
	 * Reads to end of stream in 1024-byte chunks and closes the input stream as well as the
	 * buffer.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}

	/**
	 * Minimum free megabytes for saving; because freeSpaceOnSd truncates, 0.9 MB free counts as 0
	 * and saving is skipped.
	 */
	private static int FREE_SD_SPACE_NEEDED_TO_CACHE = 1; // MB

	private static int MB = 1024 * 1024;

	private static int freeSpaceOnSd() {

		StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		// Available blocks times block size, in megabytes, truncated by the int cast: for example,
		// 2500 blocks of 4096 bytes is 10240000 bytes, about 9.77 MB, so it returns 9.
		double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat
				.getBlockSize()) / MB;

		return (int) sdFreeMB;
	}

	private static boolean Exist(String url) { // 判断文件是否存在
		boolean is = false;

		File file = new File(Constants.filePath + "/" + url);

		if (file.exists()) {
			is = true;
		}
		return is;

	}

	/**
	 * Returns null when no file exists under the URL-encoded name, and also when BitmapFactory
	 * cannot decode the file.
	 */
	public static Bitmap getLocalBitmap(String url) { // 如果不存在就返回null
		Bitmap bitmap = null;

		String name = URLEncoder.encode(url);

		if (Exist(name)) {
			bitmap = BitmapFactory.decodeFile(Constants.filePath
					.getAbsolutePath()
					+ "/" + name);
		}

		return bitmap;

	}

	/**
	 * Returns without writing on a null bitmap, less than 1 MB free, storage not mounted or a null
	 * filePath. mkdir creates only the last directory level, and the JPEG quality of 25 makes disk
	 * copies lossy.
	 */
	private static void saveBmpToSd(Bitmap bm, String filename) { // 将图片下载下来，单放到sd下面

		if (bm == null) {
			Log.w("LOG", " trying to savenull bitmap");

			return;
		}

		// 判断sd卡上是否有足够的空间
		if (FREE_SD_SPACE_NEEDED_TO_CACHE > freeSpaceOnSd()) {
			Log.w("LOG", "Low free space onsd, do not cache");
			return;
		}

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			{
				if (Constants.filePath != null) {

					File dirPath = new File(Constants.filePath
							.getAbsolutePath());
					if (!dirPath.exists()) {
						dirPath.mkdir();

					}
					File file = new File(Constants.filePath + "/" + filename);

					try {
						file.createNewFile();

						OutputStream outStream = new FileOutputStream(file);

						bm.compress(Bitmap.CompressFormat.JPEG, 25, outStream);

						outStream.flush();

						outStream.close();

						Log.i("LOG", "Image saved tosd");
					} catch (FileNotFoundException e) {
						Log.w("LOG", "FileNotFoundException");

					} catch (IOException e) {
						Log.w("LOG", "IOException");

					}

				}
			}
		}
	}
}
