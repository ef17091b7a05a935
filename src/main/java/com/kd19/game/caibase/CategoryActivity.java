/*
 * Shows the icons of one category's children: onCreate reads the category and categoryname extras,
 * titles the screen, binds the back button, then asks the repository for that category's children
 * and lays their icons out in rows. The field category must be set before loadCategories runs,
 * since that method passes it to the repository. The lifecycle overrides only call their super
 * versions, so sound handling comes from BaseActivity.
 */
package com.kd19.game.caibase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd19.game.data.GameRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 分类界面，显示某一分类下的图标
 */
public class CategoryActivity extends BaseActivity {
	/**
	 * Children of category, filled by loadCategories.
	 */
	List<Map<String,Object>> categories;
	
	private void bindBackButton() {
		Button cancelBtn = (Button) findViewById(R.id.backBtn);
		cancelBtn.setOnClickListener(new CategoryCancelClickListener(this));
	}
	private void loadCategories() {
		GameRepository repo = GameRepository.getInstance(this);
		this.categories=repo.getChildCategories(category);
		addCategoryIcons();
	} 
	
	
	   int viewIdBase=100;
	   int screenWidth=480;
		/**
		 * An icon wider than 130 stands alone in its row; any other pairs with the next entry, and
		 * skip counts the entries placed so i matches it at each pass. A pair row always gets two
		 * views: when the last entry has no partner, a copy of its image fills the second slot.
		 */
		private void addCategoryIcons() {
			LinearLayout categoryLayout=(LinearLayout)findViewById(R.id.category_item_layout);
			int len=categories.size();
			int skip=0;
			for(int i=0;i<len;i++)
			{
				String tw=categories.get(i).get("image_width").toString();
				String iconName="icon/"+categories.get(i).get("image_name").toString() + ".png";
				
				String iconNameSec="";
				if(i+1<len)
					iconNameSec="icon/"+categories.get(i+1).get("image_name").toString() + ".png";
				LinearLayout classLayout= new LinearLayout(this);
				classLayout.setOrientation(LinearLayout.HORIZONTAL);
		
			    LinearLayout.LayoutParams lpconcate =new LinearLayout.LayoutParams(
			                       LinearLayout.LayoutParams.WRAP_CONTENT,
			                       (screenWidth * 4/10),//行高为屏幕宽度的4/10
			                       1); 
			    lpconcate.setMargins(0,15, 0, 15);
			    classLayout.setLayoutParams(lpconcate);
				// A non-integer image_width throws here, and onCreate's catch leaves the remaining
				// rows unbuilt.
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
					imageview.setImageBitmap(BitmapFactory.decodeStream(inputstream));
					
					// Id is viewIdBase plus the entry's index, e.g. 103 for entry 3.
					imageview.setId(viewIdBase+i);
					imageview.setOnClickListener(new CategoryItemClickListener(this));
					
					classLayout.addView(imageview);
				}
				else if(i==skip)//i始终是从0开始加，下一个需要判断，
				{
					// Two entries are consumed, so skip advances by two to match the next i.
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
					Bitmap imgbm=BitmapFactory.decodeStream(inputstream);
					imageview.setImageBitmap(imgbm);
					
					imageview.setId(viewIdBase+i);
					imageview.setOnClickListener(new CategoryItemClickListener(this));
					
					classLayout.addView(imageview);
					
					// Moves to the partner entry; when there is none, i becomes len and the loop
					// ends after this row.
					i++;
					
					imageview= new ImageView(this);
					iml =new LinearLayout.LayoutParams(
						                       LinearLayout.LayoutParams.WRAP_CONTENT,
						                       LinearLayout.LayoutParams.WRAP_CONTENT,
						                       1); 
					iml.setMargins(20, 0, 40, 0);
					imageview.setLayoutParams(iml);
					if(!"".equals(iconNameSec))
					{
						InputStream inputstreamSec=null;
						try {
							inputstreamSec=getResources().getAssets().open(iconNameSec);
						}catch(IOException e){
							e.printStackTrace();
						}
					
						imageview.setImageBitmap(BitmapFactory.decodeStream(inputstreamSec));
					
						imageview.setOnClickListener(new CategoryItemClickListener(this));
					}
					else
					{
						//没有第二张图时用第一张图占位并隐藏
						imageview.setImageBitmap(imgbm);
						// INVISIBLE, not GONE, so the placeholder still takes its weighted share
						// of the row and the lone icon keeps its left slot.
						imageview.setVisibility(View.INVISIBLE);
					}
					// The placeholder gets an id too but no click listener, so tapping it does
					// nothing.
					imageview.setId(viewIdBase+i);
					classLayout.addView(imageview);
				}
				categoryLayout.addView(classLayout);
			}
		}
		/**
		 * Read from the intent in onCreate; both end up non-null, empty when the extra is absent.
		 */
		String category="";//如成语
		String categoryName="";//如猜成语
		@Override
		public void onCreate(Bundle savedInstanceState) { 
			super.onCreate(savedInstanceState);
			 try {
			        // The width must be known before the rows are built, since row height is 4/10
			        // of it.
			        screenWidth=getWindowManager().getDefaultDisplay().getWidth();
					
					setContentView(R.layout.category);
					
					Bundle extras=getIntent().getExtras();
					category=extras.getString("category");//成语
					categoryName=extras.getString("categoryname");//猜成语
					
					if(category==null)
						category="";
					if(categoryName==null)
						categoryName="";
					
					TextView categoryTitle = (TextView) findViewById(R.id.category_title);//猜成语
					categoryTitle.setText(categoryName);
					
					bindBackButton();
					
					loadCategories();//根据分类添加图标
			} catch (Exception e) {
			    e.printStackTrace();
			} 
		}
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
		}
		@Override
		public void onPause() {
			super.onPause();
		}

		@Override
		public void onResume() {
			super.onResume();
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
