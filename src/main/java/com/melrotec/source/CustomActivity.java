/*
 * Cocos2d-x activity whose only change is to render through MainSurfaceView, so that view's key
 * handling applies.
 */
package com.melrotec.source;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CustomActivity extends Cocos2dxActivity
{
	
    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        return new MainSurfaceView(this);
    }
}
