/*
 * Reads and rebuilds quiz data in a local GameDatabase. Categories come from game_category.
 * Subjects are joined to their point numbers in subject_all_point, a pool spanning all subjects,
 * or in subject_point, one numbering per category. getInstance creates one shared repository and
 * keeps the first Context it is given. A category map whose isall is "1" is sent to the
 * all-subjects pool; any other map is filtered to its own category. updatePoints appends subjects
 * that have no number yet, offsetting each category's new rows by that category's current highest
 * point_num.
 */
package com.kd19.game.data;

import android.content.Context;
import android.util.Log;

import com.kd19.game.caibase.R;

import java.util.List;
import java.util.Map;

public class GameRepository {

	private Context context = null;
	/**
	 * Shared instance, created once; the Context of any later getInstance call is ignored.
	 */
	private static GameRepository instance = null;
	private GameDatabase database=null;
	private GameRepository(){}
	private GameRepository(Context context){
		this.context = context;
		if(database == null){
			database=new GameDatabase(context);
		}
	}

	/**
	 * Builds the repository from the first caller's Context; every later call returns that same
	 * object whatever Context it passes.
	 */
	public static GameRepository getInstance(Context context) {
		if (instance == null) {
			instance = new GameRepository(context);
		}
		return instance;
	}
	
	/**
	 * 根据分类找到分类的积分
	 * @param tmpMap
	 * @return
	 */
	public int getCategoryPoint(Map<String,Object> tmpMap){
		// A missing key defaults to category "" and isall "0"; only an isall of exactly "1"
		// selects the all-subjects maximum.
		String category="";
		String isall="0";
		
		if(tmpMap.get("category")!=null){
			category=tmpMap.get("category").toString();
		}
		if(tmpMap.get("isall")!=null){
			isall=tmpMap.get("isall").toString();
		}
		if(isall==null||"".equalsIgnoreCase(isall)){
			isall="0";
		}
		if(category==null){
			category="";
		}
		int categoryPoint=0;
		// Example: {category: "A", isall: "0"} yields the largest point_num among A's rows in
		// subject_point. If A has no rows, MAX returns NULL, the check below skips parsing, and
		// the result is 0.
		if("1".equals(isall)){
			categoryPoint =getMaxTotalPoint();
		}else{
		String selectSql = "select  max(point_num) as point_num from subject_point where category=? ";
		String[] values = new String[]{category};
		List<Map<String,Object>> tmp=database.query(selectSql, values);
		if(tmp!=null&&tmp.size()>0&&tmp.get(0).get("point_num")!=null){
			categoryPoint=Integer.parseInt(tmp.get(0).get("point_num").toString());
		}
		
		Log.v("gamepoint", ""+categoryPoint);
		}
		return categoryPoint;
	}
	
	/**
	 * 得到所有积分分类的部分题目
	 * @param point
	 * @return
	 */
	public  List<Map<String,Object>> getSubjectsByPoint(int point){
		// Returns at most 100 pool subjects whose point_num is at least point, lowest first, with
		// spaces stripped from resulttext and selecttext. Both bound values are strings, so the
		// limit is passed as "100".
		String selectSql = "select  a.id as id,a.sid,a.category as category,a.categoryname as categoryname, replace(a.resulttext,' ','') as resulttext,a.itemtype as itemtype,a.state as state,a.star_name as star_name, a.movie_name as movie_name,a.musicname as musicname,a.albumname as albumname, a.imagepath as imagepath, a.imagename as imagename,replace(a.selecttext,' ','') as selecttext,a.tiptext as tiptext,a.level as level,a.link_subjectid as link_subjectid,b.point_num as point_num,a.description as description,a.word_template as word_template,a.content as content  from subject  a, subject_all_point b where a.id=b.subjectid and a.category=b.category and  b.point_num >=?  order by b.point_num limit 0,?";
		
		String[] values = new String[]{point+"","100"};
		return database.query(selectSql, values);
	}
	
