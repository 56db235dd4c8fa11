/*
 * Demo screen that logs in to a signalling server through P2PManager, opens peer-to-peer
 * connections with listed users, logs connection and file-transfer events in a message list, and
 * sends or receives files over each connection's data channel. Incoming offers and connections
 * picked from the online-users dialog both go through _proxyP2PConnect, which adds a PeerEntry to
 * entries and attaches a state listener and a receiving file listener. Those listeners and the
 * sending listener in sendFile edit each PeerEntry's file rows and call updateConnect, which
 * rebuilds entries from the connections still in P2PConnectionRegistry and refreshes the peer
 * drawer. Sending runs from a peer's item menu through openSelectFile, the system picker,
 * CXActivityResult, ActivityResultCallback and FilePickedRunnable to sendFile.
 */
package com.welsalio.p2p_demo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cx.p2p.P2PManager;
import com.cx.p2p.core.P2PConnectionRegistry;
import com.cx.p2p.core.P2PPeerConnection;
import com.cx.p2p.core.file.P2PFileTransfer;
import com.cx.p2p.core.socket.OnP2PWebSocketListener;
import com.cx.p2p.core.socket.P2PServiceCentreImpl;
import com.cx.p2p.listener.OnP2PPeerConnectionListener;
import com.hjmore.wuyu.R;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.global.CXActivityResult;
import com.welsalio.global.CXPermissions;
import com.welsalio.global.ThreadUtils;
import com.welsalio.global.window.PopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import es.dmoral.toasty.Toasty;

import org.apache.commons.io.FileUtils;
import org.java_websocket.handshake.ServerHandshake;

