/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: only the members that this project calls.
 * The engine itself is not rebuilt here.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	/** Makes a GL view for the game; the layout that the activity sets stays its content. */
	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this, null);
	}
}
