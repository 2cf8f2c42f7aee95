/*
 * Stores app data in SharedPreferences. Static helpers read and write strings in the
 * "market_cache_prefs" file and keep small in-memory caches for the ad value, the push
 * registration id and the share URI. Instance methods save and load Gson-serialized goods maps and
 * integer id lists in the "Ctk" file. They also store Base64-encoded Java-serialized objects in
 * the same "market_cache_prefs" file that the static helpers use, so names must not clash across
 * the two groups.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import app.toast.Logger2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garretro.hm.hmyouzhu.HMApplication;
import com.garretro.hm.hmyouzhu.model.GoodsListEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class MarketCache {
	private Context context = null;
	private static String shareUri;
	private final SharedPreferences prefs;
	private static MarketCache instance = null;

	/**
	 * Returns "" when the name is absent, which the cached getters treat as "not loaded" and
	 * re-read on the next call.
	 */
	public static String readPref(String name) {
		return HMApplication.getInstance().getApplicationContext().getSharedPreferences("market_cache_prefs", Context.MODE_PRIVATE).getString(name, "");
	}

	public MarketCache(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("market_cache_prefs", Context.MODE_PRIVATE);
	}

	private static String cachedAdv = "";
	public static String getAdv() {
		// An empty cache triggers a read from preferences each time, so a stored empty value is
		// never cached.
		if(TextUtils.isEmpty(cachedAdv)) {
			cachedAdv = MarketCache.readPref("ADV");
		}
		return cachedAdv;
	}

	/**
	 * Created lazily on the first call from the application instance, with no synchronization.
	 */
	public static MarketCache getInstance() {
		if(instance == null){
			instance = new MarketCache(HMApplication.getInstance());
		} 
		return instance;
	}
