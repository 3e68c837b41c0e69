/*
 * Shows merchants passed in the starting Intent as markers on an AMap map, with a bubble view over
 * the focused marker that opens that merchant's detail screen when tapped. onCreate reads the list
 * and an optional merchant ID, sets the zoom, adds the bubble and a my-location overlay, centres
 * the map on a location fix or on stored coordinates, then calls loadToMap. The inner overlay
 * class and updatePopView both fill and position the shared bubble and write the focused
 * merchant's ID into merId, which onClick later parses. GPS updates are registered in onCreate and
 * removed in onDestroy.
 */
package com.altetor.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;
import cn.dratalix.android.ShangChangDetailsActivity;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MyLocationOverlay;
import com.altetor.data.Constants;
import com.altetor.data.MapMerchant;
import com.altetor.interfaceListener.TopBtListener;
import com.altetor.listener.TopButtonListener;
import com.altetor.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 *地图
 */
public class MerchantMap extends MapActivity implements View.OnClickListener,LocationListener, TopBtListener{
	
	private static final String TAG = "MerchantMap";
	/**
	 * Bubble view added as a child of the map; loadToMap, both onTap methods, onFocusChanged and
	 * updatePopView hide it or move it to a marker's point.
	 */
	View popView=null;
	MapView mapView=null;
	GeoPoint geoPoint;
	private MapController mapController;
	LocationManager lm;
	boolean isStop;
	TopButtonListener topListener;
	private Context mContext;
	private LinearLayout oneLayout;
	
	private LinearLayout  titleLeft_btn;
	private LinearLayout  titleRight_btn;
	private TextView titleRight_tv;
	private TextView title_text;
	
	/**
	 * Merchant overlay currently on the map; loadToMap removes it before creating a new one, so
	 * repeated loads keep a single merchant layer.
	 */
	private  MapItemizedOverlay overlays=null;
	/**
	 * ID of the merchant whose bubble was last shown: it starts as the Intent's merchantId (or the
	 * first merchant's ID), is matched against item IDs in loadToMap and is parsed as an int by
	 * onClick.
	 */
	private  String  merId = "";
	private ProgressDialog myDialog = null ;
	
	MyLocationOverlay myLoc = null;
	private String startStr;
	private String endStr;
	public static final int COUPON_DETAIL = 0x01;
	ArrayList<MapMerchant>  merchantList;
	private Handler mMapHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if ( msg == null ) {
				return;
			}
			if ( msg.obj == null){
			}
			else{
			}
			
		}
		
	};

	/**
	 * Gates marker drawing in MapItemizedOverlay.draw; when false the overlay only logs and draws
	 * nothing.
	 */
	private boolean noMessage = true;
	public void onStop(){
		super.onStop();
		isStop = true;

	}

	/**
	 * True when no merchantId came in the Intent; the bubble's description line is then hidden on
	 * focus, and the bubble starts hidden after loading.
	 */
	private boolean isAllPoint;

