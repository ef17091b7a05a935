/*
 * Drives the game's start screen. onCreate loads sounds, prepares first-use data and the cache
 * folder, then builds the center either as a single start button or as rows of category icons read
 * from the repository, and starts sharing, update, points and app-wall loading before checking for
 * a finished game. openTravel passes the single category's details to the travel screen as extras,
 * and openSettings opens settings. The resumed flag is set by onResume, cleared by openTravel and
 * read by onPause.
 */
package com.kd19.game.caibase;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.kd19.game.appwall.AppUpdater;
import com.kd19.game.appwall.AppWallLoader;
import com.kd19.game.appwall.PointsLoader;
import com.kd19.game.data.GameRepository;
import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 猜词主界面
 * 
 *
 */
public class CaiBaseActivity extends BaseActivity {
	/**
	 * Top-level categories from the repository, filled by setupMainView; openTravel reads its only
	 * entry when there is exactly one.
	 */
	List<Map<String,Object>> categories; 
	/**
	 * 1 after onResume and 0 after openTravel; onPause makes its own pauseLoopSound call only
	 * while it is 1.
	 */
	int resumed=0;
	private void initFirstUse() {
		UserPrefs.initFirstUse(this); 
	}
	
	private void setupMainView() {
		//根据当前数据库的情况，如果是单话题的，则显示按钮；如果是多话题的，则显示图片目录
		GameRepository repo = GameRepository.getInstance(this);
		// A null parent asks for the top level; a null or one-entry result takes the single-button
		// branch below.
		categories=repo.getChildCategories(null);
		
		if(categories==null || categories.size()<=1)
		{
			LinearLayout centerLayout=(LinearLayout)findViewById(R.id.main_center_layout);  
			centerLayout.setVisibility(View.VISIBLE);
			centerLayout=(LinearLayout)findViewById(R.id.main_category_layout);
			centerLayout.setVisibility(View.GONE);
			//显示开始按钮
			Button start1 = (Button) findViewById(R.id.buttonstartsingle);
			start1.setOnClickListener(new CaiBaseStartClickListener(this));
		}
		else
		{  
			LinearLayout centerLayout=(LinearLayout)findViewById(R.id.main_center_layout); 
			centerLayout.setVisibility(View.GONE);
			centerLayout=(LinearLayout)findViewById(R.id.main_category_layout);
			centerLayout.setVisibility(View.VISIBLE);
			
			addCategoryIcons(); 
		}
		
		Button buttonsetting = (Button) findViewById(R.id.buttonSet);
		buttonsetting.setOnClickListener(new CaiBaseSettingClickListener(this));
	}
	 