//推送注册ID:先读缓存,没有则从极光获取并保存
	private static String cachedRegistrationId = "";
	public static String getRegistrationId() {
		if(TextUtils.isEmpty(cachedRegistrationId)) {
			cachedRegistrationId = MarketCache.readPref("Z");
		}
		// If the push SDK also returns empty, the empty value is written and the SDK is asked
		// again on the next call.
		if(TextUtils.isEmpty(cachedRegistrationId)) {
			cachedRegistrationId = JPushInterface.getRegistrationID(HMApplication.getInstance());
			writePref("Z", cachedRegistrationId);
		}
		return cachedRegistrationId;
	}
	public static String getShareUri() {
		if(TextUtils.isEmpty(shareUri)) {
			shareUri = MarketCache.readPref("SHARE_URI");
		}
		return shareUri;
	}
	public static void setAdv(String adv) {
		// Writes only when the value differs from the cache, so repeated calls with the same value
		// cost no disk write.
		if(!cachedAdv.equals(adv)) {
			cachedAdv = adv;
			MarketCache.writePref("ADV", adv);
		}
	}
	
	/**
	 * Looks up Editor.apply by reflection once, in the static initializer. applyOrCommit falls
	 * back to commit when apply is missing or the invoke throws.
	 */
	private static class EditorApplyCompat{
		private static final Method applyMethod;
		public static void applyOrCommit(SharedPreferences.Editor editor){
			boolean committed = false;
			if(applyMethod != null) {
				try {
					applyMethod.invoke(editor);
					committed = true;
				} catch (IllegalArgumentException e) {     
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				}
			}
			if(!committed) {
				editor.commit();
			}
		}
		
		static{
			Method temp = null;
			try {
				temp = SharedPreferences.Editor.class.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}
			applyMethod = temp;
		}
		
	}
	/**
	 * Commits synchronously first, then also passes the same editor to applyOrCommit.
	 */
	public static void writePref(String name, String value) {
		SharedPreferences.Editor editor = HMApplication.getInstance().getApplicationContext().
				getSharedPreferences("market_cache_prefs", Context.MODE_PRIVATE).edit();
		editor.putString(name, value);
		editor.commit();
		EditorApplyCompat.applyOrCommit(editor);
	}

	public static void setShareUri(String shareUri) {
		MarketCache.shareUri = shareUri;
		MarketCache.writePref("SHARE_URI", shareUri);
	}


	//存
	public void saveGoodsMap(LinkedHashMap<Integer, GoodsListEntity> saveMap) {
		Gson g = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create();
		String json = g.toJson(saveMap, new TypeToken<HashMap<Integer, GoodsListEntity>>() {}.getType());
		SharedPreferences spf = context.getSharedPreferences("Ctk", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = spf.edit();
		et.putString("chk", json);
		et.commit();
	}

	/**
	 * The key shares the "Ctk" file with "chk" and "listStr", so passing either of those names
	 * overwrites that data.
	 */
	public void saveIdListByKey(String key,List<Integer> list) {
		Gson g = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create();
		String json = g.toJson(list, new TypeToken<List<Integer>>() {}.getType());
		SharedPreferences spf = context.getSharedPreferences("Ctk", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = spf.edit();
		et.putString(key, json);
		et.commit();
	}

	public void saveDefaultIdList(List<Integer> list) {
		Gson g = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().create();
		String json = g.toJson(list, new TypeToken<List<Integer>>() {}.getType());
		SharedPreferences spf = context.getSharedPreferences("Ctk", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = spf.edit();
		et.putString("listStr", json);
		et.commit();
	}

	//取
	public LinkedHashMap getGoodsMap() {
		SharedPreferences spf = HMApplication.getInstance().getSharedPreferences("Ctk", Context.MODE_PRIVATE);
		String json = spf.getString("chk", null);
		if(json != null) {
			Gson g = new Gson();
			LinkedHashMap<Integer, GoodsListEntity> list = g.fromJson(json, new TypeToken<LinkedHashMap<Integer, GoodsListEntity>>() {}.getType());
			if(list !=null){
				Set<Integer> set = list.keySet();
				for (Integer elem : set) {
					Logger2.logWarn("key:" + elem + "      " + "value:" + list.get(elem) );
				}
				return list;
			}
		}
		return  null;
	}

	/**
	 * Reads the list written by saveDefaultIdList. It returns null when nothing was saved.
	 */
	public List getIdList() {
		SharedPreferences spf = HMApplication.getInstance().getSharedPreferences("Ctk", Context.MODE_PRIVATE);
		String json = spf.getString("listStr", null);
		if(json != null) {
			Gson g = new Gson();
			List<Integer> list = g.fromJson(json, new TypeToken<List<Integer>>() {}.getType());
			return list;
		}
		return  null;
	}

	public List getIdListByKey(String key) {
		SharedPreferences spf = HMApplication.getInstance().getSharedPreferences("Ctk", Context.MODE_PRIVATE);
		String json = spf.getString(key, null);
		if(json != null) {
			Gson g = new Gson();
			List<Integer> list = g.fromJson(json, new TypeToken<List<Integer>>() {}.getType());
			return list;
		}
		return  null;
	}




	//存object对象
	public boolean writeObject(String name,Object object) {
		ByteArrayOutputStream byteOut = null;
		ObjectOutputStream objOut = null;
		try {
			 byteOut = new ByteArrayOutputStream();
			 objOut = new ObjectOutputStream(byteOut);
			objOut.writeObject(object);
			String last = new String(android.util.Base64.encode(byteOut.toByteArray(), android.util.Base64.DEFAULT));
			SharedPreferences.Editor editor =  prefs.edit();
			editor.putString(name, last);
			editor.commit();
			return true;
		} catch (IOException e1) {
			e1.printStackTrace();
		}finally{
			try {
				byteOut.close();
				if (objOut != null) {
					objOut.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
				return false;
			}
		}
		return false;
	}

	//取object对象
	public Object readObject(String name) {
		if (prefs .contains(name)) {
			String encoded = prefs.getString(name, null);
			// Read string from preference
			byte[] base64 = Base64.decode(encoded, Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(base64);
			ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(bais);
			Object result = ois.readObject();
			return result;
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}finally {
			 try {
					 bais.close();
					 if (ois != null) {
						 ois.close();
					 }
			 } catch (IOException e) {
				 e.printStackTrace();
			 }
				  }
		}
		return null;
	}
}
