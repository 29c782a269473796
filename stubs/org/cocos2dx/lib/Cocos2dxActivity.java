// Stand-in for the cocos2d-x engine's activity, not the engine: it shows the GL view that
// onCreateView gives, alone in a FrameLayout, and gives it focus.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxGLSurfaceView view = onCreateView();
		FrameLayout frame = new FrameLayout(this);
		frame.addView(view);
		setContentView(frame);
		view.requestFocus();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
