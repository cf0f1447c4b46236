/*
 * Builds an ACTION_VIEW intent for a fixed web page; returns null if building throws, so callers
 * should check.
 */
package com.seltenia.takoyakiChina.util;

import android.content.Intent;
import android.net.Uri;

public class callShop {
	public static final Intent shopSearchChina() {
		Intent mIntent = null;
		try {
			Uri uri = Uri.parse("http://wapgame.189.cn/hd/yx?CAF=20110041");
			mIntent = new Intent(Intent.ACTION_VIEW, uri);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mIntent;
	}

}
