/*
 * Robolectric tests that drive MainActivity_Saxindo4 through its screen, list, video, share, exit
 * dialog, colour timer and banner lifecycle. Before each test, start() builds a fresh resumed
 * activity and keeps its controller, the activity and its list in fields that every test and
 * helper reads. The helpers read views or shadows, tap list rows, press keys and click dialog
 * buttons. Callbacks a device would fire on its own, such as prepared and completion listeners and
 * the passing of time, are fired by hand or by running the main looper.
 */
package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {

	/**
	 * Expected video URIs are this prefix followed by the raw resource id, so saxophone5 plays as
	 * this prefix plus R.raw.saxophone5.
	 */
	private static final String VIDEO = "android.resource://com.almenia.saxindo4/";
	private static final int[] AD_VIEWS = {R.id.ad_view, R.id.ad_view2, R.id.ad_view3, R.id.ad_view4};

	private ActivityController<MainActivity_Saxindo4> controller;
	private MainActivity_Saxindo4 activity;
	private ListView list;

	@Before
	public void start() {
		// setup() runs create, start, postCreate and resume, so each test begins with the activity
		// as a device shows it after launch.
		controller = Robolectric.buildActivity(MainActivity_Saxindo4.class).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.listView1);
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
	}

	private ShadowVideoView video() {
		return shadowOf((VideoView) activity.findViewById(R.id.video_view1));
	}

	private void tap(int row) {
		// Passes the row as both position and id, with no row view, which is enough for the list
		// to run its click listener.
		list.performItemClick(null, row, row);
	}

	private int shareColor() {
		// The cast depends on the background being a ColorDrawable, which
		// startShowsTheListAndPlaysVideoOne checks.
		return ((ColorDrawable) activity.findViewById(R.id.tv_share).getBackground()).getColor();
	}

	private AdView ad(int id) {
		return activity.findViewById(id);
	}

	private AlertDialog pressBack() {
		// Calls onKeyDown directly rather than dispatching the event, then takes whatever dialog
		// was shown most recently.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Running the main looper lets work posted by the button click finish before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertShareChooser() {
		// getNextStartedActivity removes the intent it returns, so each call checks one start
		// only.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share DESPACITO saxophone", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.despacito.saxophone",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void startShowsTheListAndPlaysVideoOne() {
		assertEquals("Title : Despacito - Saxophone 1", title());
		assertEquals(9, list.getCount());
		assertEquals("Play All", list.getItemAtPosition(0));
		assertEquals(0, list.getCheckedItemPosition());
		assertEquals(VIDEO + R.raw.saxophone1, video().getVideoURIString());
		for (int id : AD_VIEWS) {
			assertTrue(ad(id).isLoaded());
		}
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(activity.findViewById(R.id.tv_share).getBackground() instanceof ColorDrawable);
	}

	@Test
	public void tappingARowLoopsThatVideoAndStaysOnIt() {
		tap(5);
		assertEquals(5, list.getCheckedItemPosition());
		assertEquals("Title : Despacito - Saxophone 5", title());
		assertEquals(VIDEO + R.raw.saxophone5, video().getVideoURIString());
		assertEquals("com.almenia.saxindo4:raw/saxophone5", activity.getResources().getResourceName(R.raw.saxophone5));
		// The shadow VideoView never prepares a player, so the test passes a fresh MediaPlayer to
		// the listener itself to see whether looping gets set.
		MediaPlayer player = new MediaPlayer();
		video().getOnPreparedListener().onPrepared(player);
		assertTrue(player.isLooping());
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void playAllPlaysEachVideoAfterTheLastAndWrapsToOne() {
		tap(3);
		tap(0);
		assertEquals(VIDEO + R.raw.saxophone1, video().getVideoURIString());
		// Completing each video should load the next, and the one after video 8 wraps to 1. For
		// example, next = 9 gives expected = 1, and the URI is built as saxophone1 + expected - 1,
		// which relies on the raw ids being consecutive.
		for (int next = 2; next <= 9; next++) {
			MediaPlayer player = new MediaPlayer();
			video().getOnPreparedListener().onPrepared(player);
			assertFalse(player.isLooping());
			shadowOf(player).invokeCompletionListener();
			int expected = next > 8 ? 1 : next;
			assertEquals(VIDEO + (R.raw.saxophone1 + expected - 1), video().getVideoURIString());
			assertEquals("Title : Despacito - Saxophone " + expected, title());
		}
	}

	@Test
	public void shareButtonOffersTheStoreLink() {
		activity.findViewById(R.id.tv_share).performClick();
		assertShareChooser();
	}

	@Test
	public void otherAppsButtonSearchesTheStore() {
		View share = activity.findViewById(R.id.tv_share);
		((ViewGroup) share.getParent()).getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=examplestudio", intent.getDataString());
	}

	@Test
	public void backShowsTheExitDialogAndExitFinishes() {
		AlertDialog dialog = pressBack();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to EXIT or SHARE ?", shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogShareOpensTheChooserAndCancelStays() {
		AlertDialog dialog = pressBack();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertShareChooser();

		dialog = pressBack();
		// Cancelling takes neither button, and the activity must not finish.
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void keysOtherThanBackShowNoDialog() {
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// Robolectric clears the recorded dialog between tests, so null means this key opened
		// none.
		assertNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void shareButtonTakesANewColourEveryTwoSecondsUntilDestroyed() {
		int before = shareColor();
		// Moving the main looper clock on by two seconds runs the posted colour change.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(before != shareColor());

		// After destroy, the same two seconds must leave the colour unchanged, which shows the
		// repeating change was stopped.
		controller.pause().stop().destroy();
		before = shareColor();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(before, shareColor());
	}

	@Test
	public void bannersFollowPauseResumeAndDestroy() {
		controller.pause();
		for (int id : AD_VIEWS) {
			assertTrue(ad(id).isPaused());
		}
		controller.resume();
		for (int id : AD_VIEWS) {
			assertFalse(ad(id).isPaused());
		}
		controller.pause().stop().destroy();
		for (int id : AD_VIEWS) {
			assertTrue(ad(id).isDestroyed());
		}
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dpsBecomeTruncatedPixels() {
		// At hdpi the density is 1.5, so 11 dp is 16.5 px, truncated to 16.
		assertEquals(16, MainActivity_Saxindo4.getPixelsFromDPs(activity, 11));
	}

	@Test
	public void playSaxoOutsideTheListKeepsTheVideo() {
		// Index 9 is past the last video, so the player and title should keep video 1.
		activity.playSaxo(9);
		assertEquals(VIDEO + R.raw.saxophone1, video().getVideoURIString());
		assertEquals("Title : Despacito - Saxophone 1", title());
	}

	@Test
	public void popColorReturnsTheColourPushedLast() {
		ArrayList<ArrayList<Integer>> colors = new ArrayList<ArrayList<Integer>>();
		ColorGenerator.pushColor(colors);
		ColorGenerator.pushColor(colors);
		ArrayList<Integer> last = colors.get(1);
		// Push twice, then pop: the list returned is the second one pushed, and one list stays
		// behind.
		assertSame(last, ColorGenerator.popColor(colors));
		assertEquals(1, colors.size());
		assertEquals(3, last.size());
		for (int value : last) {
			assertTrue(value >= 0 && value <= 255);
		}
	}
}
