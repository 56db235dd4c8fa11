/*
 * Hosts the user's favourites in a ViewPager2 of UserCollectionFragment pages with a horizontal
 * label strip above it, and offers backup, import and sharing of them as an encrypted text file.
 * The action button first secures storage access and then opens the menu in local(): on API 33 and
 * up it needs all-files access from system settings, below that the runtime read and write
 * permissions. Backup turns CollectionStore's list into JSON, encrypts it and writes it under
 * LOCAL_FILE_NAME. Import reads that file or one the user picks, decrypts and parses it, replaces
 * the store's contents and calls init to rebuild the pager. The edit button toggles selection mode
 * on the page whose position is held in index.
 */
package com.welsalio.app.view.activity.collection;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.reflect.TypeToken;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.user.CollectionStore;
import com.welsalio.app.view.dialog.DialogHelper;
import com.welsalio.app.view.fragment.collection.UserCollectionFragment;
import com.welsalio.app.view.obj.collection.CollectionType;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class UserCollectionActivity extends GlobalBaseActivity {

    public TextView edit;
    private RecyclerView labelListView;
    private NetWorkService api;
    private List<IndexClassificationObj> typeData = new ArrayList<>();
    private List<Fragment> uiList;
    public ViewPager2 content;
    /**
     * Position of the page last selected in the pager, set by onPageSelected and used by the edit
     * button to pick which fragment shows its select buttons. It starts at 0, the pager's first
     * page.
     */
    private int index;
    private SmallVideoLabelAdapter adapter;
    public TextView title;

    private DataLoadError loadError;
    /**
     * Passed to startActivityForResult for the all-files settings screen and checked in the
     * CXActivityResult callback, so only that result leads to local().
     */
    private static final int REQUEST_STORAGE_MANAGER_CODE = 6666;

    /**
     * One name shared by backup, automatic import and export, and also passed to the file picker,
     * so they all point at the same file.
     */
    private String LOCAL_FILE_NAME = "videoCollection.txt";
    /**
     * True while not selecting: the button then shows the edit label and a click enters selection
     * mode; false while selection mode is on.
     */
    public boolean isEdit = true;

    private void _readLocal() {
        FileUtils2.readLocalFile(this, new FileStateListenerAdapter<InputStream>() {
            @Override
            public void onExecute(InputStream inputStream, File file) throws Exception {
                byte[] sh = new byte[1024];
                int len;
                // The whole stream is collected as text before decrypting, because _saveLocalFile
                // writes the backup as one encrypted string.
                StringBuilder sb = new StringBuilder();
                while ((len = inputStream.read(sh)) != -1) {
                    sb.append(new String(sh, 0, len, StandardCharsets.UTF_8));
                }
                // Reverse of _saveLocalFile: decrypt the stored text, then parse the JSON back
                // into a List<UserCollectionObj>, with a TypeToken so Gson keeps the element type.
                String text = CryptoUtil.decrypt(sb.toString());
                List<UserCollectionObj> collectionObjs = GsonSingleton.getInstance().fromJson(text, new TypeToken<List<UserCollectionObj>>() {
                }.getType());
                // As in exportFile, onExecute runs off the main thread, so the store update and
                // the pager rebuild are posted to it.
                ThreadUtils.post(() -> addLoadedCollections(collectionObjs));
            }

            private void addLoadedCollections(List<UserCollectionObj> collectionObjs) {
                // Only a non-empty list replaces the existing collections, and init() then rebuilds
                // the pager so the fragments show the imported data. Otherwise they stay.
                if (collectionObjs != null && collectionObjs.size() > 0) {
                    // Deleting before adding makes an import a replacement rather than a merge,
                    // which is what the first-import warning in local() tells the user.
                    CollectionStore.getInstance(UserCollectionActivity.this).delete();
                    CollectionStore.getInstance(UserCollectionActivity.this).addCollections(collectionObjs);
                    init();
                } else {
                    Toasty.error(UserCollectionActivity.this, "资源加载失败").show();
                }
            }

            @Override
            public void onError(String msg) {
                Toasty.error(UserCollectionActivity.this, msg).show();
            }

            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }
        });
    }

    private void _saveLocalFile(String text) {
        FileUtils2.saveLocalFile(this, new FileStateListenerAdapter<OutputStream>() {
            @Override
            public void onExecute(OutputStream outputStream, File file) throws Exception {
                outputStream.write(CryptoUtil.encrypt(text).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void onError(String msg) {
                Toasty.error(UserCollectionActivity.this, "备份失败：" + msg).show();
            }

            @Override
            public void onSuccess() {
                Toasty.success(UserCollectionActivity.this, "备份成功").show();
            }

            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }
        });
    }

    private void click() {
        // Each click flips isEdit and the button label. Swiping is disabled while selecting, so
        // the fragment showing select buttons stays the one at index.
        edit.setOnClickListener(v -> {
            if (isEdit) {
                isEdit = false;
                edit.setText("取消");
                content.setUserInputEnabled(false);
            } else {
                isEdit = true;
                edit.setText("编辑");
                content.setUserInputEnabled(true);
            }
            ((UserCollectionFragment) uiList.get(index)).showSelectButton();
        });
    }

    private void exportFile() {
        // The backup is opened only to obtain its File, which is then handed to the share chooser
        // as plain text.
        FileUtils2.readLocalFile(this, new FileStateListenerAdapter<InputStream>() {
            @Override
            public void onExecute(InputStream inputStream, File file) throws Exception {
                // onExecute runs on the file API's worker thread; the chooser and toast need the main thread.
                ThreadUtils.post(() -> FileUtils2.shareFile(UserCollectionActivity.this, file, "分享收藏记录", "text/plain"));
            }

            @Override
            public void onError(String msg) {
                Toasty.error(UserCollectionActivity.this, msg).show();
            }

            @Override
            public String getFileName() {
                return LOCAL_FILE_NAME;
            }
        });
    }

    private void init() {
        content = findViewById(R.id.collection_content);
        // ViewPager2 draws its pages with an inner RecyclerView as its first child; turning its
        // overscroll effect off removes the edge glow.
        View recyclerView = content.getChildAt(0);
        if (recyclerView instanceof RecyclerView) {
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // request builds uiList, the label adapter and the pager adapter. init runs again after an
        // import so that new fragments are created over the replaced store.
        request();
        findViewById(R.id.exit).setOnClickListener(v -> finish());

        click();
    }

    /**
     * Same decrypt, parse, delete and store sequence as _readLocal, but with a file the user
     * picks.
     */
    private void openFileChooser() {
        FileUtils2.selectFile(this, "text/plain", "选择收藏记录文件", LOCAL_FILE_NAME, new OnSelectFileListener() {
            @Override
            public void error(String err) {
                Toasty.error(UserCollectionActivity.this, err).show();
            }

            @Override
            public void onOperationFile(InputStream inputStream) {
                // BaseFileApi.getContext turns the picked stream into one string; the null case is
                // handled just below.
                String content = BaseFileApi.getContext(inputStream);
                if (content == null) {
                    // A read failure keeps the existing favourites.
                    ThreadUtils.post(() -> addLoadedCollections(null));
                    return;
                }
                // Decrypted and parsed here, before the result is posted to the main thread for
                // the store update.
                String text = CryptoUtil.decrypt(content);
                List<UserCollectionObj> collectionObjs = GsonSingleton.getInstance().fromJson(text, new TypeToken<List<UserCollectionObj>>() {
                }.getType());
                ThreadUtils.post(() -> addLoadedCollections(collectionObjs));
            }

            // Same rule as in _readLocal: only a non-empty parsed list replaces the store and
            // rebuilds the pager, and anything else shows an error.
            private void addLoadedCollections(List<UserCollectionObj> collectionObjs) {
                if (collectionObjs != null && collectionObjs.size() > 0) {
                    CollectionStore.getInstance(UserCollectionActivity.this).delete();
                    CollectionStore.getInstance(UserCollectionActivity.this).addCollections(collectionObjs);
                    init();
                } else {
                    Toasty.error(UserCollectionActivity.this, "资源加载失败").show();
                }
            }
        });
    }

    private void readLocal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择方式");
        builder.setItems(new String[]{"手动选择", "自动选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 opens the manual file picker; any other index reads LOCAL_FILE_NAME
                // automatically.
                if (which == 0) {
                    openFileChooser();
                } else {
                    _readLocal();
                }
            }
        });
        DialogHelper.showDialog(builder);
    }


    private void request() {

        List<IndexClassificationObj> data = new ArrayList<>();
        // Only one category is defined, so data holds one entry and the loop below builds a single
        // fragment.
        data.add(new IndexClassificationObj(0, 1, "全部", "全部", 0));
        IndexClassificationUtils.setVideoTypeList(data);
        //这里是提前加载全部的Fragment,便于做缓存处理
        content.setOffscreenPageLimit(data.size());
        // Keeps index and the label strip's highlighted position in step with swipes; label clicks
        // go the other way through setCurrentItem below.
        content.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                adapter.setIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
        uiList = new ArrayList<>(data.size());
        labelListView = findViewById(R.id.label_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelListView.setLayoutManager(layoutManager);
        adapter = new SmallVideoLabelAdapter(this, data);
        labelListView.setAdapter(adapter);
        // px2sp converts 14 pixels to sp for the label text size.
        adapter.setTextSize(SizeUtils.px2sp(this, 14));
        labelListView.setAdapter(adapter);
        adapter.setOnLabelClickListener((obj, pos) -> content.setCurrentItem(pos));
        for (int i = 0; i < data.size(); i++) {
            // Each page gets a CollectionType built from its category's type_id, so page i shows
            // the favourites of data.get(i).
            uiList.add(new UserCollectionFragment(new CollectionType(data.get(i).type_id)));
        }
        // uiList is filled in the same order as data, so a label position and a page position name
        // the same category.
        BasePageViewAdapter contentAdapter = new BasePageViewAdapter(getSupportFragmentManager(), getLifecycle(), uiList);

        content.setAdapter(contentAdapter);
    }

    private void saveLocal() {
        List<UserCollectionObj> data = CollectionStore.getInstance(this).getCollectionList();
        // An empty or missing list shows an error instead of writing, so an existing backup is not
        // replaced by an empty one.
        if (data != null && data.size() > 0) {
            _saveLocalFile(GsonSingleton.getInstance().toJson(data));
        } else {
            Toasty.error(this, "您当前没有收藏记录信息").show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_collection_layout;
    }

    @Override
    public void onInitView() {
        title = findViewById(R.id.collection_title);
        loadError = new DataLoadError(this);

        findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 33 this branch asks for all-files access through system settings
                // instead of the legacy storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!Environment.isExternalStorageManager()) {
                        // The result listener is registered before settings is launched so it is
                        // in place when the user returns. Access is checked again there, because
                        // the user may have declined.
                        CXActivityResult.with().callBack(new CXActivityResult.OnActivityResultListener() {
                            @Override
                            public void callBack(int requestCode, int resultCode, @Nullable Intent intent) {
                                if (requestCode == REQUEST_STORAGE_MANAGER_CODE) {
                                    if (Environment.isExternalStorageManager() == false) {
                                        Toasty.error(UserCollectionActivity.this, "请允许APP获取权限，否则无法使用").show();
                                    } else {
                                        local();
                                    }
                                }
                            }
                        });
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_STORAGE_MANAGER_CODE);
                    } else {
                        local();
                    }
                } else {
                    // Below API 33 the runtime read and write permissions are requested, and only
                    // a full grant (state true) opens the menu.
                    CXPermissions.with(UserCollectionActivity.this)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .setOnPermissionListener(new CXPermissions.OnPermissionListener() {
                                @Override
                                public void callBack(int requestCode, List<String> data, boolean state) {
                                    if (state) {
                                        local();
                                    } else {
                                        Toasty.error(UserCollectionActivity.this, "操作需要使用到本地存储权限").show();
                                    }
                                }
                            })
                            .request();
                }
            }
        });

        // Retry from the error view reruns request, which rebuilds the single-category pager.
        loadError.setAgainLoadListener(this::request);
        api = NetWorkServiceFactory.generate();
        edit = findViewById(R.id.edit);
        // edit is looked up before init, because init calls click, which attaches the listener to
        // edit.
        init();
    }

    private void local() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("操作面板");
        // Index 0 backs up, 1 imports and any other index shares the backup file.
        builder.setItems(new String[]{"备份收藏记录", "导入收藏记录", "分享数据"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    saveLocal();
                } else {
                    if (which == 1) {
                        // The flag is stored before the user answers, so the overwrite warning
                        // appears only on the first import, even if cancelled. Later imports go
                        // straight to the choice of method.
                        if (!SharedPrefUtils.getBoolean("first_import_collection", false, UserCollectionActivity.this)) {
                            SharedPrefUtils.putBoolean("first_import_collection", true, UserCollectionActivity.this);
                            // Import replaces all current favourites, so the user must confirm
                            // before readLocal runs.
                            DialogHelper.showDialog(new AlertDialog.Builder(UserCollectionActivity.this).setTitle("提示").setMessage("导入本地会覆盖原有的收藏记录，是否继续?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    readLocal();
                                }
                            }).setNegativeButton("取消", null));
                        } else {
                            readLocal();
                        }
                    } else {
                        exportFile();
                    }
                }
            }
        });
        DialogHelper.showDialog(builder);
    }

}
