/*
 * Builds the shuffled tile set for a puzzle: the answer's characters plus decoy words, either
 * taken from a category's 、-separated word string or queried at random from a database table
 * chosen by the app_ename string. Each query leaves out words already in the list by binding them
 * to a not in list, and fills the list toward 24 entries. One GameDatabase is created lazily and
 * kept in a static field.
 */
package com.kd19.game.helper;

import android.content.Context;

import com.kd19.game.caibase.R;
import com.kd19.game.data.GameDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WordSelector {

	//静态变量，保证每次都是刚刚好的数量前4个是姓
	private static int surnameCount=4;//姓的数量 
	private static int totalCount=24;//姓名总数
	/**
	 * Created from the first Context passed in and reused by every later query.
	 */
	private static GameDatabase dbHelper;
	
	 /**
	  * Returns null for a null or empty answer. Example: answer "abc" with category words "x、b、y"
	  * gives a, b, c, x and y, shuffled; b is dropped because it already occurs in the answer.
	  * Answer characters go in as Character objects and decoys as Strings, so the raw list mixes
	  * both.
	  */
	 public static ArrayList pickWords(String answerString,String categoryWords,Context context) 
	 {
		 if(answerString==null || "".equals(answerString))
			 return null;
		 ArrayList randomResult=new ArrayList();
		 for(int i=0;i<answerString.length();i++)
		 {
			 randomResult.add(answerString.charAt(i));
		 }
		 
		 if(categoryWords==null || "".equals(categoryWords))
		 {
			 //加载随机词库
			 loadWordsForApp(randomResult,context);
		 }
		 else
		 {
			 String[] randwords=categoryWords.split("、");
			 
			 for(int i=0;i<randwords.length;i++)
			 {
				   String cs=(randwords[i]==null)?"":randwords[i];
				   // An empty piece is dropped as well, since indexOf of an empty string returns
				   // 0.
				   if(answerString.indexOf(cs)<0)
					   randomResult.add(cs);
			 }
		 }
		 
         //把集合中的词顺序打乱
		 Collections.shuffle(randomResult);
		 return randomResult;
	 }
	 // The bound values for a query that leaves out the words of the list: one for each ? of
	 // the not in list, then the limit.
	 private static String[] exclusionArgs(ArrayList ws,String limit)
	 {
		 // Elements become strings through +"", so a Character 'a' binds as "a".
		 String[] args=new String[ws.size()+1];
		 for(int i=0;i<ws.size();i++)
			 args[i]=ws.get(i)+"";
		 args[ws.size()]=limit;
		 return args;
	 }
	 /**
	  * 加载词库，仅针对应用的不同要取不同的词
	  *固定取24个词items ,设备文字控件24个
	  */
	 private static void loadWordsForApp(ArrayList ws,Context context)
	 {
		 String appEname=context.getResources().getString(R.string.app_ename);
		 if(appEname==null)
			 appEname="";
		 // Checks run in this order and the first match wins; a name matching none falls through
		 // to surnames and given names.
		 if("caichengyu".equals(appEname) || appEname.contains("chengyu") || appEname.contains("idiom"))
		 {//成语猜词
			 loadChengyuWords(ws,context);
		 }
		 else if("caigequ".equals(appEname) || appEname.contains("gequ") || appEname.contains("caige"))
		 {//歌曲猜词
			 loadGequWords(ws,context);
		 }
		 else if("caitongnian".equals(appEname) || appEname.contains("tongnian"))
		 {//童年猜字
			 loadTongnianWords(ws,context);
		 }
		 else //默认为姓氏人名
		 {
			 loadXingMingWords(ws,context);
		 }
	 }
	 //加载姓名数据字符串
	 private static void loadXingMingWords(ArrayList ws,Context context)
	 {
		 //表中记录status=1表示是有效的
		 //已经选中的词要排除
		 StringBuffer stb=new StringBuffer();
		 // One ? mark for each element of the list, joined with commas: ?,?,? for three.
		 for(int i=0;i<ws.size();i++)
		 {
			 if(i==0)
			  stb.append("?");
			 else
			  stb.append(",?");
		 }
		 // ws holds at least one element here, because pickWords returns early on an empty answer,
		 // so the placeholder list starts with a plain ?; limit 0,? takes up to surnameCount rows
		 // from offset 0.
		 String[] selectionArgs=exclusionArgs(ws,surnameCount+"");
		 String sql="select distinct word as word from xing_words where status=1 and  word not in("+stb+") order by random() limit 0,? ";
		 if(dbHelper==null)
			dbHelper = new GameDatabase(context);
		 
		 List words=dbHelper.query(sql,selectionArgs);
		 for(int i=0;i<words.size();i++)
		 {
			 String thisname="";
			 if(((Map)words.get(i)).get("word")!=null)
			 {
				 thisname=((Map)words.get(i)).get("word").toString();
			 } 
			 // Each surname gets a ? in the exclusion list, so the given-name query also leaves
			 // out the surnames just picked.
			 stb.append(",?");
			 
			 // A null word still adds an empty entry, which counts toward the 24.
			 ws.add(thisname);
		 }
		 
		 // The limit is what remains of 24: a two-character answer plus four surnames leaves 24 -
		 // 6 = 18 given names.
		 selectionArgs=exclusionArgs(ws,(totalCount-ws.size())+"");
		 sql="select distinct word as word from ming_words where status=1 and  word not in("+stb+") order by random() limit 0,?";
		 
		 words=dbHelper.query(sql,selectionArgs);			
		 for(int i=0;i<words.size();i++)
		 {
			 if(((Map)words.get(i)).get("word")!=null)
			 {
				 ws.add(((Map)words.get(i)).get("word").toString());
			 } 
		 } 
	 }
	 
	 //成语总共加载24个词
	 private static void loadChengyuWords(ArrayList ws,Context context)
	 {
		 StringBuffer stb=new StringBuffer();
		 for(int i=0;i<ws.size();i++)
		 {
			if(i==0)
			  stb.append("?");
			else
			  stb.append(",?");
		 }
		 
		 // Example: a four-character answer asks for 24 - 4 = 20 idioms, so a full result brings
		 // the list to 24.
		 String[] selectionArgs=exclusionArgs(ws,(totalCount-ws.size())+"");
		 String sql="select distinct word as word from chengyu_words where status=1 and  word not in("+stb+") order by random() limit 0,? ";
		 if(dbHelper==null)
				dbHelper = new GameDatabase(context);
		 List<Map<String,Object>> words=dbHelper.query(sql,selectionArgs);
		 for(int i=0;i<words.size();i++)
		 {
			 String thisword="";
			 if(words.get(i).get("word")!=null)
			 {
				 thisword=words.get(i).get("word").toString();
			 } 
			 // The exclusion list keeps growing here, but no later query in this method uses it.
			 stb.append(",?");
			 ws.add(thisword);
		 }
	 }
	 //歌曲总共加载24个词
	 private static void loadGequWords(ArrayList ws,Context context)
	 {
		 StringBuffer stb=new StringBuffer();
		 for(int i=0;i<ws.size();i++)
		 {
			 if(i==0)
				 stb.append("?");
			 else
				 stb.append(",?");
		 }
		 
		 // Same fill rule as loadChengyuWords: the limit is 24 minus the current list size.
		 String[] selectionArgs=exclusionArgs(ws,(totalCount-ws.size())+"");
		 String sql="select distinct word as word from gequ_words where status=1 and  word not in("+stb+") order by random() limit 0,? ";
		 if(dbHelper==null)
				dbHelper = new GameDatabase(context);
		 List<Map<String,Object>> words=dbHelper.query(sql,selectionArgs);
		 for(int i=0;i<words.size();i++)
		 {
			 String thisword="";
			 if(words.get(i).get("word")!=null)
			 {
				 thisword=words.get(i).get("word").toString();
			 } 
			 stb.append(",?");
			 ws.add(thisword);
		 }
	 }
	 
	 //童年总共加载24个词
	 private static void loadTongnianWords(ArrayList ws,Context context)
	 {
		 StringBuffer stb=new StringBuffer();
		 for(int i=0;i<ws.size();i++)
		 {
			 if(i==0)
				 stb.append("?");
			 else
				 stb.append(",?");
		 }
		 

		 // Same fill rule as loadChengyuWords, drawing from tongnian_words.
		 String[] selectionArgs=exclusionArgs(ws,(totalCount-ws.size())+"");
		 String sql="select distinct word as word from tongnian_words where status=1 and  word not in("+stb+") order by random() limit 0,? ";
		 
		 if(dbHelper==null)
				dbHelper = new GameDatabase(context);
		 List<Map<String,Object>> words=dbHelper.query(sql,selectionArgs);
		 for(int i=0;i<words.size();i++)
		 {
			 String thisword="";
			 if(words.get(i).get("word")!=null)
			 {
				 thisword=words.get(i).get("word").toString();
			 } 
			 stb.append(",?");
			 ws.add(thisword);
		 }
	 }
}
