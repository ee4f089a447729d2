/*
 * Shows several nearby places as markers on a Baidu map centred on the position stored in
 * GlobalApp. The "maptype" extra chooses between hospitals and pharmacies. Marker data arrives as
 * four parallel string arrays (title, addr, lat, lng) that go to MultiMarkerOverlay. onCreate
 * creates the BMapManager shared through GlobalApp if needed and starts it before initMapActivity.
 * onResume and onPause mirror each other for location updates, the my-location overlay and the
 * manager.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.lansano.app.android.femaleaskdoc.ActivityRegistry;
import com.lansano.app.android.femaleaskdoc.BMapGeneralListener;
import com.lansano.app.android.femaleaskdoc.DeviceUtil;
import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;
import com.umeng.analytics.MobclickAgent;

/*
 * 地图页面
 */
public class NearbyMaplistActivity extends MapActivity {
	
	//地图
	MapView mapView = null;
	
	//提示层
	View popupView = null;
	
	//位置相关参数
	LocationListener locationListener = null;
	/**
	 * Created in onCreate and enabled or disabled in onResume and onPause, so it must exist before
	 * the first onResume.
	 */
	MyLocationOverlay locationOverlay = null;
	
	//坐标相关参数
	MultiMarkerOverlay markerOverlay = null;
	
	/**
	 * "0" gives hospitals at zoom 15 and "1" gives pharmacies at zoom 16. Any other value leaves
	 * the default zoom and title. It must be non-null, because equals is called on it.
	 */
	String mapType;
		
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_maplist);
		
		//注册到ActivityRegistry列表
		ActivityRegistry.getInstance().register(this);
		
		//前面一个页面传递地图类型
		Bundle extras = getIntent().getExtras();
		mapType = extras.getString("maptype");
		
		//取消栏
		TextView back = (TextView)super.findViewById(R.id.txt_modalclose);
		back.setOnClickListener(new MapListBackClickListener(this));
		
		//获取全局变量
		GlobalApp app = (GlobalApp)this.getApplication();
        // The manager is created and initialised only while null, then started on every create.
        if (app.mapManager == null) {
        	/*百度地图api初始化*/        	
        	app.mapManager = new BMapManager(getApplication());
        	app.mapManager.init(app.mapKey, new BMapGeneralListener());
        }
        app.mapManager.start();
	    
	    // Must follow starting the manager and precede configuring the MapView.
	    super.initMapActivity(app.mapManager);
   
        //活动控件：常用
        mapView = (MapView)super.findViewById(R.id.mapview);        

        //控制组件
        if (!GlobalApp.supportsMultiTouch(this)) {
        	mapView.setBuiltInZoomControls(true);
        }
        
        //文字标题
        TextView maptitle = (TextView)super.findViewById(R.id.txt_maptitle);
        
        //放大比例
        if (mapType.equals("0")) {
            mapView.getController().setZoom(15);
            maptitle.setText("附近医院");
        }
        else if (mapType.equals("1")) {
            mapView.getController().setZoom(16);
            maptitle.setText("附近药店");
        }      
        
        //加载个人位置图层
        locationOverlay = new MyLocationOverlay(this, mapView);
        mapView.getOverlays().add(locationOverlay);
        
        //初始化一个图标
        Drawable marker = getResources().getDrawable(R.drawable.nearby_map_marker);
        //交代图标放置必须要有个范围
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        
        //新建图标的POI信息：标题、内容、位置坐标
        String[] titles = extras.getStringArray("title");
        String[] snippets = extras.getStringArray("addr");
        String[] lats = extras.getStringArray("lat");
        String[] lngs = extras.getStringArray("lng");
        
        //新建图标组件并赋予图标信息
        markerOverlay = new MultiMarkerOverlay(marker, this, titles, snippets, lats, lngs);
        mapView.getOverlays().add(markerOverlay);
        
        //地图中心到全局保存的坐标
        try { 
			// Coordinates are scaled to integer microdegrees. Example: 31.2304 gives 31230400. Any
			// failure is ignored, leaving the map's default centre.
			GeoPoint gp = new GeoPoint((int)(app.getLatitude()*1E6), (int)(app.getLongitude()*1E6));
			mapView.getController().setCenter(gp);
		}catch (Exception e) {
		}
        
        //新建弹出提示框
        popupView = super.getLayoutInflater().inflate(R.layout.widget_nearby_popup, null);
        // The popup is attached at the top left with no geo point and stays hidden until shown.
        mapView.addView(popupView, new MapView.LayoutParams(
        		MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, 
        		null, MapView.LayoutParams.TOP_LEFT));
        popupView.setVisibility(View.GONE);
    
        //位置信号源
        locationListener = new ListLocationListener(this);
	}
	
	//来自注册的Activity销毁
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//从ActivityRegistry列表中销毁注册
		ActivityRegistry.getInstance().unregister(this);
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this); 		
		GlobalApp app = (GlobalApp)this.getApplication();		
		// Location updates and the overlay are stopped before the manager itself is stopped.
		app.mapManager.getLocationManager().removeUpdates(locationListener);
		locationOverlay.disableMyLocation();
		locationOverlay.disableCompass();
		app.mapManager.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this); 		
		GlobalApp app = (GlobalApp)this.getApplication();
        app.mapManager.getLocationManager().requestLocationUpdates(locationListener);
        locationOverlay.enableMyLocation();
        locationOverlay.enableCompass();
        app.mapManager.start();

        //地图中心到全局保存的坐标
		try { 
			// The map is re-centred on the stored position on every resume, so updates made
			// elsewhere are picked up.
			GeoPoint gp = new GeoPoint((int)(app.getLatitude()*1E6), (int)(app.getLongitude()*1E6));
			mapView.getController().setCenter(gp);
		}catch (Exception e) {
		}

		
        //获取全局变量
		GlobalApp ga = (GlobalApp)getApplicationContext();
		// Fills GlobalApp defaults only for values still null. Any exception skips the remaining
		// defaults silently.
		try{						
			if ((ga.getScreenWidth()==null)) 
			{ 
				/*屏幕宽度比例属性*/ 
				DisplayMetrics dm = new DisplayMetrics(); 
				getWindowManager().getDefaultDisplay().getMetrics(dm); 
				ga.setScreenWidth(dm.widthPixels);
				ga.setScreenHeight(dm.heightPixels);
				/*短短提示属性*/ 
				ga.setShortTip("");
			} 
			
			if ((ga.getUserName()==null)) 
			{ 
				ga.setUserName("");
			} 
			
			if ((ga.getNickName()==null)) 
			{ 
				ga.setNickName("");					
			} 		
				
			if ((ga.getAppUserId()==null)) 
			{ 
				ga.setUserId("");
				//获取设备id
				String dev = DeviceUtil.getDeviceId(this).replaceAll("-", "").replaceAll(" ", "");
				ga.setDeviceId(dev);
				ga.setLoginState(0);
				ga.setQuestionCount("0");
				ga.setAnswerCount("0");
				ga.setReplyCount("0");
				ga.setMessageCount("0");
				ga.setNoticeCount("0");
			} 	
	
	
		}catch(Exception e1){
			 	
		}
		
        // super.onResume runs last, after the manager and location updates are started.
        super.onResume();
	}
	
}
