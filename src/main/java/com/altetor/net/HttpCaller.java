/*
 * Sends form-encoded POST requests whose payload is DES-encrypted, and returns the DES-decrypted
 * response body as a string. httpPost builds the client and request. getContent unwraps gzip or
 * deflate compression and decrypts, while convertStreamToString reads the stream line by line.
 * getUrlResponse wraps httpPost with utf-8 and turns any exception into a null result.
 * bmpToByteArray separately JPEG-encodes bitmaps.
 */
package com.altetor.net;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.altetor.data.Constants;
import com.altetor.util.Log;
import com.ljw.DesActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpCaller {
	private static final String TAG = "HttpCaller";

	/**
	 * 
	 * @param is
	 *            解析网络请求返回的数据，将它转化为StringBuilder字符串
	 * @return
	 */
	private static StringBuilder convertStreamToString(InputStream is) {
		// readLine strips line terminators, so a multi-line body is joined with no separators.
		// InputStreamReader here uses the platform default charset, not the encoding argument.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is),
				54 * 1024);
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			// On a read error, the text read before the failure is still returned.
			Log.e(TAG, "convertStreamToString error:" + e.getMessage());
			e.printStackTrace();
		} finally {
			try {
				// The stream is closed here, so callers cannot read it again.
				is.close();
				Log.i("convertStreamToString()" + "sb" + sb.toString());
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, "convertStreamToString error:" + e.getMessage());
			}
		}
		return sb;
	}

	/**
	 * RequestMethod is not used: every call is a POST. A null result means a non-200 status or an
	 * exception.
	 */
	public static String getUrlResponse(String strUrl, String RequestMethod,
			String strContent, String file) {
		String strResponse = null;

		try {
			strResponse = httpPost(strUrl, strContent, "utf-8", file);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strResponse;
	}

	/**
	 * 将bitmap转化为byte[]文件
	 * 
	 * @param bmp
	 * @param needRecycle
	 * @return
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// JPEG quality 50 trades detail for size. When needRecycle is true, the bitmap cannot be
		// drawn after this call.
		bmp.compress(Bitmap.CompressFormat.JPEG, 50, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * httpPost()方法是利用Post方式向后台服务器发起请求得到服务器返回的数据
	 * 
	 * @param url
	 *            String请求服务器地址
	 * @param queryString
	 *            String请求服务器请求时的参数，加密后作为client参数发送
	 * @param encoding
	 *            String返回数据的编码
	 * @param file
	 *            String图片路径，不为空时作为img参数发送
	 * @return
	 * @throws Exception
	 */
	public static String httpPost(String url, String queryString,
			String encoding, String file) throws Exception {
		Log.i("httpPost的开始请求");
		BasicHttpParams httpParams = new BasicHttpParams();
		// Both the connect timeout and the read timeout are 20 seconds.
		HttpConnectionParams.setConnectionTimeout(httpParams, 20 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 20 * 1000);
		// A new client is made for each call, and its connection manager is shut down on both
		// return paths.
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpPost httpPost = new HttpPost(url);

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
		// 调用DesActivity的des加密方法
		String des = DesActivity.encryptDES(queryString, Constants.DES_KEY);
		// The whole query string travels as one DES-encrypted form field named client.
		nameValuePairs.add(new BasicNameValuePair("client", des));
		// 假如网络图片路径有效，则添加进入
		if (!TextUtils.isEmpty(file)) {
			nameValuePairs.add(new BasicNameValuePair("img", file));
		}
		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

		httpPost.addHeader(
				"User-Agent",
				"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1;  Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.2)");

		// Advertising gzip and deflate is why getContent must check the Content-Encoding header.
		httpPost.addHeader("Accept-Encoding", "gzip,deflate");
		httpPost.addHeader("Accept-Charset", "utf-8");

		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
		Log.i("httpPost：    --------1");

		HttpResponse response = httpClient.execute(httpPost);

		int statusCode = response.getStatusLine().getStatusCode();
		Log.i("网络请求返回码是：：    -------->" + statusCode);
		Log.i("httpPost：    --------2");
		// Any status other than 200, including other 2xx codes, yields null.
		if (statusCode != HttpStatus.SC_OK) {
			httpClient.getConnectionManager().shutdown();
			return null;
		}
		String content = getContent(response, encoding);
		httpClient.getConnectionManager().shutdown();
		return content;
	}

	public static String getContent(HttpResponse res, String encoding)
			throws Exception {
		Log.i("httpPost：    --------3");
		String responseData = null;
		HttpEntity ent = res.getEntity();
		Log.i("httpPost：    --------4");
		// The request offers gzip and deflate, so a server may send the body compressed.
		InputStream is = ent.getContent();
		Header contentEncoding = ent.getContentEncoding();
		// The checks use contains, so a header naming both tries gzip first. Without the header,
		// the body is read as is.
		if (contentEncoding != null && contentEncoding.getValue().contains("gzip")) {
			is = new GZIPInputStream(is);
		} else if (contentEncoding != null && contentEncoding.getValue().contains("deflate")) {
			is = new InflaterInputStream(is);
		}
		StringBuilder sb = convertStreamToString(is);
		// Releases the entity after convertStreamToString has already closed its stream.
		ent.consumeContent();
		responseData = sb.toString();
		// The whole joined body is decrypted with the same key used for the request.
		return DesActivity.decryptDES(responseData, Constants.DES_KEY);// 获取服务器返回的结果字符串
	}
}