	   //按图片的尺寸添加控件
	   int viewIdBase=100;
	   /**
	    * onCreate sets the real display width before setupMainView runs, so rows are sized from
	    * the device rather than from this default.
	    */
	   int screenWidth=480;
		/**
		 * Lays icons out in rows: an icon whose image_width is over 130 takes a row alone, and any
		 * other starts a row shared with the next entry, whatever that entry's width. skip counts
		 * entries already placed, so i equals skip at the top of each pass. Example widths 200,
		 * 100, 150, 90: row one holds entry 0, row two entries 1 and 2, and row three entry 3
		 * alone, since it is last.
		 */
		private void addCategoryIcons() {
			LinearLayout categoryLayout=(LinearLayout)findViewById(R.id.main_category_layout);
			int len=categories.size();  
			int skip=0;
			
			for(int i=0;i<len;i++)
			{
				// image_width must parse as an integer; otherwise parseInt below throws, and
				// onCreate's catch skips every later setup step, including the settings button.
				String tw=categories.get(i).get("image_width").toString();
				String iconName="icon/"+categories.get(i).get("image_name").toString() + ".png";
				String iconNameSec="";
				// Stays empty for the last entry, which is how the pair branch knows there is no
				// second icon.
				if(i+1<len)
					iconNameSec="icon/"+categories.get(i+1).get("image_name").toString() + ".png";
				
				LinearLayout classLayout= new LinearLayout(this);
				classLayout.setOrientation(LinearLayout.HORIZONTAL);
	
			    // Integer math: a 480-pixel-wide screen gives rows 192 pixels tall.
			    LinearLayout.LayoutParams lpconcate =new LinearLayout.LayoutParams(
			                       LinearLayout.LayoutParams.WRAP_CONTENT,
			                       (screenWidth * 4/10),//行高为屏幕宽度的4/10
			                       1); 
			    lpconcate.setMargins(0,10, 0, 10);
			    classLayout.setLayoutParams(lpconcate);
	
				if(Integer.parseInt(tw)>130)
				{
					skip++;
					ImageView imageview= new ImageView(this);
					LinearLayout.LayoutParams iml =new LinearLayout.LayoutParams(
						                       LinearLayout.LayoutParams.WRAP_CONTENT,
						                       LinearLayout.LayoutParams.WRAP_CONTENT,
						                       1); 
					iml.setMargins(40,0, 40, 0);
					imageview.setLayoutParams(iml);
					
					InputStream inputstream=null;
					try {
						inputstream=getResources().getAssets().open(iconName);
					}catch(IOException e){
						e.printStackTrace();
					}
					Bitmap bm=BitmapFactory.decodeStream(inputstream);
					
					imageview.setImageBitmap(bm);
					
					// The id minus viewIdBase is the entry's index in categories, e.g. 103 for
					// entry 3.
					imageview.setId(viewIdBase+i);
					imageview.setOnClickListener(new CaiBaseItemClickListener(this));
					
					classLayout.addView(imageview);
					
				}
				else if(i==skip)//i始终是从0开始加，下一个需要判断，每完成skip个了，需要调整
				{
					// Two entries are placed in this branch, so skip moves by two to stay equal to
					// the next i.
					skip++;
					skip++;
					ImageView imageview= new ImageView(this);
					LinearLayout.LayoutParams iml =new LinearLayout.LayoutParams(
						                       LinearLayout.LayoutParams.WRAP_CONTENT,
						                       LinearLayout.LayoutParams.WRAP_CONTENT,
						                       1); 
					iml.setMargins(40, 0, 20, 0);
					imageview.setLayoutParams(iml);
					
					InputStream inputstream=null;
					try {
						inputstream=getResources().getAssets().open(iconName);
					}catch(IOException e){
						e.printStackTrace();
					}
					
					imageview.setImageBitmap(BitmapFactory.decodeStream(inputstream));
					
					imageview.setId(viewIdBase+i);
					imageview.setOnClickListener(new CaiBaseItemClickListener(this));
					
					classLayout.addView(imageview);
					
					// Moves to the partner entry so the second icon gets its own index for its id;
					// the loop's i++ then steps past it.
					i++;//增加i下标
					
					if(!"".equals(iconNameSec))
					{
						imageview= new ImageView(this);
						iml =new LinearLayout.LayoutParams(
							                       LinearLayout.LayoutParams.WRAP_CONTENT,
							                       LinearLayout.LayoutParams.WRAP_CONTENT,
							                       1); 
						iml.setMargins(20, 0, 40, 0);
						imageview.setLayoutParams(iml);
						
						InputStream inputstreamSec=null;
						try {
							inputstreamSec=getResources().getAssets().open(iconNameSec);
						}catch(IOException e){
							e.printStackTrace();
						}
						
						imageview.setImageBitmap(BitmapFactory.decodeStream(inputstreamSec));
						
						imageview.setId(viewIdBase+i);
						imageview.setOnClickListener(new CaiBaseItemClickListener(this));
					
						classLayout.addView(imageview);
					}
				}
				categoryLayout.addView(classLayout);
			}
		}
		
	final void openSettings() { 
		SoundManager.playSound("enter");
		Intent intent = new Intent();      
        intent.setClass(CaiBaseActivity.this, SettingActivity.class);        
        startActivity(intent);
	}
	
