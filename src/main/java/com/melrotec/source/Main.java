/*
 * Activity that loads the native game library and gives it static helpers for vibration, links,
 * Play Games sign-in, scores, leaderboards and ads. onCreate stores the running instance in me,
 * and the helpers that use it cannot work before that. Most helpers post their work with
 * runOnUiThread, so view, ad and games calls run on the main thread whatever thread calls them. Ad
 * load results go into two static flags that checkAdBanner and showAdPopup read to decide whether
 * to request another load. Play Games calls go through the helper's client only when the network
 * is up and its state is neither disconnected nor unconfigured.
 */
package com.melrotec.source;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.melrotec.chicken.brave.jump.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main extends BaseGameActivity {
	
	/**
	 * Set in onCreate and used by the static helpers as their activity; null until the first
	 * onCreate.
	 */
	static BaseGameActivity me = null;
	static AdView adView = null;
	static InterstitialAd interstitial = null;
	
	/**
	 * Passed with every leaderboard intent started for a result.
	 */
	private static int requestCode = 1;
	/**
	 * True after the banner's last load succeeded; false before any load finishes or after a
	 * failure. Set by the listener in showAdBanner.
	 */
	static boolean loadAdStatus = false;
	/**
	 * Same rule for the interstitial, set by the listener in initAdPopup.
	 */
	static boolean loadPopupAdStatus = false;
	
	private static Vibrator vibrator =  null;

    static {
        // Runs when the class is initialised, so the native library is in place before onCreate.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		me = this;
		vibrator = (Vibrator) me.getSystemService(Context.VIBRATOR_SERVICE); 
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	private static boolean isNetworkConnectionAvailable() {
		boolean retValue = false;

		// No active network gives null info, reported as unavailable; CONNECTING also counts as
		// available, so a later request can still fail.
		ConnectivityManager cm = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		
		if (info != null) {
			State network = info.getState();
			if (network == NetworkInfo.State.CONNECTED || network == NetworkInfo.State.CONNECTING) {
				retValue = true;
			} 
		}
		
		return retValue;
	}

	public static void openURL(String url){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		me.startActivity(i);
	}
	
	public static void vibrate(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				vibrator.vibrate(100);
			}
		});
	}
	
	public static void initGameCenter(){
		me.runOnUiThread(new Runnable() {
			public void run() {
				me.beginUserInitiatedSignIn();
			}
		});
	}
	
	public static void submitScore(String strScore, final String type){
		// A non-numeric string throws NumberFormatException here, on the calling thread, before
		// anything is posted.
		final long score = Long.parseLong(strScore);
		
		me.runOnUiThread(new Runnable() {
			public void run() {
				if(isNetworkConnectionAvailable() == true && me.mHelper.mState != GameHelper.STATE_DISCONNECTED && me.mHelper.mState != GameHelper.STATE_UNCONFIGURED){
					
					// Only this type string is submitted; any other type is ignored.
					if(type.equals("grp.chicken_brave_jump.classic_high_score")){
						me.mHelper.mGamesClient.submitScore(me.getString(R.string.highscore_classic), score);
					}
				}
			}
		});
	}
	
	public static void showLeaderBoard(final String type){
		me.runOnUiThread(new Runnable() {
			public void run() {
				if(isNetworkConnectionAvailable() == true && me.mHelper.mState != GameHelper.STATE_DISCONNECTED && me.mHelper.mState != GameHelper.STATE_UNCONFIGURED){
					if(type.equals("grp.chicken_brave_jump.classic_high_score")){
						me.startActivityForResult(me.mHelper.mGamesClient.getLeaderboardIntent(me.getString(R.string.highscore_classic)), requestCode);
					}else if(type.equals("")){
						me.startActivityForResult(me.mHelper.mGamesClient.getAllLeaderboardsIntent(), requestCode);
					}
				}
			}
		});
	}
    
	public static void checkAdBanner(){    	
    	me.runOnUiThread(new Runnable() {
			public void run() {
		    	// Retries the existing banner only while its last load has not succeeded; does
		    	// nothing before showAdBanner has created it.
		    	if(loadAdStatus == false && adView != null)	adView.loadAd(getAdRequest());
			}
		});
    }
	
    public static void showAdBanner(final String adID){
    	me.runOnUiThread(new Runnable() {
			public void run() {
		    	// The banner is overlaid at the bottom of the focused view's root FrameLayout;
		    	// each call adds another AdView and replaces the static reference.
		    	FrameLayout framelayout = (FrameLayout) me.getCurrentFocus().getRootView();
		    	 
		    	adView = new AdView(me);
				adView.setAdUnitId(adID);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
				framelayout.addView(adView);
				adView.loadAd(getAdRequest());
				adView.setAdListener(new AdListener(){
					@Override 
					public void onAdLoaded () {
						
						loadAdStatus = true;
					}
					
					@Override 
					public void onAdFailedToLoad (int errorCode) {
						
						loadAdStatus = false;
					}
				});
			}
		});
    }
    
    
    public static void initAdPopup(final String adID){    	
    	
    	me.runOnUiThread(new Runnable() {
			public void run() {
		        interstitial = new InterstitialAd(me);
		        interstitial.setAdUnitId(adID);
		        
		        interstitial.setAdListener(new AdListener() {
		            @Override
		            public void onAdLoaded() {
						
						loadPopupAdStatus = true;
		            }
		            
		            public void onAdFailedToLoad (int errorCode){
		            	
		            	loadPopupAdStatus = false;
		            }
		            
		            // Reloads after the ad is dismissed so a fresh one can be ready for the next
		            // showAdPopup.
		            public void onAdClosed (){
		            	preloadAdPopup();
		            }
				});
		        
		        // Load ads into Interstitial Ads
		        preloadAdPopup();
			}
    	});
    }
  
    public static void preloadAdPopup(){
    	me.runOnUiThread(new Runnable() {
			public void run() {
				
				// Has no effect until initAdPopup has created the interstitial.
				if(interstitial != null) interstitial.loadAd(getAdRequest());
			}
    	});
    }
    
    public static void showAdPopup() {
    	
    	me.runOnUiThread(new Runnable() {
			public void run() {
		        if (interstitial.isLoaded()) {
		        	interstitial.show();
		        }
		        else {
					
					// A new load is requested only while loadPopupAdStatus is false, that is
					// before any load succeeded or after the last one failed.
					if(loadPopupAdStatus == false) preloadAdPopup();
					Log.d("aaa","Interstitial ad was not ready to be shown.");
		        }
			}
    	});
    }
    
    static public String getErrorReason(int errorCode) {
	    String errorReason = "";
	    // Codes 0 to 3 map to text; any other code yields an empty string.
	    switch (errorCode) {
	    case 0:
	      errorReason = "Internal error";
	      break;
	    case 1:
	      errorReason = "Invalid request";
	      break;
	    case 2:
	      errorReason = "Network Error";
	      break;
	    case 3:
	      errorReason = "No fill";
	      break;
	    }
	    return errorReason;
	}
    
    static public AdRequest getAdRequest(){
    	// Builds a new request on each call, registering four devices that are to receive test
    	// ads.
    	return new AdRequest.Builder()
        	.addTestDevice("A3404719D998F91C741BB480BFFD5313")
        	.addTestDevice("AF35020EA4CAC70A97BF2A17875AFD59")
        	.addTestDevice("34C1375E59D754139F8F2611FDB13890") 
        	.addTestDevice("F4B8278DB4254216DC96362491DE4CC3")
        	.build();
    }

}
