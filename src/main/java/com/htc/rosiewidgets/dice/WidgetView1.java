package com.htc.rosiewidgets.dice;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.htc.home.AbstractWidgetView;

/**
 * A 1x1 home-screen widget with one image button that opens DiceTempActivity on tap and hands long
 * presses to the host activity. Listeners are attached only when the UI handler processes
 * WHAT_IS_RESUMED, which handleMessage queues for message 1 and cancels for message 2. clear drops
 * the listeners and any pending resume when the layout is removed or the host activity is
 * destroyed. Orientation callbacks reapply the button margins from dimension resources.
 */
public class WidgetView1 extends AbstractWidgetView {
	
	private final boolean isDebugMode = false;
	private final int WHAT_IS_RESUMED = 8001;
	private final int WHAT_IS_PAUSED = 8002;
	
	/**
	 * Stays null until onLayoutInflated, and clear and handleUiMessage dereference it, so both
	 * depend on the layout having been inflated.
	 */
	private ImageButton mbtnCoin = null;
	
	@Override
	public int getLayoutResource() {
		return R.layout.main;	// return layout resouce ID
	}

	@Override
	public int getSpanX() {	// grid size
		return 1;
	}

	@Override
	public int getSpanY() {	// grid size
		return 1;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public int getNotifyType() {
		return 20;
	}
	
	@Override
    public void onLayoutInflated(View layout, int itemId, Intent intent) {
        super.onLayoutInflated(layout, itemId, intent);
        
    	mbtnCoin = (ImageButton)layout.findViewById(R.id.img_coin);
		
		mbtnCoin.setFocusable(false);
    }	

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(mResContext, DiceTempActivity.class);
			// Built with mResContext but started through the clicked view's context, in a new
			// task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    v.getContext().startActivity(intent);	    
		}
	};	
	
	private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
		public boolean onLongClick(View view) {
			return emulateLongClickOnLauncher();
		}
	};
	
	// Forwards the long click to the host launcher so the widget can be moved
	private boolean emulateLongClickOnLauncher(){
		boolean bRet = false;
		
		// Returns false without a host activity, so the long click is not consumed; the cast
		// requires the host activity to implement OnLongClickListener.
		if(mHostActivity != null){
			((View.OnLongClickListener)mHostActivity).onLongClick(mHostView);
			bRet = true;
		}
		
		return bRet;
	}
	
	private void clear(){
		
		// Removing a pending WHAT_IS_RESUMED keeps it from attaching the listeners again after
		// they are cleared.
		mUiHandler.removeMessages(WHAT_IS_RESUMED);
		
		mbtnCoin.setOnLongClickListener(null);
		mbtnCoin.setOnClickListener(null);
	}
	
	public void onLayoutRemoved(){
		super.onLayoutRemoved();
		
		clear();
	}

	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();
		
		clear();
	}

	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch(msg.what) 
		{
			case 1:
				// Message 1 passes the resume on to the UI handler so listener changes happen in
				// handleUiMessage; message 2 below removes one that is still pending.
				mUiHandler.sendEmptyMessage(WHAT_IS_RESUMED);
				break;

			case 2:
				mUiHandler.removeMessages(WHAT_IS_RESUMED);
				break;
				
			default:
				break;
		}
	}

	@Override
	public void handleUiMessage(Message msg) {
	    switch (msg.what) {
	    case WHAT_IS_RESUMED:
			mbtnCoin.setOnLongClickListener(mOnLongClickListener);
			mbtnCoin.setOnClickListener(mOnClickListener);
			mbtnCoin.setFocusable(false);
	    	break;
	    case WHAT_IS_PAUSED:
			mbtnCoin.setOnLongClickListener(null);
			mbtnCoin.setOnClickListener(null);
			break;
			
		default:
			// Any other UI message goes to the base class.
			super.handleUiMessage(msg);
            break;
	    }
	}

	//Layout rotate
	private void LayoutRotate() {
		RelativeLayout.LayoutParams rela = (RelativeLayout.LayoutParams) mbtnCoin.getLayoutParams();
		// getDimension returns pixels as a float, and the cast truncates them, so 12.7 becomes 12.
		rela.leftMargin = (int)mResContext.getResources().getDimension(R.dimen.coin_icon_marginleft);
		rela.topMargin = (int)mResContext.getResources().getDimension(R.dimen.coin_icon_margintop);
	}

	@Override
    protected void onLandscape() {
        super.onLandscape();
        
        // Landscape and portrait both run the same margin update.
        LayoutRotate();
    }

	@Override
	protected void onPortrait() {
		super.onPortrait();
		
		LayoutRotate();
	}
}
