/*
 * Shows one place on a Baidu map. The name, address, latitude and longitude arrive as string
 * extras, and the map is centred on that point with a single marker, a my-location overlay and a
 * hidden popup view. onCreate creates the BMapManager shared through GlobalApp if needed, and
 * starts it before initMapActivity and before the MapView is used. onResume and onPause mirror
 * each other: location updates, the overlay's location and compass, and the manager are started in
 * one and stopped in the other. The activity is registered with ActivityRegistry on create and
 * removed on destroy.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

/*
 * 地图页面
 */
public class NearbyMapdetialActivity extends MapActivity {
	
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
	String topName,topAddr,topLat,topLng;
	/**
	 * Holds the single marker built from topName, topAddr and the parsed point.
	 */
	SingleMarkerOverlay markerOverlay = null;
		
	String queryPrefix = "?";
	String pathSeparator = "/";
	String queryJoiner = "&";
	
	/**
	 * Returning false tells the map base class that no route is displayed.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_mapdetial);
		
		//注册到ActivityRegistry列表
		ActivityRegistry.getInstance().register(this);
		
		//接收传递参数
		Bundle extras = getIntent().getExtras();
		// The starting intent must carry extras with these four keys. toplat and toplng must parse
		// as decimal numbers, or building the GeoPoint below throws.
		topAddr = extras.getString("topaddr");
		topName = extras.getString("topname");
		topLat = extras.getString("toplat");
		topLng = extras.getString("toplng");
		
		//获取全局变量
		GlobalApp app = (GlobalApp)this.getApplication();
        // The manager is stored in GlobalApp and reused across screens. It is created and
        // initialised only while null, but started on every create.
        if (app.mapManager == null) {
        	/*百度地图api初始化*/        	
        	app.mapManager = new BMapManager(getApplication());
        	app.mapManager.init(app.mapKey, new BMapGeneralListener());
        }
        app.mapManager.start();
		
        //取消
		TextView back = (TextView)super.findViewById(R.id.txt_modalclose);
		back.setOnClickListener(new MapBackClickListener(this));
		//标题
		TextView  title = (TextView)super.findViewById(R.id.txt_maptitle);
		title.setText(topName);
		//名称
		TextView name = (TextView)super.findViewById(R.id.txt_nearbtitle);
		name.setText(topName);
		//地址
		TextView addr = (TextView)super.findViewById(R.id.txt_nearbaddr);
		addr.setText(topAddr);
        
	    // Must come after the manager is initialised and started, and before the MapView is looked
	    // up and configured.
	    super.initMapActivity(app.mapManager);
   
        //活动控件：常用
        mapView = (MapView)super.findViewById(R.id.mapview);        

        //控制组件
        if (!GlobalApp.supportsMultiTouch(this)) {
        	// Built-in zoom buttons are added only when the device lacks multi-touch.
        	mapView.setBuiltInZoomControls(true);
        }
        
        //放大比例
        mapView.getController().setZoom(17);      
        
        //加载个人位置图层
        locationOverlay = new MyLocationOverlay(this, mapView);
        mapView.getOverlays().add(locationOverlay);
        
        //初始化一个图标
        Drawable marker = getResources().getDrawable(R.drawable.nearby_map_marker);
        //交代图标放置必须要有个范围
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        
        //新建图标的POI信息：标题、内容、位置坐标
        List<String> titles = new ArrayList<String>();
        titles.add(topName);
        List<String> snippets = new ArrayList<String>();
        snippets.add(topAddr);
        List<GeoPoint> points = new ArrayList<GeoPoint>();        
        // GeoPoint takes integer microdegrees, so degrees are multiplied by one million and
        // truncated. Example: "39.915" gives 39915000.
        GeoPoint gpa = new GeoPoint((int)(Double.parseDouble(topLat) * 1e6), (int)(Double.parseDouble(topLng) * 1e6));
        points.add(gpa);
        
        //新建图标组件并赋予图标信息
        markerOverlay = new SingleMarkerOverlay(marker, this, titles, snippets, points);
        mapView.getOverlays().add(markerOverlay);
        
        //重设图标位置
        mapView.getController().setCenter(gpa);
        
        //新建弹出提示框
        popupView = super.getLayoutInflater().inflate(R.layout.widget_nearby_popup, null);
        // The popup is attached at the top left with no geo point, then hidden until something
        // makes it visible.
        mapView.addView(popupView, new MapView.LayoutParams(
        		MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, 
        		null, MapView.LayoutParams.TOP_LEFT));
        popupView.setVisibility(View.GONE);
    
        //位置信号源
        locationListener = new DetailLocationListener(this);
        
        //绑定点击事件：路线
        LinearLayout route = (LinearLayout)super.findViewById(R.id.ll_route);
        route.setOnClickListener(new RouteClickListener(this));
        
        //绑定点击事件：放大
        TextView zoom = (TextView)super.findViewById(R.id.txt_zoomin);
        zoom.setOnClickListener(new ZoomInClickListener(this));
        
        //绑定点击事件：定位
        TextView locate = (TextView)super.findViewById(R.id.txt_locate);
        locate.setOnClickListener(new LocateClickListener(this));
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
        
        //图标中心到目标位置
		try { 
			// The map is re-centred on the target on every resume; parse failures are ignored
			// here.
			GeoPoint gp = new GeoPoint((int)(Double.parseDouble(topLat)*1E6), (int)(Double.parseDouble(topLng)*1E6));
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