	/**
	 * 得到指定积分和分类的部分题目
	 * @param point
	 * @return
	 */
	public  List<Map<String,Object>> getSubjectsByPointAndCategory(int point,Map<String,Object> tmpMap){
		// Parses the map with the same defaults as getCategoryPoint; isall "1" delegates to
		// getSubjectsByPoint.
		String category="";
		String isall="0";
		
		if(tmpMap.get("category")!=null){
			category=tmpMap.get("category").toString();
		}
		if(tmpMap.get("isall")!=null){
			isall=tmpMap.get("isall").toString();
		}
		if(isall==null||"".equalsIgnoreCase(isall)){
			isall="0";
		}
		if(category==null){
			category="";
		}
		String selectSql ="";
		List<Map<String,Object>> selectedItems =null;
		if("1".equals(isall)){
			selectedItems = getSubjectsByPoint( point) ;
		}else{
		// Same columns as getSubjectsByPoint, but joined to subject_point and restricted to one
		// category: at most 100 rows, point_num ascending from point.
		selectSql = "select  a.id as id,a.sid,a.category as category,a.categoryname as categoryname, replace(a.resulttext,' ','') as resulttext,a.itemtype as itemtype,a.state as state,a.star_name as star_name, a.movie_name as movie_name,a.musicname as musicname,a.albumname as albumname, a.imagepath as imagepath, a.imagename as imagename,replace(a.selecttext,' ','') as selecttext,a.tiptext as tiptext,a.level as level,a.link_subjectid as link_subjectid,b.point_num as point_num,a.description as description,a.word_template as word_template,a.content as content   from subject  a, subject_point b where a.id=b.subjectid and a.category=b.category  and b.category=? and  b.point_num >=? order by b.point_num limit 0,?";
		String[] values = new String[]{category,point+"","100"};
		selectedItems =database.query(selectSql, values);
		}
		return selectedItems;
	}
	
	/**
	 * 返回最大积分
	 * @return
	 */
	public int getMaxTotalPoint(){
		// Highest point number in the all-subjects pool, or 0 when the pool is empty.
		String selectSql = "select  max(point_num) as point_num from subject_all_point ";
		String[] values = null;
		int point=0;
		List<Map<String,Object>> tmp=database.query(selectSql, values);
		if(tmp!=null&&tmp.size()>0&&tmp.get(0).get("point_num")!=null){
			point=Integer.parseInt(tmp.get(0).get("point_num").toString());
		}
		return point;
	}
	
