/*
 * Static helpers for an Android app: alert dialogs, text checks built on regular expressions,
 * storage and file handling, connectivity and proxy lookup, and intents for dialling and texting.
 * The dialog helpers, except showDingyue, show nothing when given an Activity that is finishing,
 * and showInformation and the query dialogs all route through showDialog. createImageFile chooses
 * the image directory and stores it in Constants.filePath, which getImageFile reads, so it must
 * run first. cityWeather and String are instance methods; the rest are static.
 */
package com.altetor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.dratalix.android.R;

import com.altetor.data.Constants;
import com.altetor.view.CustomEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class EUtil {
    /**
     * Fetches a fixed weather page on a new thread and only logs it: the body, decoded as UTF-8,
     * when the status is 200, otherwise a failure line; exceptions are printed. Returns at once
     * with nothing for the caller.
     */
    public void cityWeather() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpGet httpGet = new HttpGet("http://www.weather.com.cn/data/sk/101010100.html");
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpResponse httpResp = httpClient.execute(httpGet);
                    if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        String result = EntityUtils.toString(httpResp.getEntity(),
                                "UTF-8");

                        Log.i("altetor", "HttpGet方式请求成功，返回数据如下：" + result);
                    } else {
                        Log.i("altetor", "HttpGet方式请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * drawable id of the line for the given type
     */
    public static int getResourceId(int type) {
        // Types 2, 3 and 4 pick the g, r and b line drawables; 1 and every other value keep
        // y_line.
        int resource = R.drawable.y_line;
        Log.i("type" + type);
        switch (type) {
            case 1:
                Log.i("type 1 ");
                break;
            case 2:
                Log.i("type 2 ");
                resource = R.drawable.g_line;
                break;
            case 3:
                Log.i("type 3 ");
                resource = R.drawable.r_line;
                break;
            case 4:
                Log.i("type 4 ");
                resource = R.drawable.b_line;
                break;
            default:
                Log.i("type 5 ");
                break;
        }
        return resource;
    }

    public static void inputHint(Activity activity, Context context) {
        // peekDecorView gives null before the window's views exist, and a view without a window
        // token is not attached, so the keyboard is hidden only when both are present.
        View vInput = activity.getWindow().peekDecorView();
        if (vInput != null && vInput.getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(vInput.getWindowToken(),
                    0);
        }
    }

    /**
     * 根据路径名创建文件夹
     *
     * @param path     文件路径
     * @param fileName 需要创建的文件名
     * @param ss       需要写入的内容
     */
    public static void createAndWriteFile(String path, String fileName, String ss) {
        // 打开SD卡，创建文件夹
        try {
            File file;
            // Nothing is created unless external storage is mounted, and an empty path returns
            // early while a null one throws and is caught. path and fileName are joined with no
            // separator, so path must end with one: "/sd/dir/" plus "a.txt" gives "/sd/dir/a.txt".
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                file = new File(path);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // 创建文件夹
                if (!file.exists()) {
                    // 目录不存在，创建
                    file.mkdirs();
                }
                if (!TextUtils.isEmpty(fileName)) {
                    // 创建文件
                    file = new File(path + fileName);
                    if (!file.exists()) {
                        // 文件不存在，创建
                        file.createNewFile();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
         * 毫秒转化为日期
         */
    public static String msToDate(long ms) throws Exception {
        // Formats epoch milliseconds as year-month-day in the default time zone.
        Date date = new Date(ms);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(date);
    }

    /**
     * Create a subdirectory of the image
     */
    public static void createImageFile(Context con) {
        try {
            // With external storage mounted the directory is .aszk under its root, created if
            // absent, and an entry named aszk there is deleted (File.delete removes only a file or
            // an empty directory); otherwise the app's cache directory is used. Either way the
            // result goes to Constants.filePath.
            if (avaiableSDCard()) {
                File filess = new File(Environment.getExternalStorageDirectory()
                        + "/.aszk");
                File delete = new File(Environment.getExternalStorageDirectory()
                        + "/aszk");
                if (delete.exists()) {
                    delete.delete();
                }
                if (!filess.exists()) {
                    filess.mkdirs();
                }

                Constants.filePath = filess.getAbsoluteFile();

            } else {
                Constants.filePath = con.getCacheDir();

            }

            Log.i("createImageFile====" + Constants.filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acquire subdirectory of the image file
     */
    public static File getImageFile(final Context context, final String url) {
        File f = null;
        try {
            Log.i("getImageFile()    " + Constants.filePath);
            // The name keeps the last slash: "img/a/b.png" gives "/b.png", which File places
            // directly inside filePath. A url with no slash makes substring(-1) throw, and a null
            // url throws too; both are caught and null is returned.
            f = new File(Constants.filePath, url.substring(url.lastIndexOf("/")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Get the screen density
     *
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    public static DisplayMetrics getScreenMetrics(Context context) {
        // Metrics of the default display, read through the application context.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager winman = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        winman.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static void sendMsg(Activity activity, String message) {
        // Opens an SMS composer with no recipient and the message prefilled; startActivity throws
        // if no app handles it.
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", message);
        activity.startActivity(it);
    }

    public static boolean isEmail(String content) {
        boolean ret = false;
        // Needs ASCII letters or digits, one @, lowercase letters or digits, then one or two
        // dot-suffixes of at least two lowercase letters, so a dot before the @ or an uppercase
        // domain is rejected.
        if (content
                .matches("[a-zA-Z0-9]{1,}[@][a-z0-9]{1,}[.]\\p{Lower}{2,}([.]\\p{Lower}{2,})?")) {
            ret = true;
        }

        return ret;
    }

    /**
     * 过滤特殊字符
     *
     * @param str
     * @return
     */
    public static String checkTeShu(String str) {

        // Removes every character in the class, ASCII and full-width punctuation alike, then
        // trims: "a!b c." becomes "ab c". Spaces, letters, digits, hyphen and underscore stay.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regEx);

        String string = pattern.matcher(str).replaceAll("").trim();

        return string;
    }

    public static boolean isNumber(String content) {
        // One or more ASCII digits and nothing else; an empty string fails.
        return content.matches("^\\d+$");
    }

    public static boolean isMobileNumber(String content) {
        // Exactly 11 digits, since matches must cover the whole string.
        return content.matches("\\d{11}$");
    }

    public static boolean isTelNumber(String content) {
        // Under matches each alternative must cover the whole string, so exactly 6 or exactly 11
        // digits pass.
        return content.matches("^(\\d{6})|(\\d{11})$");
    }

    public static boolean isName(String content) {
        // Letters A to Z in either case, CJK ideographs from U+4E00 to U+9FA5, or digits, at least
        // one.
        return content.matches("^(([A-Za-z])|([\u4e00-\u9fa5])|(\\d))+$");
    }

    public static HttpURLConnection getURLConnection(URL url) throws Exception {
        // When Android reports a default proxy host, the connection goes through an HTTP proxy at
        // that host and its default port; otherwise it connects directly. The connection is only
        // opened, not yet connected.
        String  host = Proxy.getDefaultHost();
        HttpURLConnection conn = null;
        if(host != null) {
            java.net.Proxy p = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
            conn =  (HttpURLConnection) url.openConnection(p);
        }else{
            conn = (HttpURLConnection) url.openConnection();
        }
        return conn;
    }

    public static void downApk(final Context context, final String apkUrl) {


    }

    /**
     * 提示框
     *
     * @param context
     * @param strTitle
     * @param strMessage
     */
    public static void showInformation(Context context, String strTitle, String strMessage) {

        // A finishing Activity gets no dialog; anything else gets a single close button with no
        // listener.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {

        } else {
            showDialog(context, strTitle, strMessage, "关闭", null, null, null, null);
        }
    }


    public static void showQueryDialog(Context context, String strTitle,
                                       String strMessage, DialogInterface.OnClickListener btnLeftListener,
                                       DialogInterface.OnClickListener btnRightListener) {
        // btnLeftListener goes to the positive confirm button and btnRightListener to the negative
        // cancel button.
        showDialog(context, strTitle, strMessage, "确认", "取消", null,
                btnLeftListener, btnRightListener);
    }

    public static void showQueryDialog2(Context context, String strTitle,
                                        String strMessage, DialogInterface.OnClickListener btnLeftListener,
                                        DialogInterface.OnClickListener btnRightListener) {
        // Same as showQueryDialog with yes and no labels.
        showDialog(context, strTitle, strMessage, "是", "否", null,
                btnLeftListener, btnRightListener);
    }

    public static EditText showDingyue(Activity context, String strTitle,
                                       String textLeft, String textMiddle, String textRight,
                                       android.content.DialogInterface.OnClickListener btnLeftListener,
                                       android.content.DialogInterface.OnClickListener btnRightListener,
                                       String phone) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View editLayout = inflater.inflate(
                R.layout.dingyue_dianzhi_edit, null);
        EditText edit = (EditText) editLayout
                .findViewById(R.id.dingyue_dianzhi_edit);
        // The literal string "null" is treated like null and leaves the field empty.
        if (phone == null || "null".equals(phone)) {
            edit.setText("");
        } else {
            edit.setText(phone);
        }
        if (textLeft != null) {
            builder.setPositiveButton(textLeft, btnLeftListener);
        }
        if (textRight != null) {
            builder.setNegativeButton(textRight,
                    btnRightListener);
        }
        builder.setTitle(strTitle);
        builder.setView(editLayout);
        builder.show();


        // The field is returned so a button listener can read what was typed.
        return edit;
    }
    /*还是之前的电话号码     点击之后返回之前的电话号码再次输入*/

    public static CustomEditText showDialogDetailLayout(Activity context, String strTitle,
                                                        String strMessage, String textLeft, String textMiddle, String textRight,
                                                        android.content.DialogInterface.OnClickListener btnLeftListener,
                                                        android.content.DialogInterface.OnClickListener btnRightListener,
                                                        String phone) {

        CustomEditText edit = null;
        // Returns null when the Activity is finishing, so callers must check before using the
        // field.
        if ((context instanceof Activity) && context.isFinishing()) {

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View editLayout = inflater.inflate(
                    R.layout.youhuijuan_details_edit, null);
            edit = (CustomEditText) editLayout
                    .findViewById(R.id.youhui_details_dialog_edit);
            edit.setText(phone);
            if (textLeft != null) {
                builder.setPositiveButton(textLeft, btnLeftListener);
            }
            if (textRight != null) {
                builder.setNegativeButton(textRight,
                        btnRightListener);
            }
            builder.setTitle(strTitle);
            builder.setView(editLayout);
            builder.show();
        }
        return edit;
    }

    /**
     * 消息提示框
     *
     * @param context
     * @param strTitle
     * @param strMessage 消息内容
     * @param textLeft   确认按钮文字
     */
    public static void showDialog(final Context context, String strTitle,
                                  String strMessage, String textLeft, String textMiddle,
                                  String textRight,
                                  android.content.DialogInterface.OnClickListener btnLeftListener,
                                  android.content.DialogInterface.OnClickListener btnRightListener) {
        // A dialog on a finishing Activity is skipped. Buttons are added only for non-null labels,
        // so null textLeft and textRight give a dialog with no buttons.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            Log.i("这里进来不不显示弹出框了");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(strTitle);

            builder.setMessage(strMessage);
            if (textLeft != null) {
                builder.setPositiveButton(textLeft, btnLeftListener);
            }

            if (textRight != null) {
                builder.setNegativeButton(textRight,
                        btnRightListener);
            }

            builder.show();
        }
    }

    public static void callDial(final Context context, String phone) {
        // Null, empty and the literal "null" are ignored. Only the part before the first slash is
        // dialled: "12345/678" gives "12345". ACTION_DIAL opens the dialler with the number filled
        // in rather than placing the call.
        if (phone != null && !phone.equals("") && !phone.equals("null")) {
            String tmpPhone = "";
            int index = phone.indexOf("/");
            if (index != -1) {
                tmpPhone = phone.substring(0, index);
            } else {
                tmpPhone = phone;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + tmpPhone));
            context.startActivity(intent);
        }
    }

    /**
     * 保存文件
     *
     * @param desPath    文件路径
     * @param inputSteam 文件内容
     * @return
     */
    public static int saveFile(String desPath, InputStream inputSteam) {
        // 将流文件保存到本地文件
        int ss = -1;
        // Any existing file is deleted and replaced; bytes are copied one read at a time. Returns
        // 0 when the copy finishes and -1 on an IOException.
        File savefile = new File(desPath);
        if (savefile.exists()) {
            savefile.delete();
        }
        try {
            savefile.createNewFile();
            FileOutputStream fos = new FileOutputStream(desPath, true);
            int m = inputSteam.read();
            while (m != -1) {
                fos.write(m);
                m = inputSteam.read();
            }
            fos.close();
            ss = 0;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return ss;
    }

    /**
     * 判断是否有sd卡存在
     *
     * @return true/false
     */
    public static boolean avaiableSDCard() {
        boolean flag = false;
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            flag = true;
        }

        return flag;
    }

    /**
     * check network state
     *
     * @param context
     */
    public static NetworkInfo checkNetwork(final Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(context.CONNECTIVITY_SERVICE);
        // Null when no network is active, so callers must check before use.
        NetworkInfo net = conn.getActiveNetworkInfo();
        return net;
    }

    public String String(String str) {
        // Null and the literal "null" both become an empty string; other values pass through.
        return str == null || "null".equals(str) ? "" : str;
    }

    /**
     * 汉字、字母、数字、下划线组合，长度为6到12位
     *
     * @param userName 需要验证的用户名
     */
    public static boolean zhongwenOrEnglishOrNum612(String userName) {
        // 6 to 12 characters, each a CJK ideograph in U+4E00 to U+9FA5 or U+F900 to U+FA2D or a \w
        // character (ASCII letter, digit or underscore): "abc_12" passes, "ab-123" fails on the
        // hyphen.
        String all = "^[\\u4E00-\\u9FA5\\uF900-\\uFA2D\\w]{6,12}$";
        Pattern pattern = Pattern.compile(all);
        boolean tf = pattern.matcher(userName).matches();
        return tf;

    }

    //6~16位字母或数据，字符组合
    public static boolean checkRejestoer(String zhangHao) {
        // Pattern.matches needs the whole string to fit: 6 to 16 ASCII letters, digits or
        // underscores.
        String regEx = "[0-9a-zA-Z_]{6,16}";
        boolean regex = Pattern.matches(regEx, zhangHao);
        return regex;
    }

}
