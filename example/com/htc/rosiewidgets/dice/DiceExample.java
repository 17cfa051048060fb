/*
 * Runs the dice widget end to end under Robolectric with native graphics, printing each step
 * instead of asserting it. It places the widget view in a cell of the Home activity, sends the
 * resume message and taps the coin. It then brings up each activity the app starts with startNext,
 * and uses run to step the main looper's clock so that delayed work happens in order. WidgetTest
 * also uses place, faces and run.
 */
package com.htc.rosiewidgets.dice;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.LayerDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.htc.home.*;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start: does the home screen's part (Robolectric plays Android) and uses the widget as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiceExample {
	/** The home screen's activity; WidgetView1 hands long presses on to it. */
	public static class Home extends Activity implements View.OnLongClickListener {
		/**
		 * Last view passed to onLongClick; it stays null until a long press reaches this activity,
		 * and the run compares it with the cell.
		 */
		View longClicked;

		public boolean onLongClick(View view) {
			longClicked = view;
			return true;
		}
	}

	/** Hands the view its context, the home activity and a cell sized by its span; inflates its layout there. */
	static View place(WidgetViewInterface widget, Activity home) {
		Application app = RuntimeEnvironment.getApplication();
		FrameLayout cell = new FrameLayout(app);
		// 160 pixels per span unit, so a span of 2 by 1 gives a 320 by 160 cell.
		cell.setLayoutParams(new ViewGroup.LayoutParams(160 * widget.getSpanX(), 160 * widget.getSpanY()));
		widget.setHost(app, home, cell);
		// Inflated against the cell for its layout params but not attached, then added by hand, so
		// the layout's parent is the cell before onLayoutInflated runs; callers find the cell as
		// that parent.
		View layout = LayoutInflater.from(app).inflate(widget.getLayoutResource(), cell, false);
		cell.addView(layout);
		widget.onLayoutInflated(layout, 1, new Intent());
		return layout;
	}

	/** The two faces that a finished roll shows, by resource name. */
	static String faces(Activity dice) {
		// Layers 1 and 2 are the two faces over the result background, in the order DiceActivity
		// builds them; while the roll animation still shows, the drawable is no LayerDrawable and
		// the cast throws.
		LayerDrawable shown = (LayerDrawable) ((ImageView) dice.findViewById(R.id.img_dice)).getDrawable();
		// Maps each layer back to the id it was loaded from, then to its entry name, giving for
		// instance "dice_left_03, dice_right_05".
		return dice.getResources().getResourceEntryName(shadowOf(shown.getDrawable(1)).getCreatedFromResId()) + ", "
				+ dice.getResources().getResourceEntryName(shadowOf(shown.getDrawable(2)).getCreatedFromResId());
	}

	static void run(long millis) {
		// Advances the main looper's clock by millis and runs every message due by then; 0 runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Activity startNext() throws Exception {
		Intent intent = started();
		say("the app starts " + intent.getComponent().getShortClassName());
		// Builds the named activity with the intent and takes it through create, start and resume;
		// with nothing started, the intent is null and the line above throws.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	private static void say(String line) {
		System.out.println(line);
	}

	private static void screenshot(Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		say("screenshot: " + file);
	}

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		WidgetItemInterface item = new WidgetItem1();
		say("widget " + item.getName() + ": label " + app.getString(item.getTextResource())
				+ ", icon " + app.getResources().getResourceEntryName(item.getIconResource()));
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		WidgetViewInterface widget = item.createWidgetView();
		View layout = place(widget, home), cell = (View) layout.getParent(), coin = layout.findViewById(R.id.img_coin);
		home.addContentView(cell, cell.getLayoutParams());
		coin.performClick();
		say("placed; a tap before resume starts: " + started());
		// Message 1 is the resume message; run(0) lets anything it posted to the main looper run
		// before the next tap.
		widget.handleMessage(Message.obtain(null, 1));
		run(0);
		screenshot(home, "target/home.png");
		coin.performClick();
		Activity temp = startNext();
		say("it shows: " + shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		run(100);
		Activity dice = startNext();
		run(0);
		ImageView view = dice.findViewById(R.id.img_dice);
		say("DiceLaunchOK closed DiceTempActivity: " + temp.isFinishing() + "; dice roll: " + view.getDrawable());
		// 1000 ms must cover the whole dice_anim, otherwise faces meets the animation and its cast
		// fails.
		run(1000);
		say("dice show " + faces(dice));
		screenshot(dice, "target/dice.png");
		view.performClick();
		say("a tap rolls again: " + view.getDrawable());
		run(1000);
		say("dice show " + faces(dice));
		coin.performLongClick();
		say("a long press reached the home screen with the cell: " + (home.longClicked == cell));
		widget.onOrientationChanged(android.content.res.Configuration.ORIENTATION_LANDSCAPE);
		RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams) coin.getLayoutParams();
		say("landscape: coin margins left " + margins.leftMargin + ", top " + margins.topMargin);
		widget.onLayoutRemoved();
		coin.performClick();
		say("removed; a tap starts: " + started());
	}
}
