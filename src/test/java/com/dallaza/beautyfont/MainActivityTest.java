/*
 * Robolectric tests that start MainActivity along its real launch path, through SplashActivity's
 * forwarded intent. They check tabs, menu, search, preview, download, settings results, the
 * shortcut prompt and resumed downloads. Views are found by resource name or by their position id
 * from FontListView.column, and list rows are compared as their joined text.
 */
package com.dallaza.beautyfont;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.dallaza.beautyfont.download.ApkNotific;
import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	private final FontApplication app = FontApplication.getInstance();
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	{
		// Runs for each test instance before its test body, so getSDPath returns a folder rather
		// than null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * main is built from the intent SplashActivity started, so it sees the splashactivity flag and
	 * any forwarded download.
	 */
	private void start(Intent launch) {
		controller = Robolectric.buildActivity(MainActivity.class, next(Robolectric
				.buildActivity(SplashActivity.class, launch).setup().get())).setup();
		main = controller.get();
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private View view(String id) {
		return main.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
	}

	private ListView list(String id) {
		// With null, this returns the first child of linearLayoutContent, the list the current tab
		// shows.
		return (ListView) (id == null ? ((ViewGroup) view("linearLayoutContent")).getChildAt(0)
				: view(id));
	}

	private static String rows(ListView list) {
		List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++) {
			rows.add(list.getItemAtPosition(i));
		}
		return rows.toString();
	}

	/** Downloads Lobster from its preview. */
	private Activity download() {
		// Row 2 of the shown tab opens PreviewActivity, whose download button has id 1.
		list(null).performItemClick(null, 2, 0);
		Activity preview = Robolectric.buildActivity(PreviewActivity.class, next(main)).setup().get();
		preview.findViewById(1).performClick();
		return preview;
	}

	private static String press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		// Run after the click so the main looper handles what it posted; the message is read from
		// that same dialog.
		return "" + shadowOf(dialog).getMessage();
	}

	@Test
	public void startShowsTabsAndMenu() throws Exception {
		start(null);
		assertTrue(main.getIntent().getBooleanExtra("splashactivity", false));
		assertEquals(6, list("listview_menu").getCount());
		// The README's start command.
		for (int i = 1; i <= 5; i++) {
			System.out.print(((TextView) view("txt" + i)).getText() + " | ");
		}
		System.out.println("\nMenu: " + rows(list("listview_menu")) + "\nRows: " + rows(list(null)));
		View screen = main.getWindow().getDecorView();
		screen.setDrawingCacheEnabled(true);
		screen.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100,
				new FileOutputStream("target/main.png"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Robolectric.buildActivity(MainActivity.class).setup();
		// With storage removed, a fresh MainActivity shows a toast.
		assertEquals("No storage card", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachTabShowsItsRowsAndHighlight() throws Exception {
		new File(FileUtil.getSDPath(app), "Mine.ttf").createNewFile();
		start(null);
		download();
		// Expected start of each tab's rows, tabs 1 to 5; Lobster reads as downloading because
		// download() stored state 1.
		String[] first = { "[Roboto Slab", "[English", "[Mine.ttf", "[Lobster - downloading",
				"[Droid Sans" };
		for (int i = 1; i <= 5; i++) {
			view("ll_tab" + i).performClick();
			assertTrue(rows(list(null)).startsWith(first[i - 1]));
			for (int j = 1; j <= 5; j++) {
				int icon = ((BitmapDrawable) ((ImageView) view("img" + j)).getDrawable()).getBitmap()
						.getPixel(0, 0);
				int label = ((TextView) view("txt" + j)).getCurrentTextColor();
				// Only the picked tab has both icon and label in 0xFFE65100; each other tab lacks
				// it on at least one.
				assertEquals(i == j, icon == 0xFFE65100 && label == 0xFFE65100);
			}
		}
		view("ll_tab2").performClick();
		list(null).performItemClick(null, 1, 0);
		// Clicking row 1 of the languages tab swaps the list for that language's fonts.
		assertEquals("[Kai Ti, Hei Ti]", rows(list(null)));
	}

	@Test
	public void searchFindsFontsByPartOfName() {
		start(null);
		view("layout_seacher").performClick();
		Activity search = Robolectric.buildActivity(SearchActivity.class, next(main)).setup().get();
		search.findViewById(1).performClick();
		assertEquals("Type a font name", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(0)).setText("OB");
		search.findViewById(1).performClick();
		// Both names contain "ob" once lowercased.
		assertEquals("[Roboto Slab, Lobster]", rows((ListView) search.findViewById(2)));
	}

	@Test
	public void previewDownloadsAndItsNotificationReopensIt() {
		start(null);
		assertEquals("Lobster", download().getTitle());
		assertEquals("http://localhost/fonts/Lobster.ttf", shadowOf(shadowOf(app
				.getSystemService(DownloadManager.class)).getRequest(0)).getUri().toString());
		// Restarts through the notification for font ID 3, Lobster's, using the intent its pending
		// intent saved.
		start(shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3)
				.contentIntent).getSavedIntent());
		assertEquals(3, ((Download) next(main).getSerializableExtra("download")).getFontID());
		assertNull(app.getDownload());
	}

	@Test
	public void leftMenuEntries() {
		start(null);
		ListView menu = list("listview_menu");
		// Row 1 opens a dialog holding an EditText, rows 2 and 3 market links from their dialogs,
		// row 4 the help screen and row 5 a dialog with the app name.
		menu.performItemClick(null, 1, 0);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof EditText);
		menu.performItemClick(null, 2, 0);
		assertTrue(press(AlertDialog.BUTTON_NEGATIVE).startsWith("Crazy Grandpa Run"));
		assertEquals("market://details?id=com.tian.flycat", next(main).getDataString());
		menu.performItemClick(null, 3, 0);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("market://details?id=com.dallaza.beautyfont", next(main).getDataString());
		menu.performItemClick(null, 4, 0);
		assertEquals(HelpActivity.class.getName(), next(main).getComponent().getClassName());
		menu.performItemClick(null, 5, 0);
		assertEquals("Beauty Font",
				((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText());
	}

	@Test
	public void settingsResultsReachMain() throws Exception {
		start(null);
		new File(FileUtil.getSDPath(app), "Mine.ttf").createNewFile();
		for (int result = 1; result <= 2; result++) {
			list("listview_menu").performItemClick(null, 0, 0);
			Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
			Activity settings = Robolectric.buildActivity(SettingSeniorActivity.class, intent)
					.setup().get();
			// The checkbox toggles the setting, which starts on: off after the first pass, on
			// again after the second.
			settings.findViewById(0).performClick();
			assertEquals(result == 2, app.isGoonClick());
			// Result 1 empties the font folder, so the Local tab stays empty; result 2 makes main
			// finish.
			settings.findViewById(result).performClick();
			shadowOf(main).receiveResult(intent, shadowOf(settings).getResultCode(), null);
			view("ll_tab3").performClick();
			assertEquals("[]", rows(list(null)));
		}
		assertTrue(main.isFinishing());
	}

	@Test
	public void promptsShortcutOnceAndResumesDownloadsPausedOnLeaving() throws Exception {
		start(null);
		assertEquals("Create a shortcut on the home screen?", press(AlertDialog.BUTTON_POSITIVE));
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals(SplashActivity.class.getName(), ((Intent) shortcut
				.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		download();
		controller.destroy();
		assertEquals(ApkNotific.class.getName(), shadowOf(app).getNextStoppedService()
				.getComponent().getClassName());
		// Destroying another instance runs onDestroy, which moves the running download to state 2.
		Robolectric.buildService(ApkNotific.class).create().destroy();
		AppDBHelp db = AppDBHelp.getInstance(app);
		assertEquals("[3]", "" + db.getPauseDownload());
		// Adds a second paused download, font 5 with 9 total bytes, straight into the table.
		db.getWritableDatabase().execSQL("insert into download values (?, ?, ?)",
				new Object[] { 5, 9, 2 });

		start(null);
		assertEquals("Resume the paused downloads?", press(AlertDialog.BUTTON_POSITIVE));
		// Waits up to about a second for both resumed downloads to leave the paused state.
		for (int i = 0; i < 100 && !db.getPauseDownload().isEmpty(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// Three requests in all, Lobster's first and the two resumed; font 5's row keeps its 9
		// bytes.
		assertEquals(3, shadowOf(app.getSystemService(DownloadManager.class))
				.getRequestCount());
		assertEquals(2, shadowOf(app.getSystemService(NotificationManager.class)).size());
		assertEquals(9, db.getDownloadByFontID(null, 1).get(1).getTotalByte());
	}
}
