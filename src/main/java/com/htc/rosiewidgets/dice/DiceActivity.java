/*
 * Shows a roll of two dice: roll plays dice_anim and posts mShowResult for when all its frames
 * have played, which shows one random face per die. onCreate rolls once and broadcasts
 * DiceLaunchOK.
 */
package com.htc.rosiewidgets.dice;

import java.util.Random;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

/**
 * Rolls two dice: plays dice_anim, then shows the two faces drawn. A tap on the dice rolls again.
 */
public class DiceActivity extends Activity {
	ImageView mDice = null;
	Random mRandom = new Random();
	Handler mHandler = new Handler();

	// Shown once the roll animation has run; the faces 1 to 6 of each die have consecutive ids in R
	private Runnable mShowResult = new Runnable() {
		public void run() {
			// nextInt(6) gives 0 to 5, so 2 picks the third face; the background must stay layer
			// 0, since DiceExample.faces reads the faces from layers 1 and 2.
			Drawable[] layers = { getResources().getDrawable(R.drawable.dice_roll_result),
					getResources().getDrawable(R.drawable.dice_left_01 + mRandom.nextInt(6)),
					getResources().getDrawable(R.drawable.dice_right_01 + mRandom.nextInt(6)) };
			mDice.setImageDrawable(new LayerDrawable(layers));
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dice);

		mDice = (ImageView)findViewById(R.id.img_dice);
		mDice.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				roll();
			}
		});
		roll();

		// Tells DiceTempActivity that the dice are up
		sendBroadcast(new Intent("DiceLaunchOK"));
	}

	private void roll() {
		// Dropped first so that a tap during a roll does not let the earlier result cut the new
		// animation short.
		mHandler.removeCallbacks(mShowResult);
		mDice.setImageResource(R.anim.dice_anim);
		AnimationDrawable anim = (AnimationDrawable)mDice.getDrawable();
		int duration = 0;
		// Sums the frame times, so ten frames of 80 ms give 800 ms and the result replaces the
		// animation just after its last frame.
		for (int i = 0; i < anim.getNumberOfFrames(); i++) {
			duration += anim.getDuration(i);
		}
		anim.start();
		mHandler.postDelayed(mShowResult, duration);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mShowResult);
		super.onDestroy();
	}
}
