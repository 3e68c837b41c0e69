/*
 * Shows a bitmap for an image URL through three tiers: an application-wide map of soft references
 * keyed by URL, then a local cache file decoded with power-of-two downsampling, then a network
 * download run on a shared thread pool. The download writes a JPEG copy into the cache file, then
 * posts back through the view's Handler to store the bitmap in the memory map and display it. A
 * placeholder resource id, remembered by the three-argument setImageUrl, is shown while loading or
 * after a failure. The isLoading flag stops a view from starting a second download while one is
 * running.
 */
package com.altetor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.dratalix.android.AltetorApplication;

import com.altetor.data.Constants;
import com.altetor.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.URL;

public class LjwImageView extends ImageView {
	private boolean isLoading;

	private static final String LOG_TAG = LjwImageView.class.getName();
	/**
	 * Created with the view, so it is bound to the looper of the thread that constructs it; the
	 * download's results are posted through it so the view is only touched on that thread.
	 */
	private Handler handler = new Handler();
	private Context mContext;
	/**
	 * Cast in every constructor, so each view must be created with a context whose application is
	 * AltetorApplication, or construction throws ClassCastException.
	 */
	private AltetorApplication app;

	public LjwImageView(Context context) {
		super(context);
		this.mContext = context;
		app = ((AltetorApplication) context.getApplicationContext());
	}

	public LjwImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		app = ((AltetorApplication) context.getApplicationContext());
	}

	public LjwImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		app = ((AltetorApplication) context.getApplicationContext());
	}

	/**
	 * Placeholder drawable id; stays 0 until the three-argument setImageUrl runs with a non-null
	 * file, and 0 means no placeholder is applied.
	 */
	int resource;

	/**
	 * A null cacheFile shows only the default resource and fetches nothing. A memory hit with a
	 * live bitmap returns at once; a cleared soft reference falls through to the file and then to
	 * the network.
	 */
	public void setImageUrl(File cacheFile, String imageUrl,
			int defoutResourceId) {

		if (cacheFile==null) {
			this.setImageResource(defoutResourceId);
		} else {
			if (cacheFile!= null ) {
				this.resource = defoutResourceId;
				boolean isCache = true; // 是否需要再次解析本地图片
				// 先看内存中有没有
				if (app.getImageCache().containsKey(imageUrl)) {
					SoftReference<Bitmap> ref = app.getImageCache().get(imageUrl);
					Bitmap bm = ref.get();
					if (bm != null) {
						this.setImageBitmap(bm);
						return;
					}
				}

				if (isCache && cacheFile!= null && cacheFile.exists()) {

					// 边解析边显示有压缩算法
					Bitmap bm = decodeSampledBitmap(cacheFile
							.getAbsoluteFile());

					if (bm != null) {
						// 缓存一声SD卡的图片到内存中
						app.getImageCache().put(imageUrl,
								new SoftReference<Bitmap>(bm));
						this.setImageBitmap(bm);
					} else {
						// 如果解析失败,重新下载
						this.setImageResourceById(resource);
						// The two-argument overload decodes the file again at full size and
						// downloads only if that also fails.
						setImageUrl(imageUrl, cacheFile);
					}
				} else {
					// 如果SD卡上没有图片,开始下载.
					setImageUrl(imageUrl, cacheFile);
				}
			}

		}
	}

	/**
	 * 根据文件解析图片
	 * 
	 * @param file
	 * @return
	 */
	public Bitmap decodeSampledBitmap(File file) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap img = null;
		// This pass only fills outWidth and outHeight; BitmapFactory leaves them at -1 when the
		// file cannot be decoded, which makes the method return null.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);

		if (options.outHeight != -1 && options.outWidth != -1) {
			// Calculate inSampleSize
			Boolean scaleByHeight = Math.abs(
					options.outHeight - Constants.TARGET_HEIGHT) >= Math.abs(
					options.outWidth - Constants.TARGET_WIDTH) ? false : true;
			if (options.outHeight > 0 && options.outWidth > 0) {
				// Rounds the integer ratio down to a power of two: a ratio of 5 gives floor(log2
				// 5) = 2, so inSampleSize is 4. An image smaller than its target gives ratio 0,
				// log 0 is negative infinity and the size becomes 0, which BitmapFactory treats as
				// 1.
				options.inSampleSize = (int) Math.pow(
						2.0,
						Math.floor(Math
								.log(scaleByHeight
										.booleanValue() ? (double) (options.outHeight / Constants.TARGET_HEIGHT)
										: (double) (options.outWidth / Constants.TARGET_WIDTH))
								/ Math.log(2.0)));
			} else {
				return null;
			}

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;

			img = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		}
		return img;
	}

	public void setImageUrl(final String imageUrl, final File cacheFile) {
		// Does nothing while a download for this view is in flight.
		if (isLoading) {
			return;
		}
		if (cacheFile.exists()) {
			// Unlike decodeSampledBitmap, this decodes at full size and does not add the result to
			// the memory cache.
			Bitmap bm = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
			if (bm != null) {
				this.setImageBitmap(bm);
			} else {
				loadImage(imageUrl, cacheFile);
			}
		} else {
			this.setImageResourceById(resource);
			loadImage(imageUrl, cacheFile);
		}
	}

	private void loadImage(final String url, final File cacheFile) {
		ThreadPoolFactory.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bm;
				try {
					// Set on the worker thread and cleared on the main thread, on failure too.
					isLoading = true;
					// Blocking network read on the pool thread; any failure here or in decoding
					// lands in the catch below.
					InputStream inputStream = (InputStream) new URL(url).getContent();
					bm = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
					if (bm == null) {
						if (cacheFile.exists()) {
							cacheFile.delete();
						}
						LjwImageView.this.handler.post(new Runnable() {
							public void run() {
								LjwImageView.this.setImageResourceById(resource);
							}
						});
					} else {

						try {
							Log.i(url + "--cacheFile-----" + cacheFile.exists());
							if (!cacheFile.exists()) {
								cacheFile.createNewFile();
							}
							OutputStream outStream = new FileOutputStream(
									cacheFile);
							// Re-encodes the decoded bitmap as JPEG at quality 25 rather than
							// copying the downloaded bytes; a failed write is only logged and the
							// bitmap is still shown.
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

					// Also runs after a failed decode, where bm is null, so isLoading is cleared
					// on that path too.
					LjwImageView.this.handler.post(new Runnable() {
						public void run() {
							if (bm != null) {
								// 放入缓存
								app.getImageCache().put(
										url,
										new SoftReference<Bitmap>(bm));
								LjwImageView.this.setImageBitmap(bm);
							}
							isLoading = false;
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					if (cacheFile.exists()) {
						cacheFile.delete();
					}
					LjwImageView.this.handler.post(new Runnable() {
						public void run() {
							LjwImageView.this.setImageResourceById(resource);
							isLoading = false;
						}
					});
				}
			}
		});
	}

	/**
	 * Skips 0 so an unset placeholder leaves the current image in place.
	 */
	public void setImageResourceById(int resoureID) {
		if (resoureID != 0) {
			this.setImageResource(resoureID);
		}
	}

}
