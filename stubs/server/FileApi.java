// Stands in for the app's servers (part of the local stand-in server): file uploads and downloads.
package server;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.Map;

/**
 * Image uploads (UploadService), chat file uploads (FileUploadService, to AppConfig.deviceToken)
 * and the download of what was uploaded, under files/.
 */
final class FileApi {
    private final Store store;

    FileApi(Store store) {
        this.store = store;
    }

    void register(Map<String, HttpApi.Route> r) {
        r.put("file/upload/image", q -> {
            String url = save(q);
            return url == null ? Req.fail(400, "没有上传文件") : Req.ok(url);
        });
        r.put("chat/upload", q -> {
            String url = save(q);
            if (url == null) {
                return Req.fail(400, "没有上传文件");
            }
            JsonObject data = new JsonObject();
            data.addProperty("src", url);
            return Req.ok(data);
        });
        r.put("files/", q -> {
            byte[] data;
            synchronized (store) {
                data = store.files.get(q.path.substring("files/".length()));
            }
            if (data == null) {
                return HttpApi.Raw.text(404, "not found");
            }
            String type = URLConnection.guessContentTypeFromName(q.path);
            return new HttpApi.Raw(200, type == null ? "application/octet-stream" : type, data);
        });
    }

    /** Saves the "file" part and returns its address, or null without one. */
    private String save(Req q) {
        byte[] data = q.files.get("file");
        return data == null ? null : store.saveFile(q.fileNames.get("file"), data);
    }
}
