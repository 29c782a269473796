/*
 * GL view that tells the native game to exit when the back key is pressed, then passes every key,
 * back included, to the Cocos2d-x default handling.
 */
package com.melrotec.source;

import android.content.Context;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class MainSurfaceView extends Cocos2dxGLSurfaceView
{
    public MainSurfaceView(Context context) {
        super(context);
    }

    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        switch (keyCode) {

        case KeyEvent.KEYCODE_BACK: {
        		CWrapper.exitGameFromJava();
            return super.onKeyDown(keyCode, event);
        }
        default: {
            return super.onKeyDown(keyCode, event);
        }
        }
    }
}