	/**
	 * 更新积分
	 */
	public void updatePoints(){
		// Any exception is printed and swallowed. Statements that already ran stay applied, and
		// the caller gets no result or signal.
		try{
			if(database!=null){
				// When the first createDatabase call returns false it is called once more, and
				// that second result is not checked.
				if(!database.createDatabase()){
					database.createDatabase();
				}
				String openCreatePoint=context.getString(R.string.open_create_point);
				// Point generation runs only when the open_create_point string resource is "1".
				if(openCreatePoint!=null&&"1".equals(openCreatePoint)){
					// Adds every active (status=1) subject not yet in subject_all_point, in random
					// order, so existing rows keep their place and only newcomers are appended.
					String insertSql="insert into subject_all_point (subjectid,category) "+
							"select  id,category from subject where id not in (select subjectid from subject_all_point) and status=1 ORDER BY RANDOM() ";
					database.execute(insertSql, null);
					
					//根据分类更新每一个分类的题库
					List<Map<String,Object>> categories=getCategory(null);
					if(categories!=null&&categories.size()>0){
						for(int i=0;i<categories.size();i++){
							String category="";
							String isall="0";
							
							if(categories.get(i).get("category")!=null){
								category=categories.get(i).get("category").toString();
							}
							if(categories.get(i).get("isall")!=null){
								isall=categories.get(i).get("isall").toString();
							}
							if(category==null){
								category="";
							}
							if(isall==null){
								isall="0";
							}
							//如果不是分类不是全部题目，则生成一个分类的题目
							if(!("1".equals(isall))){
								// Read before this category's inserts, so the offset is the
								// maximum from earlier passes; it is 0 for a category with no
								// numbered subjects yet.
								int categoryPoint=getCategoryPoint(categories.get(i));
								
								
								// Emptied first so the staging table holds only this category's
								// candidates.
								String tmpSql="delete from subject_point_tmp ";
								Log.v("sql........1", tmpSql);
								
								database.execute(tmpSql, null);
								// Stages, in random order, this category's active subjects that
								// are not yet in subject_point.
								tmpSql="insert into subject_point_tmp (subjectid,category) "+
										"select  id,category from subject where id not in (select subjectid from subject_point where category=? ) and status=1 and category=? ORDER BY RANDOM() ";
								String[] values = new String[]{category,category};
								Log.v("sql........2", tmpSql);
								database.execute(tmpSql, values);
								
								// Copies the staged rows with point_num shifted by categoryPoint.
								// Example: if the category already reaches 40 and the staged rows
								// carry 1, 2 and 3, they are stored as 41, 42 and 43.
								tmpSql="insert into subject_point (subjectid,category,point_num) "+
										"select  subjectid,category,point_num+? from subject_point_tmp where subjectid not in (select subjectid from subject_point where category=? )  and category=? ";
								values=new String[]{categoryPoint+"",category,category};
								Log.v("sql........3", tmpSql);
								database.execute(tmpSql, values);
							}
						}
					}
				}
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return ;
	}
	
	/**
	 * 查询子类别
	 */
	public List<Map<String, Object>> getChildCategories(String category){
		// A null or empty category lists top-level categories, whose parent_category is null or
		// empty; otherwise it lists the direct children of that category. Both cases keep only
		// status=1 rows and order them by sortby.
		String selectSql = "SELECT id,app,app_name,template_name,word_template,parent_category,ishavechild,category,categoryname,showname,image_name,image_x,"+
				"image_y,image_width,image_height,image_name_ipad,image_x_ipad,image_y_ipad,image_width_ipad,image_height_ipad,"+
				"isall,islock,unlock_goldcoin,helptext,allpasstext FROM game_category where status=1 and parent_category=? order by  sortby ";
		String[] values = null;
		if(category!=null&&!"".equalsIgnoreCase(category)){
			values=new String[]{category};
		}else{
			selectSql = "SELECT id,app,app_name,template_name,word_template,parent_category,ishavechild,category,categoryname,showname,image_name,image_x,"+
					"image_y,image_width,image_height,image_name_ipad,image_x_ipad,image_y_ipad,image_width_ipad,image_height_ipad,"+
					"isall,islock,unlock_goldcoin,helptext,allpasstext FROM game_category where status=1 and  (parent_category is null or  parent_category='') order by  sortby ";
		}
		List<Map<String, Object>> list=database.query(selectSql, values);
		return list;
	}
	
	/**
	 * 查询分类
	 */
	public List<Map<String, Object>> getCategory(String category){
		// With a category, returns that category's active rows, unordered; with null or empty,
		// returns all active categories ordered by sortby.
		String selectSql = "SELECT id,app,app_name,template_name,word_template,parent_category,ishavechild,category,categoryname,showname,image_name,image_x,"+
				"image_y,image_width,image_height,image_name_ipad,image_x_ipad,image_y_ipad,image_width_ipad,image_height_ipad,"+
				"isall,islock,unlock_goldcoin,helptext,allpasstext FROM game_category where status=1 and category=?  ";
		String[] values = null;
		if(category!=null&&!"".equalsIgnoreCase(category)){
			values=new String[]{category};
		}else{
			selectSql = "SELECT id,app,app_name,template_name,word_template,parent_category,ishavechild,category,categoryname,showname,image_name,image_x,"+
					"image_y,image_width,image_height,image_name_ipad,image_x_ipad,image_y_ipad,image_width_ipad,image_height_ipad,"+
					"isall,islock,unlock_goldcoin,helptext,allpasstext FROM game_category where status=1  order by  sortby ";
		}
		List<Map<String, Object>> list=database.query(selectSql, values);
		return list;
	}
	
}
