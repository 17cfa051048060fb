/*
 * Shows a loading dialog while it launches DiceActivity, then closes itself when DiceActivity
 * broadcasts "DiceLaunchOK" or when it is resumed a second time. On the first onResume it queues a
 * 100 ms delayed message for LaunchHandler, which starts DiceActivity. It then shows the dialog
 * and registers the receiver. mRegFlag records whether the receiver is registered and is shared by
 * the receiver, onResume and onDestroy.
 */
package com.htc.rosiewidgets.dice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class DiceTempActivity extends Activity {
	private final boolean isDebugMode = false;
	private final String TAG = DiceTempActivity.class.getSimpleName();
	
	Activity mContext = null;
	
	/**
	 * Separates the first resume, which starts the launch, from any later resume, which dismisses
	 * the dialog and finishes this activity.
	 */
	boolean mFirst = true;
	
	// Progress Dialog
	ProgressDialog mPD = null;
	boolean mRegFlag = false;
	
	private BroadcastReceiver mReceiveDiceLaunch = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent){
		    mPD.dismiss();
		    // mRegFlag keeps the receiver from being unregistered twice, since onResume and
		    // onDestroy can also unregister it.
		    if(mRegFlag) {
		    	mRegFlag = false;
		    	unregisterReceiver(mReceiveDiceLaunch);
		    	finish();
		    }
		}
	};		
	
	/**
	 * Created during construction on the main thread, so its messages run on the main looper.
	 */
	LaunchHandler mHandler = new LaunchHandler();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dice_temp);
		
		mFirst = true;
		mContext = this;
		
		mRegFlag = false;
	}
	
	@Override
    public void onResume() {
        super.onResume();
        
        if(mFirst == true) {
            mFirst = false;
			// The launch runs through mHandler after 100 ms, so the dialog and receiver set up
			// below already exist when DiceActivity starts.
			mHandler.sendEmptyMessageDelayed(0, 100);
			
			String strLoad = this.getResources().getString(R.string.load_image);
			// Indeterminate and cancelable, so the back key can dismiss the dialog without
			// finishing the activity.
			mPD = ProgressDialog.show(this, "", strLoad, true, true);
			
			// DiceActivity announces it has started with this broadcast
			IntentFilter filter = new IntentFilter("DiceLaunchOK");
			this.registerReceiver(mReceiveDiceLaunch, filter);
			mRegFlag = true;
        } else {
        	if(mPD.isShowing()) mPD.dismiss();
        	if(mRegFlag) {
        		mRegFlag = false;
        		unregisterReceiver(mReceiveDiceLaunch);
        	}
					
			finish();        	
        }
    }	

	@Override
    public void onPause() {
        super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mRegFlag) {
			mRegFlag = false;
			unregisterReceiver(mReceiveDiceLaunch);
		}
	}

	/**
	 * Starts DiceActivity through mContext, which onCreate sets to this activity.
	 */
	class LaunchHandler extends Handler {
		public void handleMessage(Message msg) {
	    	Intent intent = new Intent(mContext, DiceActivity.class);
	    	mContext.startActivity(intent);	    	
		}
	}
}
