/*
 * The main screen shows five tab pages, one at a time, in a single content container, along with a
 * left menu list and a search entry. When a storage path exists, onCreate passes any pending
 * download held by the application object to a preview screen, builds the tabs, and starts a chain
 * of startup prompts: StartupPromptListener.close, then showShortCutDialog, then showResumeDialog,
 * then loadPauseDownload. To resume paused downloads, getDownloadFromXML rebuilds Download objects
 * from the stored font IDs, and a Handler restarts each one on the main thread. The static field
 * ma holds the live instance from onCreate until onDestroy.
 */
package com.dallaza.beautyfont;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallaza.beautyfont.adapter.LanAsyncImageLoader;
import com.dallaza.beautyfont.adapter.LeftMenuAdapter;
import com.dallaza.beautyfont.download.ApkNotific;
import com.dallaza.beautyfont.download.DownloadProviderManager;
import com.dallaza.beautyfont.listener.CloseInfoActivityListener;
import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.model.Font;
import com.dallaza.beautyfont.model.Language;
import com.dallaza.beautyfont.util.AppDBHelp;
import com.dallaza.beautyfont.util.Constants;
import com.dallaza.beautyfont.util.FileUtil;
import com.dallaza.beautyfont.util.HelpUtil;
import com.dallaza.beautyfont.util.PreferencesHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.woload.ad.edndialog.EndialogActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main tab activity; getLayoutID returns the main layout resource for the base activity, and
 * initView looks up its tab, menu and content views by ID.
 */
public class MainActivity extends EndialogActivity implements View.OnClickListener {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null when no instance is alive.
	 */
	public static MainActivity ma = null;

	/**
	 * The icon, label and container arrays each hold five entries, and index i is tab position i,
	 * which is also the index into list.
	 */
	private ImageView[] im_tabs;
	private TextView[] tv_tabs;

	private LinearLayout[] ll_tabs;
	private LinearLayout linearLayoutContent;
	/**
	 * Page views in tab order: recommend (0), category (1), local (2), history (3), factory (4);
	 * onClick and refresh rely on this order.
	 */
	private List<View> list;

	private ListView listview_menu;

	protected int pageNum = 0;

	protected int pageSize = 0;

	protected int msgID = 1;

	protected int StartIndex = 0;

	protected int Tab = 1;
	private RecommendView recommendView;
	private CategoryView categoryView;
	private HistoryView historyView;
	private LocalView localView;
	private FactoryFontView factoryFontView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this call precedes
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ma = this;

		// The return value is discarded; the call is made only for its side effect with this
		// context.
		LanAsyncImageLoader.getSmallImgInstance(this);

		AdViewInit.showadmobChapin(this);

