/*
 * Builds a two-level list of departments and their items from a local SQLite database and shows it
 * in an ExpandableListView. The "ismodal" extra decides whether the screen shows a navigation bar
 * or a modal close button. onCreate inflates the layout and fills missing application-wide values
 * in GlobalApp with defaults. It then picks the modal or normal layout and calls loadKeshiData to
 * fill groupData and childData before both go to KeshiExpandableAdapter. The two lists are
 * index-aligned, so child list i belongs to group i and they must always be appended in pairs.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lansano.app.android.femaleaskdoc.DeviceUtil;
import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;
import com.lansano.app.android.femaleaskdoc.db.KeshiDatabaseHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeshiListActivity extends BaseActivity {

	/**
	 * "1" selects the modal layout. Any other value selects the normal layout in onCreate, but
	 * onPause and onResume toggle the tab icon only for exactly "0".
	 */
	String modalFlag = "0";
	ExpandableListView expandableList ;
	/**
	 * One map per group, keyed "group"; entry i pairs with childData entry i.
	 */
	List<Map<String, String>> groupData;
	/**
	 * One list per group, each entry a map keyed "child". Its size must match groupData so the
	 * pairing by index holds.
	 */
	List<List<Map<String, String>>> childData;
	
	/**
	 * This hook and the two below are empty; all view lookup, setup and listeners happen in
	 * onCreate.
	 */
	@Override
	protected void findViewById() {

	}
	@Override
	protected void init() {

	}
	@Override
	protected void setListener() {
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try{
			setContentView(R.layout.activity_keshi_list);
			expandableList = (ExpandableListView) findViewById(R.id.expand_keshilist);
        
		}catch(Exception e1){
			finish();
		}
		
		//初始化全局变量
		GlobalApp ga = (GlobalApp)getApplicationContext();
		try{						
			// Each default is written only while the value is still null, so values set elsewhere
			// are kept. An exception anywhere in this block is swallowed, and the defaults after
			// it are skipped.
			if ((ga.getScreenWidth()==null)) 
			{ 
				/*屏幕宽度比例属性*/ 
				DisplayMetrics dm = new DisplayMetrics(); 
				// Screen size is read once and cached in GlobalApp; the bottom-margin choice
				// further down reads the cached height.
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
				
			// A missing app user id is treated as a fresh, logged-out state. The user id is
			// cleared, the device id is stored with dashes and spaces removed, login state is 0
			// and every counter is "0". Example: "ab-12 c" is stored as "ab12c".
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
		
		//导航栏
		LinearLayout llnavbar=(LinearLayout) findViewById(R.id.ll_navbar);

		//接收传递参数
		Bundle extras = getIntent().getExtras();
		try{
			// With no extras, extras is null and the exception is swallowed; without the key,
			// modalFlag stays "0" too.
			modalFlag = extras.getString("ismodal", modalFlag);
		}catch(Exception e){
		}
		
		if (modalFlag.equals("1"))
		{
			
		    // The navigation bar is removed and the list gets weight 1 with no margins, so it
		    // fills the remaining height.
		    llnavbar.setVisibility(ViewGroup.GONE);	
			
			//设置大小
			LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,1);	
			params.gravity=Gravity.TOP;
			params.setMargins(0, 0, 0, 0);	
			expandableList.setLayoutParams(params);
			
			//显示关闭按钮
			TextView close = (TextView) findViewById(R.id.txt_modalclose);
			close.setOnClickListener(new ModalCloseClickListener(this));
				
		}else{
	
			//显示导航栏
			llnavbar.setVisibility(ViewGroup.VISIBLE);
			//隐藏关闭按钮
			TextView close = (TextView) findViewById(R.id.txt_modalclose);
			// INVISIBLE rather than GONE, so the close button still keeps its space in the layout.
			close.setVisibility(ViewGroup.INVISIBLE);	
			
			//设置大小
			try{
				LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);	
				params.gravity=Gravity.TOP;
				// The bottom margin is stepped by cached screen height. 481–899 px gives 80, above
				// 900 gives 110, and anything else gives 50. Example: 800 gives 80, 1280 gives
				// 110, and both 480 and exactly 900 give 50.
				if ((ga.getScreenHeight() > 480) && (ga.getScreenHeight() < 900))
				{
					params.setMargins(0, 0, 0, 80);
				}
				else if (ga.getScreenHeight() > 900)
				{
					params.setMargins(0, 0, 0, 110);	
				}
				else
				{
					params.setMargins(0, 0, 0, 50);
				}
				expandableList.setLayoutParams(params);
			}catch( Exception e1){
	
			}
	
			//绑定Click方法
			ImageView back = (ImageView) findViewById(R.id.img_navquestionlist_back);
			back.setOnClickListener(new BackClickListener(this, ga));
			
			ImageView fav = (ImageView) findViewById(R.id.img_navquestionlist_fav);
			// Comparing from the literal side tolerates a null flag. Only "1" swaps the icon;
			// otherwise the layout's default image stays.
			if ("1".equals(ga.getFavoriteFlag()))
			{
				//已收藏
				fav.setImageResource(R.drawable.ico_fav3);
			}
			fav.setOnClickListener(new FavoriteClickListener(this, ga));
			
			ImageView report = (ImageView) findViewById(R.id.img_navquestionlist_report);
			report.setOnClickListener(new ReportClickListener(this, ga));
		}
		
		// A transparent cache hint stops the list from painting a solid color behind rows while
		// scrolling.
		expandableList.setCacheColorHint(Color.TRANSPARENT);//不要蓝色
        expandableList.setBackgroundColor(Color.parseColor(getString(R.color.app_global_background)));
		
		// Fresh lists are created here so loadKeshiData appends to empty lists.
		groupData = new ArrayList<Map<String, String>>();
		childData = new ArrayList<List<Map<String, String>>>();
		
		//加载科室数据
		loadKeshiData();
		
		//装载适配器
		KeshiExpandableAdapter adapter =
				new KeshiExpandableAdapter(this,
						this,
						groupData,//组列表数据源
						R.layout.expandablelist_keshigroup,//组布局文件，可自行修改
						new String[]{"group"},//与组布局中的id一一对应
						new int[]{R.id.keshiitem_groupTo},
						childData,//子列表数据源
						R.layout.expandablelist_keshichild,//子布局文件，可自行修改
						new String[]{"child"},//同组列表
						new int[]{R.id.item_child}
				);
		expandableList.setAdapter(adapter);
		expandableList.setOnGroupClickListener(new GroupClickListener(this));
		expandableList.setOnChildClickListener(new ChildClickListener(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
	    MobclickAgent.onPause(this);

		// The tab icon is deselected only for the non-modal screen, matching the reselection in
		// onResume.
		if (modalFlag.equals("0"))
		{
			//取消导航栏选中状态
			ImageView m=(ImageView) findViewById(R.id.img_mctab);
			m.setSelected(false);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	    MobclickAgent.onResume(this);
		try{
			// The try block means a missing tab view on resume is ignored.
			if (modalFlag.equals("0"))
			{
				ImageView m=(ImageView) findViewById(R.id.img_mctab);
		        m.setSelected(true);
			}
		}catch(Exception e){
		}
	}
	
    /**
     * Appends groups in order: a fixed first group with one child, a second group whose children
     * are the hot items, then one group per department row with its items. For N department rows,
     * groupData and childData both end with N+2 entries.
     */
    private void loadKeshiData() {
    	//创建数据
    	//组
		Map<String, String> group1 = new HashMap<String, String>();
		Map<String, String> group2 = new HashMap<String, String>();
		//孩子
		Map<String, String> child1 = new HashMap<String, String>();
		List<Map<String, String>> child11 = new ArrayList<Map<String, String>>();
		
		//设置数据
		group1.put("group", "不限疾病");
		group2.put("group", "常见疾病    ★");
		groupData.add(group1);
		groupData.add(group2);
		
		//不限疾病特殊处理
		child1.put("child", "不限疾病");
		// The first group's only child carries the same text as its label.
		child11.add(child1);
		childData.add(child11);
		//开始加载数据！
		//加载db文件
		String keshidbpath="/data/data/com.lansano.app.android.femaleaskdoc/data/iaskdocnew.db";
		KeshiDatabaseHelper keshidb = new KeshiDatabaseHelper(this, keshidbpath);	
	    // One connection serves all three queries and is closed at the end of this method.
	    SQLiteDatabase conn = keshidb.getWritableDatabase();//实例化db连接

	    List<Map<String, String>> child2 = new ArrayList<Map<String, String>>();
	    // Items with ishot above zero come back in ascending ishot order. An empty result still
	    // adds an empty child list, which keeps the second group aligned.
	    Cursor hotCursor = conn.rawQuery("select itemname from keshiitem where ishot>0 order by ishot  ", null); 
        while(hotCursor.moveToNext()){//指针正常移动的条件是结果集不为空  
            String item = hotCursor.getString(0);
    	    Map<String, String> child = new HashMap<String, String>();
    	    child.put("child", item);
    	    child2.add(child);
        } 
        childData.add(child2);
        hotCursor.close();
	    
	    //开始获取科室数据
        Cursor cursor = conn.rawQuery("SELECT keshiname from keshi order by keshiid ", null);        
        while(cursor.moveToNext()){//指针正常移动的条件是结果集不为空  
            String keshi = cursor.getString(0);
    	    Map<String, String> group = new HashMap<String, String>();
    	    group.put("group", keshi);
    	    List<Map<String, String>> child = new ArrayList<Map<String, String>>();
    	    
    	    // Runs one extra query per department, matching items by department name in itemid
    	    // order. The bound argument keeps quotes in a name from breaking the SQL. A department
    	    // with no items still gets a group with an empty child list.
    	    Cursor cursor2 = 
    	    		conn.rawQuery("SELECT itemname from keshiitem where keshiname=? ORDER BY itemid ", new String[]{String.valueOf(keshi)});
    	    while(cursor2.moveToNext()){//指针正常移动的条件是结果集不为空  
    	    	String item = cursor2.getString(0);
            	Map<String, String> curChild = new HashMap<String, String>();  
                curChild.put("child", item);
                child.add(curChild);
            }
    	    cursor2.close();
    	    
    	    // The group and its child list are appended together after the inner loop, so their
    	    // indexes stay aligned.
    	    groupData.add(group);
            childData.add(child);
        }
        cursor.close();
        
		conn.close();				
    }
}
