// Stand-in for the cocos2d-x engine's GL view, not the engine: it renders nothing. It takes focus
// in touch mode, and keys go on to the view's default handling.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		setFocusableInTouchMode(true);
	}
}
