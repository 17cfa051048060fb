/*
 * Checks the widget and its two activities under Robolectric, one behaviour per test. Fresh fields
 * for each test place the widget with no home activity. tap sends home-screen messages, lets the
 * main looper run due work and clicks, then returns the intent started or null. The activity tests
 * drive DiceTempActivity and DiceActivity directly and step time with DiceExample.run.
 */
package com.htc.rosiewidgets.dice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.htc.home.WidgetViewInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The widget as the home screen lists, places (DiceExample.place) and resumes it, then its two activities. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final WidgetItem1 item = new WidgetItem1();
	private final WidgetViewInterface widget = item.createWidgetView();
	/**
	 * Placed with a null home activity, so a long press has nowhere to go until a test calls
	 * setHost again.
	 */
	private final View coin = DiceExample.place(widget, null).findViewById(R.id.img_coin);

	/**
	 * Messages are sent in the given order, so tap(coin, widget, 1, 2) resumes and then pauses
	 * before the click.
	 */
	private Intent tap(View button, WidgetViewInterface widget, int... messages) {
		for (int what : messages) {
			widget.handleMessage(Message.obtain(null, what));
		}
		DiceExample.run(0);
		button.performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void listsLabelIconAndANewViewEachTime() {
		assertEquals("Dice", app.getString(item.getTextResource()));
		assertNotNull(app.getDrawable(item.getIconResource()));
		assertNotSame(item.createWidgetView(), item.createWidgetView());
	}

	@Test
	public void tapStartsDiceTempActivityOnlyWhenResumed() {
		assertFalse(coin.isFocusable());
		assertNull(tap(coin, widget, 1, 2));
		Intent intent = tap(coin, widget, 1);
		assertEquals(DiceTempActivity.class.getName(), intent.getComponent().getClassName());
		// Compared for equality, so no flag but FLAG_ACTIVITY_NEW_TASK may be set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void longPressGoesToTheHomeActivityIfAny() {
		tap(coin, widget, 1);
		assertFalse(coin.performLongClick());
		DiceExample.Home home = Robolectric.setupActivity(DiceExample.Home.class);
		// The coin's parent is the inflated layout, whose parent is the cell that place made.
		View cell = (View) coin.getParent().getParent();
		widget.setHost(app, home, cell);
		assertTrue(coin.performLongClick());
		assertSame(cell, home.longClicked);
	}

	@Test
	public void removedOrDestroyedWidgetIgnoresTaps() {
		tap(coin, widget, 1);
		widget.onLayoutRemoved();
		// No messages are sent here, so the click runs in whatever state the removal left.
		assertNull(tap(coin, widget));
		WidgetViewInterface destroyed = item.createWidgetView();
		View button = DiceExample.place(destroyed, null).findViewById(R.id.img_coin);
		destroyed.handleMessage(Message.obtain(null, 1));
		destroyed.onActivityDestroy();
		assertNull(tap(button, destroyed));
	}

	@Test
	public void orientationChangeSetsCoinMargins() {
		widget.onOrientationChanged(Configuration.ORIENTATION_LANDSCAPE);
		RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams) coin.getLayoutParams();
		assertEquals((int) app.getResources().getDimension(R.dimen.coin_icon_marginleft), margins.leftMargin);
		assertEquals((int) app.getResources().getDimension(R.dimen.coin_icon_margintop), margins.topMargin);
	}

	@Test
	public void tempShowsLoadingStartsDiceAndClosesOnItsBroadcast() {
		ActivityController<DiceTempActivity> temp = Robolectric.buildActivity(DiceTempActivity.class).setup();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.load_image), shadowOf(dialog).getMessage().toString());
		assertTrue(dialog.isShowing());
		// Right after setup nothing has started yet; the start waits on the main looper's clock.
		assertNull(shadowOf(app).getNextStartedActivity());
		DiceExample.run(100);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(DiceActivity.class.getName(), intent.getComponent().getClassName());
		Robolectric.buildActivity(DiceActivity.class, intent).setup();
		// DiceActivity's onCreate sent DiceLaunchOK; run(0) delivers it to the temporary activity.
		DiceExample.run(0);
		assertFalse(dialog.isShowing());
		assertTrue(temp.get().isFinishing());
	}

	@Test
	public void laterResumeClosesTemp() {
		ActivityController<DiceTempActivity> temp = Robolectric.buildActivity(DiceTempActivity.class).setup();
		// A pause and resume of the same instance close it without any broadcast.
		temp.pause().resume();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(temp.get().isFinishing());
		Robolectric.buildActivity(DiceTempActivity.class).setup().destroy();
		// Covers both instances: neither the finished first nor the destroyed second leaves a
		// receiver registered.
		assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void diceShowTwoDrawnFacesAfterTheRollAndATapRollsAgain() {
		DiceActivity dice = Robolectric.buildActivity(DiceActivity.class).setup().get();
		ImageView view = dice.findViewById(R.id.img_dice);
		// Two passes: the roll from onCreate, then the roll from the tap that ends the first pass;
		// the roll from the last tap is never checked.
		for (int roll = 0; roll < 2; roll++) {
			assertTrue(view.getDrawable() instanceof AnimationDrawable);
			DiceExample.run(1000);
			// Each die must show a face from 01 to 06.
			assertTrue(DiceExample.faces(dice).matches("dice_left_0[1-6], dice_right_0[1-6]"));
			view.performClick();
		}
	}
}