//显示所有label
private void loadToMap(  ArrayList<MapMerchant> merchantList)
{
	popView.setVisibility(View.GONE);//初始不显示popView
	// Removing the previous overlay first keeps repeated calls from stacking marker layers on the
	// map.
	if(overlays!=null){
		mapView.getOverlays().remove(overlays);
		overlays = null;
	}
	// Created with no default marker because each item gets its own marker below; the overlay
	// registers itself as its own focus listener so a marker tap reaches onFocusChanged.
	overlays= new MapItemizedOverlay(null);
	overlays.setOnFocusChangeListener(overlays);
	mapView.getOverlays().add(overlays); 
	
	Resources res = getResources();  
	int mmSize = merchantList.size();
	for(int i=0;i<mmSize;i++) 
	{
		MapMerchant mc=merchantList.get(i);
		//获得经纬度为0时跳过
		if(mc.getX()==0 || mc.getY()==0)
		{
			continue;
		}
		// Y is used as latitude and X as longitude, each scaled to microdegrees and truncated by
		// the int cast; for example Y 30.5 and X 120.5 give GeoPoint(30500000, 120500000).
		MyOverlayItem   item= new  MyOverlayItem(  new   GeoPoint((int)(mc.getY()*1e6),(int)(mc.getX()*1e6)), mc.getTitle(), mc.getAdress());  

		item.setMerchantID("" + mc.getMarchantId());
		// Each item gets its own marker with bounds anchored at its top-left corner; draw later
		// calls boundCenterBottom on these markers.
		Drawable marker = res.getDrawable(R.drawable.mapmark);
 		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
 		item.setMarker(marker);
 		
		overlays.addItem(item);
	}//for
	
	// Finds the first item whose trimmed ID equals the trimmed merId, centres the map on it and
	// shows its bubble; with no match the bubble stays hidden.
	for(int j=0;j<overlays.size();j++){
		final MyOverlayItem overlayItem = overlays.getItem(j);
		String itemMerchantId = overlayItem.getMerchantId().trim();
		Log.i(itemMerchantId + "   " + merId);
		if(itemMerchantId.equals(merId.trim()))
		{
			mapView.getController().animateTo(overlayItem.getPoint());
			updatePopView(overlayItem);
			break;
		}
		
	}
}

//显示所有label
private class MapItemizedOverlay extends ItemizedOverlay<MyOverlayItem>  implements ItemizedOverlay.OnFocusChangeListener {  

	
	/**
	 * Backing list for the overlay; populate() follows each add so the map library re-reads the
	 * items through size() and createItem().
	 */
	private  List<MyOverlayItem>  mOverlays= new ArrayList<MyOverlayItem>();  
	public MapItemizedOverlay (Drawable  defaultMarker) {  
		

		// loadToMap passes null here and gives every item its own marker instead.
		super(boundCenterBottom(defaultMarker));  
	} 
	
	public MapItemizedOverlay (Drawable  defaultMarker, Context context) {  
		
		super(boundCenterBottom(defaultMarker));  

	}  
	public void   addOverlay(double x,double y){
		
		MyOverlayItem   item= new  MyOverlayItem(  new   GeoPoint((int)(x*1e6),(int)(y*1e6)), "我在这里","");  
		mOverlays.add(item);  
		populate();  
		
	}
	
	
	@Override  
	protected  MyOverlayItem createItem( int  i)  
	{  
		  return  mOverlays.get(i);  
	} 
	@Override  
	public  int  size()  
	{  
	    return  mOverlays.size();  
	} 
	
	public  void  addItem(MyOverlayItem item)   {  
		
		if  (item !=  null ) {
			mOverlays.add(item);  
			populate();  
		} 
		
	} 
	
	protected boolean onTap( int  i)  
	{  
		// Focusing the tapped item makes the overlay call onFocusChanged, which fills and shows
		// the bubble.
		Log.i("onTap 点击");
		setFocus(mOverlays.get(i));
	    return  true ;  
	} 
	
	/**
	 * Hides the bubble on every map tap before the base class checks for a hit; a hit on a marker
	 * reaches onTap(int), which focuses it and shows the bubble again.
	 */
	public  boolean   onTap(GeoPoint p, MapView mapView){  
		
		
		//点击气泡附近地点时，气泡关闭
		popView.setVisibility(View.GONE);
		
		Log.i("onTap 2");
		populate();  
		return  super .onTap(p, mapView);  

	}
	
	// 绘制图像标注  
	@Override  
	public   void  draw(Canvas canvas, MapView mapView,  boolean  shadow)   {  
		
		// The canvas is saved around the drawing and restored afterwards; after the base class
		// draws, each item's marker is re-anchored with boundCenterBottom so its bottom centre
		// sits on the point in later draws.
		if (noMessage) {  
	            canvas.save();  
	            super.draw(canvas, mapView, shadow);  

				int count =  size();
				for (int i =  0 ; i < count; i++) { 
					MyOverlayItem item = mOverlays.get(i);
					Drawable marker = item.getMarker(i);  

					if (marker !=  null ) {
						boundCenterBottom(marker);
					}  
				}  
				// 还原画布 
				canvas.restore();  
	     } else {
	    	 android.util.Log.i("MercantMap", "onDraw  no messege");
	     }
		  
	} 
	
