package com.kd19.game.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.kd19.game.caibase.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 界面工具: what a screen does around a share.
 */
public class UiHelper {

	/**
	 * Only the home screen shows a tip popup; the other screens have none to hide.
	 */
	public static void hidePopup(Activity activity) {
		// instanceof also matches subclasses such as CustomHomeActivity.
		if (activity instanceof HomeActivity) {
			((HomeActivity) activity).dismissPopup();
		}
	}

	/**
	 * Saves the screen as it is now as a PNG in the cache directory and returns its path, or ""
	 * when it cannot be written.
	 */
	public static String getShareImagePath(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Before the first layout the decor view has zero size, and createBitmap throws on a zero
		// width or height.
		if (view.getWidth() <= 0 || view.getHeight() <= 0)
			return "";
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));

		// The file name is always the same, so each share overwrites the previous image.
		File file = new File(AppUtils.getCacheDirPath(activity), "share.png");
		file.getParentFile().mkdirs();
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return file.getAbsolutePath();
	}
}