		// Without a storage path only the toast is shown, initView never runs, and the view and
		// page fields stay null.
		if (FileUtil.getSDPath(this) != null) {
			// If download be setted
			if (FontApplication.getInstance().getDownload() != null) {
				Intent tmpIntent = new Intent(this, PreviewActivity.class);

				tmpIntent.putExtra("download", FontApplication.getInstance()
						.getDownload());
				// NO_HISTORY keeps the preview screen off the back stack once the user leaves it.
				tmpIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(tmpIntent);
				// The pending download is cleared after forwarding, so it is forwarded only once.
				FontApplication.getInstance().setDownload(null);

			}
			// The views must exist before the startup prompts run.
			initView();

			showVersionDialog();
		} else {
			Toast.makeText(this, R.string.notification_sdcard_unexist, 1500)
					.show();
		}
	}

	private void initTapjoy() {
	}

	public void onConnectSuccess() {
	}

	private void initView() {

		linearLayoutContent = (LinearLayout) findViewById(R.id.linearLayoutContent);
		findViewById(R.id.layout_seacher).setOnClickListener(this);

		listview_menu = (ListView) findViewById(R.id.listview_menu);

		// Menu labels come from the string array and icons from Constants.res; the item positions
		// match the cases in listViewListener.
		listview_menu.setAdapter(new LeftMenuAdapter(this, getResources()
				.getStringArray(R.array.left_menu), Constants.res));
		listview_menu.setOnItemClickListener(listViewListener);

		ll_tabs = new LinearLayout[5];

		ll_tabs[0] = (LinearLayout) findViewById(R.id.ll_tab1);
		ll_tabs[0].setOnClickListener(this);
		ll_tabs[1] = (LinearLayout) findViewById(R.id.ll_tab2);
		ll_tabs[1].setOnClickListener(this);
		ll_tabs[2] = (LinearLayout) findViewById(R.id.ll_tab3);
		ll_tabs[2].setOnClickListener(this);
		ll_tabs[3] = (LinearLayout) findViewById(R.id.ll_tab4);
		ll_tabs[3].setOnClickListener(this);
		ll_tabs[4] = (LinearLayout) findViewById(R.id.ll_tab5);
		ll_tabs[4].setOnClickListener(this);

		tv_tabs = new TextView[5];
		tv_tabs[0] = (TextView) findViewById(R.id.txt1);
		tv_tabs[1] = (TextView) findViewById(R.id.txt2);
		tv_tabs[2] = (TextView) findViewById(R.id.txt3);
		tv_tabs[3] = (TextView) findViewById(R.id.txt4);
		tv_tabs[4] = (TextView) findViewById(R.id.txt5);

		im_tabs = new ImageView[5];
		im_tabs[0] = (ImageView) findViewById(R.id.img1);
		im_tabs[1] = (ImageView) findViewById(R.id.img2);
		im_tabs[2] = (ImageView) findViewById(R.id.img3);
		im_tabs[3] = (ImageView) findViewById(R.id.img4);
		im_tabs[4] = (ImageView) findViewById(R.id.img5);

		recommendView = new RecommendView();
		categoryView = new CategoryView();
		historyView = new HistoryView();
		localView = new LocalView();
		factoryFontView = new FactoryFontView();
		list = new ArrayList<View>();
		list.add(recommendView.getView(this));
		list.add(categoryView.getView(this));
		list.add(localView.getView(this));
		list.add(historyView.getView(this));
		list.add(factoryFontView.getView(this));

		// Shows the first tab (recommend) on startup.
		refresh(0);
	}

	private void showVersionDialog() {
		// The listener is closed at once, so this just calls showShortCutDialog synchronously.
		new StartupPromptListener(this).close();
	}

	/**
	 * 显示创建快捷方式的对话框
	 */
	public void showShortCutDialog() {

		// The dialog shows only while the runstate flag reads false. Every path ends in
		// showResumeDialog, so the resume check always follows.
		PreferencesHelper shared = new PreferencesHelper(getSharedPreferences(
				"con.font.rightyoo.run", Context.MODE_PRIVATE));
		// Both buttons store true under runstate, so whichever answer the user gives, the prompt
		// appears once per preferences file.
		if (!shared.getBoolean("runstate")) {

			new AlertDialog.Builder(this)
					.setTitle("Information")
					.setMessage(R.string.create_shortcut)
					.setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							shared.putBoolean("runstate", true);
							createShortCut();
							showResumeDialog();
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							shared.putBoolean("runstate", true);
							dialog.dismiss();
							showResumeDialog();
						}
					}).show();
		} else {
			showResumeDialog();
		}
	}

	/**
	 * Resuming needs all three: the launch intent carries splashactivity=true, the application's
	 * isGoonClick flag is set, and at least one paused download is stored.
	 */
	private void showResumeDialog() {
		if (getIntent().getBooleanExtra("splashactivity", false)
				&& FontApplication.getInstance().isGoonClick()
				&& AppDBHelp.getInstance(this).getPauseDownload().size() > 0) {
			loadPauseDownload();
		}
	}

	/**
	 * 创建应用快捷方式
	 */
	private void createShortCut() {

		// Builds the launcher's install-shortcut broadcast; "duplicate" false asks the launcher
		// not to add a second copy.
		Intent shortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getString(R.string.app_name));
		shortcutIntent.putExtra("duplicate", false);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource
				.fromContext(getApplicationContext(), R.drawable.icon));

		// The shortcut opens SplashActivity, so a launch from the shortcut passes through the
		// splash screen.
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
				new Intent(getApplicationContext(), SplashActivity.class));
		sendBroadcast(shortcutIntent);
	}

	/**
	 * Counts the downloads restarted by loadPauseDownload; only main-thread runnables update it,
	 * so the increments never overlap.
	 */
	private int index = 0;

	private void loadPauseDownload() {

		final List<Download> downloadList = getDownloadFromXML(AppDBHelp
				.getInstance(this).getPauseDownload());
		// Created on the calling UI thread, so the posted runnables run there, one at a time in
		// list order.
		final Handler handler = new Handler();
		if (downloadList != null && downloadList.size() > 0) {

			new AlertDialog.Builder(this)
					.setTitle("Information")
					.setMessage(R.string.resume_all_download)
					.setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// With no network or no storage path, "Yes" does nothing beyond
							// closing the dialog.
							if (HelpUtil.checkNetWorkInfo(MainActivity.this) != 0
									&& FileUtil.getSDPath(MainActivity.this) != null) {
								// The background thread only posts work; each database update,
								// notification and download request runs on the main thread.
								new Thread() {
									@Override
									public void run() {

										for (final Download download : downloadList) {
											handler.post(new Runnable() {
												@Override
												public void run() {
													// A negative font ID takes its default phone font
													// name and apk from the language's first child.
													if (download.getFontID() < 0) {
														download.setDefaultMobilePhoneFont(download
																.getLanguage()
																.getLanguageChildList()
																.get(0)
																.getFontName());
														download.setDefaultMobilePhoneFontApk(download
																.getLanguage()
																.getLanguageChildList()
																.get(0)
																.getFontFile());
													}

													// The state is saved to the database before the
													// notification and download request, so the stored
													// row shows the new state first.
													download.setDownload_state(1);
													AppDBHelp.getInstance(
															MainActivity.this)
															.updateDownload(
																	download);

													// The first download skips the cancel; each later
													// one cancels any existing notification for its font
													// ID before registering a new one.
													if (index != 0) {
														ApkNotific
																.getInstance(
																		MainActivity.this)
																.cancelNotification(
																		download.getFontID());
													}
													index++;

													ApkNotific
															.getInstance(
																	MainActivity.this)
															.registerNotification(
																	download);
													DownloadProviderManager
															.getInstance(
																	MainActivity.this)
															.requestDownload(
																	download);
												}
											});
										}
										super.run();
									}

								}.start();

							}
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}

	}

	/**
	 * 根据暂停下载的字体ID创建下载数据
	 * 
	 * @param fontIDs 字体ID列表
	 */
	private List<Download> getDownloadFromXML(List<Integer> fontIDs) {

		// Builds Font objects carrying only an ID so that findLocalDataByFlag, with flag 1, can
		// match them against the local language list.
		List<Download> downloadList = new ArrayList<Download>();
		List<Font> fontList = new ArrayList<Font>();
		for (Integer fontID : fontIDs) {
			Font fontItem = new Font();
			fontItem.setId(fontID);
			fontList.add(fontItem);
		}

		List<Language> localList = HelpUtil.findLocalDataByFlag(FontApplication
				.getInstance().getLocalLanguageList(), fontList, 1);

		// Each matched language's first child supplies the font ID; the code assumes every child
		// list is non-empty.
		for (Language language : localList) {
			Download download = new Download();
			List<Download> storedDownloads = AppDBHelp.getInstance(this)
					.getDownloadByFontID(Arrays.asList(language
							.getLanguageChildList().get(0).getId()), null);
			// The total byte count is copied from the stored row when one exists; otherwise the
			// new Download keeps its default.
			if (storedDownloads != null && storedDownloads.size() > 0) {
				download.setTotalByte(storedDownloads.get(0).getTotalByte());
			}

			download.setFontID(language.getLanguageChildList().get(0).getId());
			download.setLanguage(language);
			downloadList.add(download);
		}

		return downloadList;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Switches on resultCode, not requestCode: result 1 reloads the local page, result 2
		// closes this activity, and any other value is ignored.
		switch (resultCode) {
		case 1:
			localView.loadView();
			break;
		case 2:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Highlights the tab, then replaces the container's only child with the page at pos, so only
	 * one page view is attached at a time.
	 */
	private void refresh(int pos) {
		changeTabBg(pos);
		linearLayoutContent.removeAllViews();
		linearLayoutContent.addView(list.get(pos));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_seacher:
			startActivity(new Intent(this, SearchActivity.class));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		// Tab IDs map to list indices 0–4; the category tab also starts its background animation,
		// and the history and factory tabs reload their data on each selection.
		case R.id.ll_tab1:
			refresh(0);
			break;
		case R.id.ll_tab2:
			refresh(1);
			if (categoryView != null) {
				categoryView.setAnimBg();
			}
			break;
		case R.id.ll_tab3:
			refresh(2);

			break;
		case R.id.ll_tab4:
			refresh(3);
			historyView.loadView();
			break;

		case R.id.ll_tab5:
			refresh(4);
			factoryFontView.loadView();
			break;

		default:
			break;
		}
	}

	/**
	 * Resets every icon to its normal image and every label to black, then highlights only the
	 * chosen tab; for example, index 2 gives tv_tabs[2] the tab_text_p color and im_tabs[2]
	 * local_p.
	 */
	private void changeTabBg(int index) {

		im_tabs[0].setImageResource(R.drawable.command);
		im_tabs[1].setImageResource(R.drawable.category);
		im_tabs[2].setImageResource(R.drawable.local);
		im_tabs[3].setImageResource(R.drawable.history);
		im_tabs[4].setImageResource(R.drawable.recovery);
		// list.size() is 5 after initView, which matches the length of tv_tabs.
		for (int i = 0; i < list.size(); i++) {
			tv_tabs[i].setTextColor(getResources().getColor(R.color.black));
		}
		tv_tabs[index].setTextColor(getResources().getColor(R.color.tab_text_p));

		switch (index) {
		case 0:
			im_tabs[0].setImageResource(R.drawable.command_p);
			break;
		case 1:
			im_tabs[1].setImageResource(R.drawable.category_p);
			break;
		case 2:
			im_tabs[2].setImageResource(R.drawable.local_p);
			break;
		case 3:
			im_tabs[3].setImageResource(R.drawable.history_p);
			break;

		case 4:
			im_tabs[4].setImageResource(R.drawable.recovery_p);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Exceptions from the page teardown are swallowed; the finally block still clears the
		// application-level state and calls super.onDestroy.
		try {
			recommendView.destroyView();
			categoryView.destroyView();
			localView.destroyView();
		} catch (Exception e) {

		} finally {
			FontApplication.getInstance().setDownload(null);
			FontApplication.getInstance().setInstallList(null);

			FontApplication.getInstance().setSystemInfoMap(null);
			FontApplication.getInstance().setSystemInfoMap(null);
			super.onDestroy();
		}

		if (ma != null) {
			ma = null;
		}

		// Stops the notification service, whether or not downloads were restarted.
		stopService(new Intent(this, ApkNotific.class));
	}

	@Override
	public int getLayoutID() {

		return R.layout.activity_main;
	}

	/**
	 * Menu positions 0–5 open settings (request code 1), feedback, support, vote, help and about;
	 * any other position does nothing.
	 */
	private AdapterView.OnItemClickListener listViewListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			switch (position) {
			case 0:
				startActivityForResult(new Intent(MainActivity.this,
						SettingSeniorActivity.class), 1);
				break;
			case 1:
				new FeedbackAgent(MainActivity.this).startFeedbackActivity();
				break;
			case 2:
				showSupportDialog();
				break;
			case 3:
				showVoteDialog();
				break;
			case 4:
				startActivity(new Intent(MainActivity.this, HelpActivity.class));
				break;

			case 5:
				showAboutDialog();
				break;
			}
		}
	};

	private void showSupportDialog() {
		String downloadappname, desc, pkgname;
		// Name, description and package come from remote config parameters, and each falls back to
		// a built-in default when empty.
		downloadappname = MobclickAgent.getConfigParams(this, "appName");
		desc = MobclickAgent.getConfigParams(this, "appDes");
		pkgname = MobclickAgent.getConfigParams(this, "pkgName");

		if (TextUtils.isEmpty(downloadappname))
			downloadappname = "Crazy Grandpa Run";
		if (TextUtils.isEmpty(desc))
			desc = "Awsome Run Game!";
		if (TextUtils.isEmpty(pkgname))
			pkgname = "com.tian.flycat";

		// A final copy is needed because pkgname is reassigned above and the anonymous listener
		// captures it.
		final String finalPkgName = pkgname;
		new AlertDialog.Builder(this)
				.setTitle("Support Me")
				.setMessage(
						downloadappname
								+ " is our supporter,you can support us by " +
								"downloading the free app. " + desc)
				.setPositiveButton("Not Now", null)
				.setNegativeButton("Yes Sure", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Uri uri = Uri.parse("market://details?id="
								+ finalPkgName);
						startActivity(new Intent(Intent.ACTION_VIEW, uri));

					}
				}).show();
	}

	private void showVoteDialog() {
		new AlertDialog.Builder(this)
				.setTitle("About")
				.setMessage(
						"Do you enjoy this free font app?Please " +
								"leave a 5 star rating if you do!")
				.setPositiveButton("Not Now", null)
				.setNegativeButton("Yes Sure", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Uri uri = Uri.parse("market://details?id="
								+ getPackageName());
						startActivity(new Intent(Intent.ACTION_VIEW, uri));

					}
				}).show();
	}

	private void showAboutDialog() {
		new AlertDialog.Builder(this).setTitle("About")
				.setView(getLayoutInflater().inflate(R.layout.about, null))
				.show();
	}

	private boolean isRun = true;

	@Override
	protected void onResume() {

		if (isRun) {
		}

		// The analytics session calls are paired: onResume here, onPause in onPause.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (isRun) {
		}
		MobclickAgent.onPause(this);
		super.onPause();
	}

	public void updateAllListView() {

	}

	/**
	 * Keeps the activity and forwards connectSuccess to onConnectSuccess; connectFail has an empty
	 * body.
	 */
	static class TapjoyConnectListener
	{

		final MainActivity mainActivity;

		TapjoyConnectListener(MainActivity mainActivity)
		{
			super();
			this.mainActivity = mainActivity;
		}

		public void connectSuccess()
		{
			mainActivity.onConnectSuccess();
		}

		public void connectFail()
		{

		}
	}

	/**
	 * Keeps the activity; earnedTapPoints has an empty body, so the amount is ignored.
	 */
	static class TapPointsListener
	{

		final MainActivity mainActivity;

		TapPointsListener(MainActivity mainActivity)
		{
			super();
			this.mainActivity = mainActivity;
		}

		public void earnedTapPoints(int amount)
		{

		}
	}

	/**
	 * Keeps the activity; each of the four view callbacks has an empty body.
	 */
	static class TapjoyViewListener
	{

		final MainActivity mainActivity;

		TapjoyViewListener(MainActivity mainActivity)
		{
			super();
			this.mainActivity = mainActivity;
		}

		public void viewWillOpen(int viewType)
		{

		}

		public void viewWillClose(int viewType)
		{

		}

		public void viewDidOpen(int viewType)
		{

		}

		public void viewDidClose(int viewType)
		{

		}
	}

	/**
	 * Calling close starts the startup prompt chain by showing the shortcut dialog.
	 */
	static class StartupPromptListener implements CloseInfoActivityListener
	{

		final MainActivity mainActivity;

		StartupPromptListener(MainActivity mainActivity)
		{
			super();
			this.mainActivity = mainActivity;
		}

		@Override
		public void close()
		{
			mainActivity.showShortCutDialog();
		}
	}
}