	@Override  
	public void onFocusChanged(ItemizedOverlay<?> overlay, OverlayItem newFocus) {
		
		Log.i("onFocusChanged 点击"); 
		 
		// The bubble is hidden first and shown again only after its point and text are set, so it
		// does not appear at the old point with the new text.
		popView.setVisibility(View.GONE);  
		if(newFocus!=null) {
			GeoPoint geoPoint = newFocus.getPoint();  
			MapView.LayoutParams geoLP = (MapView.LayoutParams) popView.getLayoutParams();
			int x=geoPoint.getLatitudeE6();
			int y=geoPoint.getLongitudeE6();
			int zoom = mapView.getZoomLevel();
			int maxZoom = mapView.getMaxZoomLevel();
	
			// Rebuilds the point from its E6 latitude and longitude so the layout params hold
			// their own GeoPoint rather than the item's.
			geoLP.point = new GeoPoint(x, y);
			TextView viewTitle = (TextView) popView.findViewById(R.id.mapTitle);        
			TextView viewDesc = (TextView) popView.findViewById(R.id.mapDesc);  
			
			android.util.Log.i("map","isAllPonit = " + isAllPoint);
			// In all-merchants mode the description line is hidden; otherwise it is shown unless
			// the snippet turns out empty below.
			if(isAllPoint){
				viewDesc.setVisibility(View.GONE);   
			}
			else{
				viewDesc.setVisibility(View.VISIBLE);
			}
			viewTitle.setText("");        
			viewDesc.setText("");
			if (viewTitle!=null && viewDesc!=null){        
					viewTitle.setText(newFocus.getTitle());        
					viewDesc.setText(newFocus.getSnippet()); 
					
					if(viewDesc.getText().length()==0){
						viewDesc.setVisibility(View.GONE);
					}
					
					// Records the focused merchant so that a later click on the bubble opens its
					// details.
					merId  = ((MyOverlayItem) newFocus).getMerchantId();
					
			}
		
			// Re-laying out the bubble with the updated params moves it to the new point before it
			// is made visible.
			mapView.updateViewLayout(popView,geoLP);  
			popView.setVisibility(View.VISIBLE);  
		} else {
			popView.setVisibility(View.GONE);  
		}
		
	} 
	   
}//class 




	/**
	 * 获取当前屏幕的截图
	 * 
	 * @return
	 */
	private Bitmap shot() {

		// 获取windows中最顶层的view
		View view = getWindow().getDecorView();
		// Builds the window's drawing cache, lays the decor view out below the status bar (whose
		// height is taken from the visible frame's top), then copies the cache into a new bitmap.
		view.buildDrawingCache();

		// 获取状态栏高度
		Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		// For example, a visible frame with top 50 on a 1080x1920 display lays the view out from y
		// 50 to y 1870.
		int statusBarHeights = rect.top;
		Display display = getWindowManager().getDefaultDisplay();

		// 获取屏幕宽和高
		int widths = display.getWidth();
		int heights = display.getHeight();

		// 去掉状态栏
		view.layout(0, statusBarHeights, widths, heights - statusBarHeights);

		// 允许当前窗口保存缓存信息
		view.setDrawingCacheEnabled(true);

		Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
		return bmp;

	}

	// 保存到sdcard
	private void saveImage() {
		try {
			String status = Environment.getExternalStorageState();
			// Writes only when external storage is mounted, and otherwise does nothing; each call
			// overwrites the same file, and IO errors are only printed.
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				
				File file = new File("/sdcard/shot_mg");
				if (!file.exists()) {
					file.mkdirs();
				}
				String pic_path = file.getAbsolutePath() + "/shot.png";

				FileOutputStream fileOutputStream = new FileOutputStream(
						pic_path);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				shot().compress(Bitmap.CompressFormat.PNG, 100 /* 质量 */,
						fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
				Log.i("pic_path = " +  pic_path);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 添加顶部title 按钮事件
	 */
	public void initTitle(){
		// Clicks on the left title button go to a TopButtonListener built with this activity; the
		// right button is set up but kept invisible.
		topListener = new TopButtonListener(this);
		titleLeft_btn  = (LinearLayout) findViewById(R.id.altetor_title_left_layout);
		titleLeft_btn.setOnClickListener(topListener);
		
		titleRight_btn = (LinearLayout) findViewById( R.id.altetor_title_right_layout);
		titleRight_tv = (TextView ) findViewById(R.id.altetor_title_right_tv);
		titleRight_tv.setText("返回");
		titleRight_btn.setVisibility(View.INVISIBLE);
		
		title_text = (TextView) findViewById(R.id.altetor_title_tv);
		title_text.setText("地图");
	}
	
	
	

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题
		setContentView(R.layout.merchantmap);
		initTitle();
		mContext = this;
		
		Intent intent = getIntent();
		// The list is read from the Intent without a check; it must be present, and non-empty when
		// no merchantId is given, because get(0) and loadToMap use it directly.
		merchantList =(ArrayList<MapMerchant>)intent.getSerializableExtra("merchantList");
	
		merId=(intent.getStringExtra("merchantId")==null)?"":intent.getStringExtra("merchantId");
		mapView=(MapView)findViewById(R.id.mapView);	
		
		// With no merchant ID, the first merchant's ID is used so that loadToMap still centres on
		// a merchant, and the zoom is 13 instead of 12.
		if(merId.equals("")){
			isAllPoint = true;
			
			 merId=merchantList.get(0).getMarchantId();
			 mapView.getController().setZoom(13);
			 
		}else{
			 mapView.getController().setZoom(12);
		
		}
		
		popView= getLayoutInflater().inflate(R.layout.markview, null);
		popView.setOnClickListener(this);
		// Added with a null point and BOTTOM_CENTER alignment, so once a point is set, the
		// bubble's bottom centre sits on it.
		mapView.addView(popView, new MapView.LayoutParams(   
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,   
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, null,   
				MapView.LayoutParams.BOTTOM_CENTER));   
		
		popView.setVisibility(View.GONE);
		myLoc = new MyLocationOverlay(this,mapView);
		myLoc.enableMyLocation();
		mapView.getOverlays().add(myLoc);
		
		lm= (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// GPS updates, spaced at least 60000 ms and 500 m apart, go to this activity's
		// onLocationChanged; onDestroy removes them.
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 500.0f, this);
		mapController = mapView.getController();
		
		// Centres on the location overlay's current fix if it has one, or else on the coordinates
		// stored in Constants, converted to microdegrees like the merchant points.
		GeoPoint point = myLoc.getMyLocation();
		Log.i("potint " + point + "   " + Constants.mLatitude  + "    " + Constants.mLongitude);
		if(point != null){
			mapView.getController().animateTo(point);
			geoPoint = point;
		}else{
			geoPoint = new GeoPoint((int)(Constants.mLatitude *1e6), (int)(Constants.mLongitude *1e6));
			mapView.getController().animateTo(geoPoint);
		}
		Drawable marker =getResources().getDrawable(R.drawable.mapmark);
	    marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
	    MyOverlayItem myPointItem = new MyOverlayItem(geoPoint, "我的位置", "");
	    myPointItem.setMarker(marker);
	    
		mapView.setBuiltInZoomControls(true);
		
		mContext = this;
		// loadToMap may animate to the merchant matching merId and open its bubble; in
		// all-merchants mode the next step hides that bubble again while the map stays centred
		// there.
		loadToMap(merchantList);
		
		if(isAllPoint){
			popView.setVisibility(View.GONE);
		}	
		
	}
	
	/*
	 * 销毁时 移除gps更新监听事件
	 */
	protected void onDestroy() {
		// Stops the location overlay and detaches the GPS listener; lm is set to null so the
		// removal runs only once.
		myLoc.disableMyLocation();
		isUpdate = false;
		
		if ( lm != null ) {
			lm.removeUpdates(this);
			lm = null ;
		}
		super.onDestroy();
	}

	
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected boolean isRouteDisplayed() {  
		return false;  
	} 
	// 更新显示气泡信息显示的的位置
	private void updatePopView(OverlayItem newFocus) {  
		 
		// Fills the bubble as onFocusChanged does, except that the description line is shown
		// whenever the snippet is non-empty, whatever isAllPoint is; it also sets merId for
		// onClick.
		popView.setVisibility(View.GONE);  
		GeoPoint geoPoint = newFocus.getPoint();  
		MapView.LayoutParams geoLP = (MapView.LayoutParams) popView.getLayoutParams();
		geoLP.point = geoPoint;
		
		int x = geoPoint.getLatitudeE6();
		int y = geoPoint.getLongitudeE6();
		
		geoLP.point = new GeoPoint(x, y);
		TextView viewTitle = (TextView) popView.findViewById(R.id.mapTitle);        
		TextView viewDesc = (TextView) popView.findViewById(R.id.mapDesc);  

		viewTitle.setText("");        
		viewDesc.setText("");
		if (viewTitle!=null && viewDesc!=null){        
				viewTitle.setText(newFocus.getTitle());        
				viewDesc.setText(newFocus.getSnippet()); 
				viewDesc.setVisibility(View.VISIBLE);
				
				if(viewDesc.getText().length()==0){
					viewDesc.setVisibility(View.GONE);
				}
				merId  = ((MyOverlayItem) newFocus).getMerchantId();
				Log.i("merId" + merId);
		} 	
		mapView.updateViewLayout(popView, geoLP);  
		popView.setVisibility(View.VISIBLE);  
		
	}



	private boolean isUpdate;

	public boolean onSingleTapConfirmed(MotionEvent arg0) {
		return false;
	}
	public boolean onDoubleTap(MotionEvent arg0) {
		return false;
	}
	
	/**
	 * Any current dialog is dismissed first, so myDialog holds at most one; the new spinner cannot
	 * be cancelled by the user, so finishWaitDialog has to close it.
	 */
	public void startWaitDialog(String title , String message) {
		finishWaitDialog();
		myDialog = new ProgressDialog(this);
		myDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		myDialog.setTitle(title);
		myDialog.setMessage(message);
		myDialog.setCancelable(false);
		myDialog.show();
	}
	public void finishWaitDialog(){
		if ( myDialog != null ) {
			myDialog.dismiss();
			myDialog = null ;
		}
	}
	@Override
	public void onLocationChanged(Location location) {
		// Recentres the map on a fix only while isUpdate is true; onDestroy sets it false.
		if ( isUpdate && location != null ) {
			GeoPoint pt = new GeoPoint((int)(location.getLatitude() * 1e6), 
					(int )(location.getLongitude() * 1e6));
			if(pt!=null)
			{
			
				mapController.setCenter(pt);
			}
		}
		
	}
	@Override
	public void onProviderDisabled(String provider) {
		
	}
	@Override
	public void onProviderEnabled(String provider) {
		
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	// View点击事件  跳转到商户详情
	public void onClick(View v) {
		
		Log.i("onClick" + merId);
		Intent intent=new Intent();
		intent.setClass(MerchantMap.this, ShangChangDetailsActivity.class);
		// merId must be a decimal integer string, or parseInt throws NumberFormatException; the
		// detail screen receives it as an int extra named merchantId.
		intent.putExtra("merchantId",Integer.parseInt(merId));
		startActivity(intent);
	}
	
	
	
	
	@Override
	public void back() {
		// Closes the screen; the other TopBtListener callbacks below do nothing here.
		finish();

	}
	@Override
	public void right2() {
		
	}
	@Override
	public void share() {
		
	}
	@Override
	public void left2() {
		
	}
	@Override
	public void miaoSha() {
		
	}

	
}
