/*
 * Stand-in for the cocos2d-x engine's GL view: only the members that this project calls. It logs
 * what it is asked (tag Cocos2dx) and starts no GL thread; the engine's renderer is not rebuilt.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static final String TAG = "Cocos2dx";

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		Log.i(TAG, "setCocos2dxRenderer " + renderer);
	}

	public void setCocos2dxEditText(Cocos2dxEditText editText) {
		Log.i(TAG, "setCocos2dxEditText " + editText.getId());
	}

	@Override
	public void onResume() {
		Log.i(TAG, "onResume");
	}

	@Override
	public void onPause() {
		Log.i(TAG, "onPause");
	}
}
