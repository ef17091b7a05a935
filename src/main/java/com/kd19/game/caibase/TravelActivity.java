/*
 * Level map for one category, or for all levels when the category extra is empty. readArguments
 * loads the extras, the saved current level and the level count. setupGrid then builds one grid
 * item per level, with an icon chosen by comparing each level number to the current level, and
 * scrolls to the current one. openLevel starts the custom play screen and sets needsRefresh, so
 * onResume later rereads the saved level and redraws the header and grid.
 */
package com.kd19.game.caibase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.kd19.game.data.GameRepository;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelActivity extends BaseActivity {
	String category = "";
	String categoryName = "";
	String helpText = "";
	String allPassText = "";
	String isAll = "";
	
	int screenWidth = 480;
	int screenHeight = 800;
	
	int itemWidth = 320;
	float scale = 1.0f;
	
	int currentLevel = 1;
	int levelCount = 100;
	
	Button scoreButton;
	
	/**
	 * Carries the extras, with nulls already replaced, to GameRepository when it counts a
	 * category's levels.
	 */
	Map<String, Object> params = new HashMap<String, Object>();
	
	private GridView gridView;
	private List<Map<String, Object>> items;
	private SimpleAdapter adapter;
	
	/**
	 * Set to 1 by openLevel and cleared by refreshOnResume, so the grid is rebuilt only when
	 * returning from a level, not on the first onResume.
	 */
	int needsRefresh = 0;
    
    /**
     * 存放图片ID的数据，也是添加到items中的数据。
     */
    private int[] icons = 
    {
            R.drawable.travel_feet_ok,
            R.drawable.travel_feet_no,
            R.drawable.travel_flap,
    };
    
    /**
     * Must run before initViews, since updateHeader and setupGrid read the currentLevel and
     * levelCount set here.
     */
    private void readArguments() {
        Bundle bundle = this.getIntent().getExtras();
		category = bundle.getString("category");
		categoryName = bundle.getString("categoryname");
		helpText = bundle.getString("helptext");
		allPassText = bundle.getString("allpasstext");
		isAll = bundle.getString("isall");
		
		if(category == null){
			category = "";
		}
		if(categoryName == null){
			categoryName = "";
		}
		if(helpText == null){
			helpText = "";
		}
		if(allPassText == null){
			allPassText = "";
		}
		if(isAll == null){
			isAll = "";
		}
		
		params.put("category", category);
		params.put("categoryname", categoryName);
		params.put("helptext", helpText);
		params.put("allpasstext", allPassText);
		params.put("isall", isAll);
		
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		
		scale = screenWidth/itemWidth;
        
		// A non-empty category reads that category's saved level and level count; otherwise the
		// overall saved level and the total level count are used.
		if(!"".equals(category)){
			String key = category;
			currentLevel = UserPrefs.getGamePointByKey(this, key);
			levelCount = GameRepository.getInstance(this).getCategoryPoint(params);
		}else{
			currentLevel = UserPrefs.getGamePoint(this);
			levelCount = GameRepository.getInstance(this).getMaxTotalPoint();         // 总的关卡数
		}
    }
    
    private void initViews() {
        updateHeader();
        setupGrid();
    }
    
    private void updateHeader() {
        scoreButton = (Button)findViewById(R.id.userScoreBut);
        scoreButton.setText("" + UserPrefs.getScore(this));

        Button gamePointText= (Button) findViewById(R.id.userGamePointText);
        // Below level 100 the header shows progress, for example level 7 of 120 shows "7/120";
        // from level 100 on only the level number is shown.
        if (currentLevel < 100) {
            gamePointText.setText(currentLevel + "/" + levelCount);
        } else {
            gamePointText.setText("" + currentLevel);
        }
    }
    
    private void setupGrid() {
        gridView= (GridView) findViewById(R.id.travelGridView);
        
        items = new ArrayList<Map<String, Object>>();
        // fillLevelItems clears and fills this items list and returns it, so the adapter and
        // later refreshes share one list.
        items = fillLevelItems();
        
	    String[] from = {"image", "text"};
	    int[] to = {R.id.image, R.id.text};
	    adapter= new SimpleAdapter(this, items, R.layout.travel_item, from, to);
	    
	    gridView.setAdapter(adapter);
	    
	    // A current level of 0 or less scrolls to the top; a level beyond the item count leaves
	    // the scroll position as it is, so the index stays in range.
	    if(currentLevel - 1 < 0){
        	gridView.smoothScrollToPosition(0);
        } else if(currentLevel - 1 < items.size()){
        	gridView.smoothScrollToPosition(currentLevel - 1);
        }
	    
	    gridView.setOnItemClickListener(new TravelItemClickListener(this));
    }
    
    private void setupListeners() {
        setupBackButton();
    }
    
    private void setupBackButton() {
        Button btn = (Button)findViewById(R.id.backBtn);
        btn.setOnClickListener(new TravelCancelClickListener(this));
    }
    
	/**
	 * Rebuilds items in place with levelCount entries numbered from 1: levels before currentLevel
	 * get icons[0], the current one icons[2] and later ones icons[1]. For example, currentLevel 3
	 * gives icons[0], icons[0], icons[2], then icons[1] onward. items must already exist, since it
	 * is cleared first.
	 */
	public List<Map<String, Object>> fillLevelItems() {
		items.clear();
		for(int i = 0; i < levelCount; i++){
			Map<String, Object> item = new HashMap<String, Object>();
			
			if(i + 1 < currentLevel){
				item.put("image", icons[0]);
			}else if(i + 1 == currentLevel){
				item.put("image", icons[2]);
			}else{
				item.put("image", icons[1]);
			}
			
			item.put("text", i + 1);
			items.add(item);
		}
		return items;
	}
    
	/**
	 * Passes pointnumsel along with the same category extras this screen received.
	 */
	public void openLevel(int pointnumsel) {
		needsRefresh = 1;
		
	    SoundManager.playSound("enter");
		
		Intent intent= new Intent();
        Bundle bundle= new Bundle();
        bundle.putString("category", category);
        bundle.putString("categoryname", categoryName);
        bundle.putString("helptext", helpText);
        bundle.putString("allpasstext", allPassText);
        bundle.putString("isall", isAll);
        bundle.putInt("pointnumsel", pointnumsel);
        intent.setClassName(this, "com.kd19.game.custom.CustomHomeActivity");
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Rereads only the saved level, not levelCount, then redraws the header and grid.
	 */
	public void refreshOnResume() {
		if(needsRefresh == 1){
			needsRefresh = 0;
			
			if(!"".equals(category)){
				currentLevel = UserPrefs.getGamePointByKey(this, category);
			}else{
				currentLevel = UserPrefs.getGamePoint(this);
			}
			updateHeader();
	        fillLevelItems();
	        // Needed because fillLevelItems changes the list in place and the adapter
	        // keeps that same list.
	        if(adapter != null) adapter.notifyDataSetChanged();
	        if(currentLevel - 1 < 0){
	        	gridView.smoothScrollToPosition(0);
	        } else if(currentLevel - 1 < items.size()){
	        	gridView.smoothScrollToPosition(currentLevel - 1);
	        }
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel);
		
		readArguments();
        initViews();
        setupListeners();
	}
	
	@Override
    public void onResume() {
		super.onResume();
		
		refreshOnResume();
    }
}