public class P2PDemoActivity extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private RecyclerView messageListView, p2pListView;
    private SeekBar progressView;
    private MessageAdapter messageAdapter;
    private P2PListAdapter p2PListAdapter;
    /**
     * Uids the signalling server reports as online; onUpdateUserList replaces the whole list
     * object, and the online-users button offers its items as choices.
     */
    private List<String> uidList = new ArrayList<>();
    /**
     * One PeerEntry per proxied connection, with the file rows for that peer; updateConnect swaps
     * in a filtered ArrayList, so after the first refresh this is no longer the original
     * LinkedList.
     */
    private List<PeerEntry> entries = new LinkedList<>();

    /**
     * Builds a service centre whose listener mirrors the signalling socket state and forwards
     * offers and user lists, then configures and starts P2PManager; onCreate calls initView first
     * so messageAdapter exists before any offer is logged.
     */
    private void _initP2P() {
        P2PServiceCentreImpl centre = new P2PServiceCentreImpl();
        centre.setOnP2PWebSocketListener(new OnP2PWebSocketListener() {
            @Override
            public void onSuccess(ServerHandshake handshakedata) {
                // The state view's selected flag shows whether the signalling socket is open;
                // close and error both clear it.
                runOnUiThread(() -> findViewById(R.id.state).setSelected(true));
            }

            @Override
            public void onClose() {
                runOnUiThread(() -> findViewById(R.id.state).setSelected(false));
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(() -> findViewById(R.id.state).setSelected(false));
            }

            // P2PServiceCentreImpl hands offers on through its main-thread handler, so this
            // already runs on the UI thread.
            @Override
            public void onOffer(P2PPeerConnection connection) {
                messageAdapter.addText(connection.getUID() + "用户与您进行P2P连接");
                _proxyP2PConnect(connection);
            }

            @Override
            public void onUpdateUserList(List<String> uidList) {
                // Stores the list object as given, without copying it.
                P2PDemoActivity.this.uidList = uidList;
            }
        });
        // The starting transmission size of 1024 matches the seek bar position and label that
        // initView sets; moving the seek bar replaces it later.
        P2PManager.getInstance()
                .setContext(this)
                .customServiceCentre(centre)
                .setTransmissionSize(1024)
                .setServiceCentreServer("admin", "YOUR_PASSWORD", com.welsalio.app.AppConfig.SERVER_URL + "p2p")
                .initialize();
    }

    /**
     * Adds the PeerEntry before attaching listeners so their getEntry(uid) lookups find it;
     * getEntry returns the first entry whose uid matches, so a second call for the same uid adds
     * an entry the lookups never reach.
     */
    private void _proxyP2PConnect(P2PPeerConnection connection) {
        entries.add(new PeerEntry(connection));
        connection.setOnP2PPeerConnectionListener(new OnP2PPeerConnectionListener() {
            private void connecting(P2PPeerConnection connection) {
                messageAdapter.addText(connection.getUID() + "连接中");
            }

            @Override
            public void onConnection() {
                // Each state callback queues its log line through runOnUiThread before calling
                // updateConnect, which queues its own refresh, so the line is logged before the
                // peer list redraws.
                runOnUiThread(() -> connecting(connection));
                updateConnect();
            }

            private void connected(P2PPeerConnection connection) {
                messageAdapter.addText(connection.getUID() + "连接成功");
            }

            @Override
            public void onSuccess() {
                runOnUiThread(() -> connected(connection));
                updateConnect();
            }

            private void disconnected(P2PPeerConnection connection) {
                messageAdapter.addText(connection.getUID() + "连接中断");
            }

            @Override
            public void onDisconnected() {
                runOnUiThread(() -> disconnected(connection));
                updateConnect();
            }

            private void failed(P2PPeerConnection connection, String msg) {
                messageAdapter.addText(connection.getUID() + "连接错误：" + msg);
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(() -> failed(connection, msg));
                updateConnect();
            }

            private void closed(P2PPeerConnection connection) {
                messageAdapter.addText(connection.getUID() + "连接关闭");
            }

            @Override
            public void onClosed() {
                runOnUiThread(() -> closed(connection));
                updateConnect();
            }

        });
        // Receiving side: each incoming file is written under the app's external files directory
        // through one stream per fileId, while its progress is shown in the sending peer's file
        // rows.
        connection.getDataChannel().setOnFileTransferListener(new P2PFileTransfer.OnP2PFileTransferListener() {
            // Received chunks are written to one open stream per file id
            private Map<String, FileOutputStream> outputStreams = new ConcurrentHashMap<>();

            private void closeStream(String fileId) {
                // Removing the stream before closing it means later chunks and the completion for
                // this fileId find no stream, which onProgress and onComplete use to skip writes
                // and the finished message.
                FileOutputStream stream = outputStreams.remove(fileId);
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            private void started(String fileName, long progress) {
                messageAdapter.addText("文件开始传输，文件名：" + fileName + ",传输进度：" + progress);
            }

            @Override
            public void onPre(String uid, String fileName, long progress, long fileSize, String fileId) {
                runOnUiThread(() -> started(fileName, progress));
                try {
                    // The stream is opened only for the first onPre of a fileId; reopening would
                    // truncate the file that chunks have already been written to.
                    if (!outputStreams.containsKey(fileId)) {
                        File externalFile = getExternalFilesDir(null);
                        // Only the last path segment of the peer's file name is used
                        File file = new File(externalFile, new File(fileName).getName());
                        // FileOutputStream truncates an existing file of the same name in that
                        // directory.
                        FileOutputStream stream = new FileOutputStream(file);
                        outputStreams.put(fileId, stream);
                    }
                    PeerEntry entry = getEntry(uid);
                    if (entry != null) {
                        List<PeerEntry.FileEntry> files = entry.files;
                        // Rows are matched by file name, not fileId, so a second transfer with the
                        // same name from this peer shares the first one's row and no new row is
                        // added.
                        boolean newFile = true;
                        for (int i = 0; i < files.size(); i++) {
                            if (fileName.equals(files.get(i).fileName)) {
                                newFile = false;
                                break;
                            }
                        }
                        if (newFile) {
                            files.add(new PeerEntry.FileEntry(fileName, progress, fileSize));
                            updateConnect();
                        }
                    }
                } catch (IOException e) {
                    // When the file cannot be opened no stream is stored and no row is added, so
                    // later chunks are dropped and onComplete logs no finish.
                    runOnUiThread(() -> failed(fileName));
                } catch (Exception e) {
                }
            }


            private void finished(String fileName) {
                messageAdapter.addText(fileName + "传输完毕");
            }

            // A file whose stream failed to open or write was already reported as failed, and
            // its stream dropped, so it is not reported as finished.
            @Override
            public void onComplete(String uid, String fileName, String fileId) {
                // Read before closeStream, which removes the key.
                boolean written = outputStreams.containsKey(fileId);
                closeStream(fileId);
                removeFileEntry(uid, fileName);
                if (written) {
                    runOnUiThread(() -> finished(fileName));
                }
            }

            private void failed(String fileName) {
                messageAdapter.addText("文件传输错误，文件名：" + fileName);
            }

            @Override
            public void onError(String uid, String fileName, String fileId, String msg) {
                // The stream is closed and dropped while the partly written file is left in the
                // directory.
                closeStream(fileId);
                removeFileEntry(uid, fileName);
                runOnUiThread(() -> failed(fileName));
            }

            private void interrupted(String fileName) {
                messageAdapter.addText("文件传输中断，文件名：" + fileName);
            }

            @Override
            public void onDiscontinue(String uid, String fileName, String fileId) {
                // Only logs; the stream stays in outputStreams and the row stays in the peer's
                // list.
                runOnUiThread(() -> interrupted(fileName));
            }

            @Override
            public void onProgress(String uid, String fileName, String fileId, long progress, long fileSize, byte[] chunk) {
                try {
                    PeerEntry.FileEntry fileEntry = getFileEntry(uid, fileName);
                    if (fileEntry != null) {
                        // The row takes progress and fileSize as given, each overwriting the
                        // earlier value; chunks arriving for a fileId with no open stream are
                        // dropped.
                        fileEntry.transferred = progress;
                        fileEntry.totalSize = fileSize;
                        updateConnect();
                    }
                    if (outputStreams.containsKey(fileId)) {
                        outputStreams.get(fileId).write(chunk);
                    }
                } catch (IOException e) {
                    // After a failed write the stream is dropped, so the remaining chunks are
                    // skipped and onComplete does not log a finish.
                    closeStream(fileId);
                    runOnUiThread(() -> failed(fileName));
                } catch (Exception e) {
                }
            }

            @Override
            public void onStop(String uid, String fileName, String fileId) {

            }
        });
    }

    /**
     * Binary units with thresholds at 1024 and 1048576 bytes: 1023 gives "1023 B", 1536 gives
     * "1.50 KB", 256000 gives "250.00 KB" and 3145728 gives "3.00 MB". String.format uses the
     * default locale, so the decimal separator can vary.
     */
    private String convertSize(long sizeInBytes) {
        long marker1 = 1024 * 1024;
        long marker2 = 1024;
        if (sizeInBytes >= marker1) {
            return String.format("%.2f MB", sizeInBytes / 1024d / 1024);
        } else if (sizeInBytes >= marker2) {
            return String.format("%.2f KB", sizeInBytes / 1024d);
        }
        return sizeInBytes + " B";
    }

    /**
     * Finds the row by name inside the peer found by uid; returns null when the peer is not in
     * entries or has no row with that name.
     */
    private PeerEntry.FileEntry getFileEntry(String uid, String fileName) {
        PeerEntry entry = getEntry(uid);
        if (entry != null) {
            for (int i = 0; i < entry.files.size(); i++) {
                if (fileName.equals(entry.files.get(i).fileName)) {
                    return entry.files.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Linear search of entries by uid; null means the connection was never proxied or
     * updateConnect has dropped it.
     */
    private PeerEntry getEntry(String uid) {
        for (int i = 0; i < entries.size(); i++) {
            if (uid.equals(entries.get(i).connection.getUID())) {
                return entries.get(i);
            }
        }
        return null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on to CXPermissions as well.
        CXPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to CXActivityResult; openSelectFile registers its
        // ActivityResultCallback there before starting the picker with request code 200.
        CXActivityResult.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wires the message and peer lists to their adapters, the buttons that open the user dialog
     * and the two drawers, the reconnect and data-reply switches, and the chunk-size seek bar.
     */
    private void initView() {
        drawerLayout = findViewById(R.id.drawer);
        messageListView = (RecyclerView) findViewById(R.id.message_list_view);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        p2pListView = (RecyclerView) findViewById(R.id.p2p_list_view);
        p2pListView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(this);
        messageListView.setAdapter(messageAdapter);
        p2PListAdapter = new P2PListAdapter(this);
        p2pListView.setAdapter(p2PListAdapter);
        findViewById(R.id.line_list_button).setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog's items are copied from uidList when it opens; choosing one creates and
            // connects a registry connection for that uid and proxies it, so its events are logged
            // and it joins the peer list.
            builder.setItems(uidList.toArray(new String[uidList.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    P2PPeerConnection connection = P2PConnectionRegistry.createP2PConnection(uidList.get(which));
                    connection.connect();
                    _proxyP2PConnect(connection);
                }
            }).create().show();
        });
        findViewById(R.id.p2p_list_button).setOnClickListener((v) -> {
            // The peer list sits in the end drawer and the settings in the start drawer.
            drawerLayout.openDrawer(Gravity.END);
        });
        findViewById(R.id.p2p_config_button).setOnClickListener((v) -> {
            drawerLayout.openDrawer(Gravity.START);
        });
        Switch enableReconnect = findViewById(R.id.enable_reconnect);
        enableReconnect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each switch passes its new state straight to P2PManager; nothing reaches
                // P2PManager until the user toggles it.
                P2PManager.getInstance().setEnableReconnection(isChecked);
            }
        });
        Switch enableDataReply = findViewById(R.id.enable_data_reply);
        enableDataReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                P2PManager.getInstance().setEnableDataReply(isChecked);
            }
        });
        progressView = findViewById(cn.haorui.sdk.R.id.progress);
        // The seek bar value is the chunk size in bytes, from 0 up to 256000 (shown as "250.00
        // KB"). Its start of 1024 is set before the listener is attached, so it does not call
        // setTransmissionSize; _initP2P sets that value.
        progressView.setMax(256000);
        progressView.setProgress(1024);
        TextView progressText = findViewById(R.id.progress_text);
        progressText.setText(convertSize(1024L));
        progressView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every move becomes the new transmission size, and the label shows it through
                // convertSize.
                P2PManager.getInstance().setTransmissionSize(progress);
                TextView progressText = findViewById(R.id.progress_text);
                progressText.setText(convertSize(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Registers the callback first, then opens the system content chooser for any MIME type with
     * request code 200, the code ActivityResultCallback checks.
     */
    private void openSelectFile(P2PPeerConnection connection) {
        CXActivityResult.with().callBack(new ActivityResultCallback(this, connection));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "选择文件"), 200);
    }

    private void removeFileEntry(String uid, String fileName) {
        // Runs on the UI thread and removes only the first row with that name; when no row
        // matches, the list is not refreshed.
        runOnUiThread(() -> {
            PeerEntry userEntry = getEntry(uid);
            int fileIndex = -1;
            if (userEntry != null) {
                for (int i = 0; i < userEntry.files.size(); i++) {
                    if (fileName.equals(userEntry.files.get(i).fileName)) {
                        fileIndex = i;
                        break;
                    }
                }
            }
            if (fileIndex != -1) {
                userEntry.files.remove(fileIndex);
                updateConnect();
            }
        });
    }

    /**
     * Reached from FilePickedRunnable with the file uriToFileApiQ produced. It creates a file
     * channel on the connection's data channel, attaches a sending listener that keeps this peer's
     * row for the file and logs the result, then starts the transfer.
     */
    final void sendFile(P2PPeerConnection connection, File file) {
        if (file == null || !file.exists()) {
            Toasty.error(this, "文件不存在").show();
            return;
        }
        P2PFileTransfer transfer = connection.getDataChannel().createFileChannel(file);
        transfer.setListener(new P2PFileTransfer.OnP2PFileTransferListener() {

            private void finished(String fileName) {
                messageAdapter.addText(fileName + "传输完毕");
            }

            @Override
            public void onComplete(String uid, String fileName, String fileId) {
                // Unlike the receiving side there is no stream to close; the row is dropped and
                // the finish logged.
                removeFileEntry(uid, fileName);
                runOnUiThread(() -> finished(fileName));
            }

            private void failed(String fileName) {
                messageAdapter.addText("文件传输错误，文件名：" + fileName);
            }

            @Override
            public void onError(String uid, String fileName, String fileId, String msg) {
                removeFileEntry(uid, fileName);
                runOnUiThread(() -> failed(fileName));
            }

            private void interrupted(String fileName) {
                messageAdapter.addText("文件传输中断，文件名：" + fileName);
            }

            @Override
            public void onDiscontinue(String uid, String fileName, String fileId) {
                runOnUiThread(() -> interrupted(fileName));
            }

            @Override
            public void onProgress(String uid, String fileName, String fileId, long progress, long fileSize, byte[] chunk) {
                // Only the row is updated; the chunk is not used on the sending side.
                PeerEntry.FileEntry fileEntry = getFileEntry(uid, fileName);
                if (fileEntry != null) {
                    fileEntry.transferred = progress;
                    fileEntry.totalSize = fileSize;
                    updateConnect();
                }
            }

            private void started(String fileName, long progress) {
                messageAdapter.addText("文件开始传输，文件名：" + fileName + ",传输进度：" + progress);
            }

            @Override
            public void onPre(String uid, String fileName, long progress, long fileSize, String fileId) {
                runOnUiThread(() -> started(fileName, progress));
                PeerEntry entry = getEntry(uid);
                if (entry != null) {
                    // Uses the same name match as the receiving side, and both sides use the same
                    // PeerEntry's files list, so sending and receiving a file of one name with the
                    // same peer share one row.
                    List<PeerEntry.FileEntry> files = entry.files;
                    boolean alive = true;
                    for (int i = 0; i < files.size(); i++) {
                        if (fileName.equals(files.get(i).fileName)) {
                            alive = false;
                            break;
                        }
                    }
                    if (alive) {
                        files.add(new PeerEntry.FileEntry(fileName, progress, fileSize));
                        updateConnect();
                    }
                }
            }

            @Override
            public void onStop(String uid, String fileName, String fileId) {

            }
        });
        transfer.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p2p_demo_activity);
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asks for the storage permissions with request code 403 and goes on without waiting for
        // the answer.
        requestPermissions(permissions, 403);
        // Views come before P2P setup so messageAdapter and p2PListAdapter exist before any
        // listener uses them.
        initView();
        _initP2P();

    }

    /**
     * Can be called from any thread, since the work runs through runOnUiThread. Entries whose uid
     * matches no registered connection are dropped together with their file rows, and the order is
     * kept: entries for uids A, B and C with a registry holding C and A leave A and C.
     */
    private void updateConnect() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Keep only the entries whose connection is still registered
                List<P2PPeerConnection> connects = P2PConnectionRegistry.getP2PPeerConnectionList();
                List<PeerEntry> entryList = new ArrayList<>();
                for (int i = 0; i < P2PDemoActivity.this.entries.size(); i++) {
                    for (int j = 0; j < connects.size(); j++) {
                        if (P2PDemoActivity.this.entries.get(i).connection.getUID().equals(connects.get(j).getUID())) {
                            entryList.add(P2PDemoActivity.this.entries.get(i));
                            break;
                        }
                    }
                }
                P2PDemoActivity.this.entries = entryList;
                p2PListAdapter.setData(entryList);
                p2PListAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns null for a null Uri, for a scheme other than file or content, or when copying fails.
     * A file Uri maps straight to its path. A content Uri is copied into the cache directory under
     * a name made by adding a random 1000 to 2000 to the current time in milliseconds, followed by
     * a dot and the extension MimeTypeMap gives for its content type.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        File file = null;
        if (uri == null) {
            return file;
        }
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = context.getContentResolver();
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            try {
                InputStream is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                FileUtils.copyInputStreamToFile(is, cache);
                file = cache;
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * One row of the peer drawer: the connection and its file rows, which the transfer callbacks
     * edit in place and P2PFileAdapter reads on the next bind.
     */
    private static class PeerEntry {
        public P2PPeerConnection connection;
        public List<FileEntry> files;

        public PeerEntry(P2PPeerConnection connection) {
            this.connection = connection;
            files = new ArrayList<>();
        }

        public static class FileEntry {
            public long transferred;
            public long totalSize;
            public String fileName;

            public FileEntry(String fileName, long transferred, long totalSize) {
                this.fileName = fileName;
                this.transferred = transferred;
                this.totalSize = totalSize;
            }
        }

    }

    /**
     * Binds entries to the peer drawer, where each row shows the uid, the connection state, an
     * option button and a nested list of file progress bars.
     */
    private class P2PListAdapter extends BaseAdapter<PeerEntry> {
        public P2PListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.p2p_list_item;
        }

        private void showItemMenu(PeerEntry entry, P2PPeerConnection connection, View itemView) {
            // The menu appears only for a connected peer. Item 0 closes the connection. Item 1
            // opens the all-files-access settings screen (request code 9999) when that access is
            // missing and otherwise the file picker, so after granting access the user has to
            // choose the item again.
            if (entry.connection.isConnected()) {
                PopWindow popWindow = new PopWindow.PopWindowBuilder().setItemDesc("断开连接", Color.RED).setItemDesc("传输文件").build();
                popWindow.setOnPopWindowListener(new PopWindow.OnPopWindowListener() {

                    @Override
                    public void onItemClick(int index) {
                        if (0 == index) {
                            connection.close();
                        } else if (1 == index) {
                            if (!Environment.isExternalStorageManager()) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                P2PDemoActivity.this.startActivityForResult(intent, 9999);
                            } else {
                                openSelectFile(connection);
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                popWindow.showRight(P2PDemoActivity.this, itemView);
            }
        }

        @Override
        public void bindView(Holder holder, PeerEntry item, int position) {
            P2PPeerConnection connection = item.connection;
            holder.setText(R.id.name, connection.getUID());
            if (connection.isConnected()) {
                holder.getView(R.id.state).setSelected(true);
            } else {
                holder.getView(R.id.state).setSelected(false);
            }
            holder.getView(R.id.option).setOnClickListener(view -> showItemMenu(item, connection, view));

            RecyclerView fileListView = (RecyclerView) holder.getView(R.id.file_list_view);
            fileListView.setLayoutManager(new LinearLayoutManager(P2PDemoActivity.this));
            // A new layout manager and P2PFileAdapter are set on every bind over the entry's own
            // files list, so each updateConnect refresh rebuilds the nested list.
            fileListView.setAdapter(new P2PFileAdapter(P2PDemoActivity.this, item.files));
        }

        public class P2PFileAdapter extends BaseAdapter<PeerEntry.FileEntry> {
            public P2PFileAdapter(Context context, List<PeerEntry.FileEntry> data) {
                super(context, data);
            }

            @Override
            public int getLayoutId() {
                return R.layout.p2p_file_item;
            }

            @Override
            public void bindView(Holder holder, PeerEntry.FileEntry item, int position) {
                holder.setText(R.id.file_name, item.fileName);
                SeekBar progress = (SeekBar) holder.getView(cn.haorui.sdk.R.id.progress);
                // The bar is rescaled to the file size on every bind, so its position shows
                // transferred out of total bytes.
                progress.setMax((int) item.totalSize);
                progress.setProgress((int) item.transferred);
            }


        }
    }

    /**
     * Log of text lines backed by its own messages list, which it hands to the base adapter once
     * at construction.
     */
    private class MessageAdapter extends BaseAdapter<String> {
        private List<String> messages;

        public MessageAdapter(Context context) {
            super(context);
            messages = new ArrayList<>();
            setData(messages);
        }

        @Override
        public int getLayoutId() {
            return R.layout.p2p_message_item;
        }

        private void scrollToBottom() {
            messageListView.scrollToPosition(messages.size() - 1);
        }

        private void scrollToBottomDelayed() {
            ThreadUtils.postDelayed(() -> scrollToBottom(), 300);
        }

        /**
         * Uses notifyDataSetChanged, so calls come through runOnUiThread in the listeners. The
         * scroll goes through messageListView.post and then a 300 ms ThreadUtils delay before it
         * moves to the last position.
         */
        public void addText(String text) {
            messages.add(text);
            notifyDataSetChanged();
            messageListView.post(() -> scrollToBottomDelayed());
        }

        @Override
        public void bindView(Holder holder, String item, int position) {
            holder.setText(cn.haorui.sdk.R.id.item, item);
        }
    }


}