	//根据得分，调整等级
	private void resetLevelIfPassed()
	{
		// The game counts as passed once the saved game point is above the repository's highest
		// total point: with a maximum of 50, a point of 51 resets score to UserPrefs.initialScore
		// and the point to 1 and shows a toast, while 50 changes nothing.
		GameRepository repo = GameRepository.getInstance(this);
		int maxlevel=repo.getMaxTotalPoint();
		int gamePoint=UserPrefs.getGamePoint(this);
		if(gamePoint>maxlevel)
		{
			UserPrefs.setScore(this, UserPrefs.initialScore);
			UserPrefs.setGamePoint(this, 1);
			
			//弹出提示
          Toast.makeText(this,"亲，您已经通关了，游戏已重置关卡，再来挑战一次吧！", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Starts the travel screen with category, categoryname, helptext, allpasstext and isall
	 * extras. They carry the only category's values when there is exactly one; otherwise all are
	 * empty and isall is "0", and a null map value also keeps its default.
	 */
	final void openTravel() {
		// Cleared before leaving so the onPause that follows skips its own pauseLoopSound call;
		// super.onPause still makes one.
		resumed=0;
		SoundManager.playSound("enter");
		
		Intent intent = new Intent(); 
		
		String category="";//如成语
		String categoryName="";//如猜成语
		String letsHelp="";//如：看图片，猜成语
		String allpasstext="";
		String isall="0";
		
		if(categories!=null&& categories.size()==1)
		{
			if(categories.get(0).get("category")!=null)
				category=categories.get(0).get("category").toString();
			if(categories.get(0).get("categoryname")!=null)
				categoryName=categories.get(0).get("categoryname").toString();
			if(categories.get(0).get("helptext")!=null)
				letsHelp=categories.get(0).get("helptext").toString();
			if(categories.get(0).get("allpasstext")!=null)
				allpasstext=categories.get(0).get("allpasstext").toString();
			if(categories.get(0).get("isall")!=null)
				isall=categories.get(0).get("isall").toString();
		}
		Bundle bundle1 = new Bundle();
	    bundle1.putString("category", category);
		bundle1.putString("categoryname", categoryName);
	    bundle1.putString("helptext", letsHelp);
	    bundle1.putString("allpasstext", allpasstext);
	    bundle1.putString("isall", isall);
	    
	    intent.setClass(CaiBaseActivity.this, TravelActivity.class);
	    intent.putExtras(bundle1); 
	      
	    startActivity(intent); 
	}
	//初始化声音资源
	private void initSound() {
		SoundManager.loadSounds(this);
	}

	/**
	 * Every step sits in one try block, so an exception in any of them is printed and the steps
	 * after it never run. The screen width is read before setupMainView, which sizes icon rows
	 * from it, and resetLevelIfPassed runs last.
	 */
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		 try {
			 //retrieves the width of the screen, in pixels
			 screenWidth=getWindowManager().getDefaultDisplay().getWidth();
			
			setContentView(R.layout.main);
			
			GameRepository repo = GameRepository.getInstance(this);
			repo.updatePoints();
			AppUtils.ensureCacheDir(this);
			
			
			initSound(); //初始化声音资源
			
			// 初始化首次使用的数据
			initFirstUse();
			setupMainView(); 
			
			// 初始化 ShareSDK  
			ShareSDK.initSDK(this);   
							
			// 检测软件是否需要更新
			new AppUpdater(this).startCheck();
			
			// 加载用户的积分数据
			PointsLoader pointsLoader = new PointsLoader(this);
			pointsLoader.startLoading();

			// 检测广告墙
			AppWallLoader awl = new AppWallLoader(this);
			awl.startLoading();
			
			//如果是通关了，则重置等级
			resetLevelIfPassed();
        } catch (Exception e) {
            e.printStackTrace();
        } 
	}
	
	@Override
	protected void onDestroy() {
		// Stops the looping sound before teardown; the pause calls in onPause do not stop it.
		SoundManager.stopLoopSound();//及时释放声音资源
		super.onDestroy();
	}
	
	/** 
     * 设置返回键 
     */  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Only the first event of a held back key opens the exit prompt and is consumed; repeats
        // and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  
          
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("游戏退出")
            .setMessage("您确定要退出游戏吗？")
            .setPositiveButton("确定",new ExitDialogListener(this))
            .setNegativeButton("取消", new DialogCancelListener(this))
            .create(); 
            
            builder.show();
            
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }
    
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
		// super.onPause has already called pauseLoopSound; this second call happens only while
		// resumed is 1.
		if(resumed==1)
			SoundManager.pauseLoopSound();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 统计时长
		
		String playLoop=this.getString(R.string.open_loop_sound);
		if(playLoop!=null && "1".equals(playLoop))
		{
			SoundManager.playLoopSound();
		}
		// Set after the loop sound has been started, and read by onPause.
		resumed=1;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop(); 
	}
}
