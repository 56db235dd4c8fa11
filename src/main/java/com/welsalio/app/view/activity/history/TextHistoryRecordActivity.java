/*
 * Shows the history records in a swipeable pager with a horizontal label bar, and lets the user
 * back up, import and share those records through a local file. onInitView wires the buttons and
 * calls init, which calls request to build the label list, one HistoryRecordFragment per label and
 * the pager adapter; a successful import calls init again so every page is rebuilt. A backup is
 * the Gson JSON of all HistoryVideo entries, encrypted with CryptoUtil and written under
 * LOCAL_FILE_NAME, and both import paths decrypt and parse that same format before replacing the
 * whole history. Storage access is checked before the operation panel opens.
 */
package com.welsalio.app.view.activity.history;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.user.HistoryManager;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.app.view.fragment.history.HistoryRecordFragment;
import com.welsalio.app.view.obj.history.HistoryType;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.adapter.SmallVideoLabelAdapter;
import com.welsalio.global.files.FileStateListenerAdapter;
import com.welsalio.global.files.FileUtils2;
import com.welsalio.global.files.OnSelectFileListener;
import com.welsalio.global.files.core.BaseFileApi;
import com.welsalio.http.GsonSingleton;

import es.dmoral.toasty.Toasty;

import xiaowei.encrypt.CryptoUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TextHistoryRecordActivity extends GlobalBaseActivity {

	/**
	 * Request code for the all-files-access settings screen; the result callback ignores any other
	 * code.
	 */
	private static final int REQUEST_STORAGE_MANAGER_CODE = 6666;

	public TextView title;

	private DataLoadError loadError;

	private RecyclerView labelListView;

	private SmallVideoLabelAdapter adapter;

	private List<IndexClassificationObj> typeData = new ArrayList<>();

	/**
	 * Position of the current pager page, kept in step by onPageSelected; the edit button uses it
	 * to find the fragment in uiList.
	 */
	private int index = 0;

	/**
	 * One name for backup, automatic import and sharing, and also handed to the file chooser, so
	 * all of them point at the same file name.
	 */
	private String LOCAL_FILE_NAME = "videoHistory.txt";


	public ViewPager2 content;

	/**
	 * Fragments in the same order as typeData, so a page position, a label position and a uiList
	 * index all mean the same type.
	 */
	private List<Fragment> uiList;

	public TextView edit;

	/**
	 * A null or empty history writes nothing and only shows an error toast; otherwise the whole
	 * array is serialized to JSON and handed on for encryption and writing.
	 */
	private void saveLocal() {
		HistoryVideo[] historyAll = HistoryManager.getInstance(this).getHistoryAll();
		if (historyAll == null || historyAll.length <= 0) {
			Toasty.error(this, "您当前没有历史记录信息").show();
		} else {
			String json = GsonSingleton.getInstance().toJson(historyAll);
			_saveLocalFile(json);// 写入文件
		}
	}

	/**
	 * Shares the file found under LOCAL_FILE_NAME, the name _saveLocalFile writes to, as
	 * text/plain; the opened stream is not read.
	 */
	private void exportFile(){
		FileUtils2.readLocalFile(this, new FileStateListenerAdapter<InputStream>() {
			@Override
			public String getFileName() {
				return LOCAL_FILE_NAME;
			}

			@Override
			public void onError(String msg) {
				Toasty.error(TextHistoryRecordActivity.this,msg).show();
			}

			@Override
			public void onExecute(InputStream data, File file) throws Exception {
				// onExecute runs on the file API's worker thread; the chooser and toast need the main thread.
				ThreadUtils.post(() -> FileUtils2.shareFile(TextHistoryRecordActivity.this,file,"分享历史记录","text/plain"));
			}
		});
	}

	private void openFileChooser() {
		FileUtils2.selectFile(this, "text/plain", "选择历史记录文件", LOCAL_FILE_NAME, new OnSelectFileListener() {
			@Override
			public void onOperationFile(InputStream inputStream) {

				// The whole selected file is read into one string before decryption, so a failed
				// read is reported as null rather than as partial text.
				String videoHistory = BaseFileApi.getContext(inputStream); // 字符串
				if (videoHistory == null) {
					// A read failure keeps the existing history.
					ThreadUtils.post(() -> importVideos(null));
					return;
				}

				// Decrypting before parsing is required because _saveLocalFile stores only the
				// encrypted text, never the plain JSON.
				videoHistory = CryptoUtil.decrypt(videoHistory);

				// Parsing stays on the listener's thread; only the result is posted, because
				// importVideos touches toasts and views.
				HistoryVideo[] videos = GsonSingleton.getInstance().fromJson(videoHistory, HistoryVideo[].class);

				ThreadUtils.post(() -> {
					importVideos(videos);
				});
			}

			// A null or empty parse result keeps the history and shows an error; otherwise the
			// imported entries replace it and the whole page is rebuilt.
			private void importVideos(HistoryVideo[] videos) {
				if (videos == null || videos.length <= 0) {
					Toasty.error(TextHistoryRecordActivity.this, "资源加载失败").show();
				} else {
					HistoryManager.getInstance(TextHistoryRecordActivity.this).deleteHistoryAll();
					HistoryManager.getInstance(TextHistoryRecordActivity.this).addHistorys(videos);
					// 重新加载历史记录
					init();
				}
			}

			@Override
			public void error(String msg) {
				Toasty.error(TextHistoryRecordActivity.this, msg).show();
			}
		});
	}

	/**
	 * The JSON is encrypted here, not by the caller, and written as UTF-8 bytes in one write to
	 * the stream FileUtils2 opens for LOCAL_FILE_NAME.
	 */
	private void _saveLocalFile(String data) {
		FileUtils2.saveLocalFile(this, new FileStateListenerAdapter<OutputStream>() {
			@Override
			public String getFileName() {
				return LOCAL_FILE_NAME;
			}

			@Override
			public void onSuccess() {
				Toasty.success(TextHistoryRecordActivity.this, "备份成功").show();
			}

			@Override
			public void onError(String msg) {
				Toasty.error(TextHistoryRecordActivity.this, "备份失败：" + msg).show();
			}

			@Override
			public void onExecute(OutputStream stream, File file) throws Exception {
				stream.write(CryptoUtil.encrypt(data).getBytes(StandardCharsets.UTF_8));
			}
		});
	}


	/**
	 * Automatic import that reads LOCAL_FILE_NAME directly instead of asking the user to pick a
	 * file; the decrypt, parse and replace steps match openFileChooser.
	 */
	private void _readLocal(){
		FileUtils2.readLocalFile(this, new FileStateListenerAdapter<InputStream>() {
			@Override
			public String getFileName() {
				return LOCAL_FILE_NAME;
			}

			@Override
			public void onError(String msg) {
				Toasty.error(TextHistoryRecordActivity.this,msg).show();
			}

			@Override
			public void onExecute(InputStream data, File file) throws Exception {
				// Reads in chunks of up to 1024 bytes until read returns -1; a 2500-byte file
				// arrives as 1024, 1024 and 452 bytes, and each chunk is decoded as UTF-8 and
				// appended.
				byte[] b = new byte[1024];
				int i = 0;
				StringBuilder videoHistory = new StringBuilder();
				while ((i = data.read(b)) != -1) {
					videoHistory.append(new String(b, 0, i, StandardCharsets.UTF_8)); // 直接针对原始 InputStream 编码
				}

				// The text is decrypted as one whole string only after the loop ends.
				String history = CryptoUtil.decrypt(videoHistory.toString());

				HistoryVideo[] videos = GsonSingleton.getInstance().fromJson(history, HistoryVideo[].class);

				// Posted so the history replacement and the page rebuild in importVideos happen on
				// the main thread.
				ThreadUtils.post(() -> {
					importVideos(videos);
				});
			}


			// A null or empty result keeps the current history; otherwise all entries are deleted
			// before the new ones are added, so the import replaces rather than merges.
			private void importVideos(HistoryVideo[] videos) {
				if (videos == null || videos.length <= 0) {
					Toasty.error(TextHistoryRecordActivity.this, "资源加载失败").show();
				} else {
					HistoryManager.getInstance(TextHistoryRecordActivity.this).deleteHistoryAll();
					HistoryManager.getInstance(TextHistoryRecordActivity.this).addHistorys(videos);
					// 重新加载历史记录
					init();
				}
			}
		});
	}

	private void readLocal(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择方式");
		// Item 0 opens the system file chooser; any other item reads LOCAL_FILE_NAME directly
		// through _readLocal.
		builder.setItems(new String[]{"手动选择", "自动选择"}, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					openFileChooser();  //选择文件
				} else {
					_readLocal();
				}
			}
		});
		DialogHelper.showDialog(builder);
	}

	// 操作面板
	private void local() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("操作面板");
		// Items map by position: 0 backs up, 1 imports, 2 shares the backup file.
		builder.setItems(new String[]{"备份历史记录", "导入历史记录","分享数据"}, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					saveLocal();
				} else if (which == 1) {
					// The overwrite warning appears only while the first_import_history flag is
					// false; the flag is set before the user answers, so from the next import on
					// readLocal opens directly whichever button was pressed.
					boolean aBoolean = SharedPrefUtils.getBoolean("first_import_history", false, TextHistoryRecordActivity.this);
					if (!aBoolean) {
						SharedPrefUtils.putBoolean("first_import_history", true, TextHistoryRecordActivity.this);

						AlertDialog.Builder isImport = new AlertDialog.Builder(TextHistoryRecordActivity.this).setTitle("提示").setMessage("导入本地会覆盖原有的收藏记录，是否继续?").setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								readLocal();
							}
						}).setNegativeButton("取消", null);
						DialogHelper.showDialog(isImport);

					} else {
						readLocal();
					}
				}else{
					exportFile();
				}
			}
		});
		DialogHelper.showDialog(builder);
	}


	@Override
	public int getLayoutId() {
		return R.layout.history_layout;
	}
	/**
	 * True while not editing; the edit button shows the word for edit in that state and the word
	 * for cancel while editing.
	 */
	public boolean isEdit = true;

	/**
	 * Each tap flips isEdit, swaps the button text and turns pager swiping off while editing, so
	 * the current page and index stay fixed until editing ends; showSelectButton is called on the
	 * current fragment in both directions.
	 */
	private void click(){
		//编辑
		edit.setOnClickListener(v -> {
			if(isEdit){
				isEdit = false;
				edit.setText("取消");

				content.setUserInputEnabled(false);
			}else{
				isEdit = true;
				edit.setText("编辑");

				content.setUserInputEnabled(true);
			}
			HistoryRecordFragment fragment = (HistoryRecordFragment) uiList.get(index);
			fragment.showSelectButton();
		});

	}


	@Override
	public void onInitView() {
		title = findViewById(R.id.history_title);


		// 操作按钮
		findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From TIRAMISU on, access is checked with Environment.isExternalStorageManager
				// and granted on the system settings screen; older versions request READ and
				// WRITE_EXTERNAL_STORAGE at run time instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					if (Environment.isExternalStorageManager() == false) {
						// The callback is registered before the settings screen is launched and
						// re-checks the grant itself, so the panel opens only if access was
						// actually given.
						CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
							@Override
							public void callBack(int requestCode, int resultCode, @Nullable Intent intent) {
								if (requestCode == REQUEST_STORAGE_MANAGER_CODE) {
									if (Environment.isExternalStorageManager() == false) {
										Toasty.error(TextHistoryRecordActivity.this, "请允许APP获取权限，否则无法使用").show();
									} else {
										local();
									}
								}
							}
						});
						// 申请全局读写权限
						Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
						intent.setData(Uri.parse("package:" + getPackageName()));
						TextHistoryRecordActivity.this.startActivityForResult(intent, REQUEST_STORAGE_MANAGER_CODE);
					} else {
						local();
					}

				} else {
					CXPermissions.with(TextHistoryRecordActivity.this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).setOnPermissionListener(new CXPermissions.OnPermissionListener() {
						@Override
						public void callBack(int requestCode, List<String> yesList, boolean yesAll) {
							// The panel opens only when every requested permission is granted; a
							// partial grant shows the storage error.
							if (yesAll) {
								local();
							} else {
								Toasty.error(TextHistoryRecordActivity.this, "操作需要使用到本地存储权限").show();
							}
						}
					}).request();
				}

			}
		});
		//搜索
		findViewById(R.id.search).setOnClickListener(v -> {
			Intent intent = new Intent(this, SearchHistoryRecordActivity.class);
			// typeData is always built as an ArrayList, which is what lets the cast to
			// Serializable succeed.
			intent.putExtra("type",(Serializable) typeData);
			startActivity(intent);
		});

		loadError = new DataLoadError(this);
		// Retry runs request, which rebuilds the type list, the labels and the fragments from the
		// start.
		loadError.setAgainLoadListener(() -> request());


		edit = findViewById(R.id.edit);

		init();
	}

	//执行
	private void init() {
		content = findViewById(R.id.collection_content);
		// ViewPager2 holds its pages in an inner RecyclerView as its first child; turning off its
		// over-scroll removes the edge glow at both ends.
		View child = content.getChildAt(0);
		if(child instanceof RecyclerView) {
			child.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		request();

		findViewById(R.id.exit).setOnClickListener(v -> {
			finish();
		});

		click();
	}


	private void request() {
		// A fresh list with a single entry, so exactly one label and one page are built; the
		// offscreen limit below then keeps that one page alive.
		typeData = new ArrayList<>();
		typeData.add(new IndexClassificationObj(0,1,"全部","全部",0));
		IndexClassificationUtils.setVideoTypeList(typeData);//初始化数据

		content.setOffscreenPageLimit(typeData.size());
		content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				// Swiping and label taps both end here, keeping index and the highlighted label in
				// step with the visible page.
				index = position;
				adapter.setIndex(index);
				adapter.notifyDataSetChanged();
			}
		});

		uiList = new ArrayList<>(typeData.size());

		labelListView = findViewById(R.id.label_list_view);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		labelListView.setLayoutManager(linearLayoutManager);

		adapter = new SmallVideoLabelAdapter(this,typeData);
		adapter.setTextSize(16);
		labelListView.setAdapter(adapter);
		adapter.setOnLabelClickListener(new SmallVideoLabelAdapter.OnLabelClickListener() {
			@Override
			public void onClick(IndexClassificationObj classification, int position) {
				// Label taps only move the pager; onPageSelected then updates index and the label
				// bar.
				content.setCurrentItem(position);
			}
		});

		// One fragment per type, built from that entry's type_id, so uiList.get(i) matches label
		// i.
		for (int i = 0; i < typeData.size(); i++) {
			HistoryRecordFragment fragment = new HistoryRecordFragment(new HistoryType(typeData.get(i).type_id));
			uiList.add(fragment);
		}


		//绑定ViewPager
		BasePageViewAdapter pageViewAdapter = new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), uiList);
		content.setAdapter(pageViewAdapter);

	}
}
