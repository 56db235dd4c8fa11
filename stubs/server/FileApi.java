// Stands in for the app's servers (part of the local stand-in server): file uploads and downloads.
package server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Image uploads (UploadService), chat file uploads (FileUploadService, to AppConfig.deviceToken)
 * and the download of what was uploaded, under files/; the pictures the app shows (covers, topic
 * and group pictures, the slider captcha's banner) under static/, as plain placeholder images.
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
        r.put("static/*.png", q -> picture(q.path));
    }

    /**
     * A placeholder picture for a static/ name: one solid colour that the name picks. The slider
     * captcha's banner is 2:1, for the piece cut out of it; the others are low strips, so that
     * views which size themselves by their picture stay small.
     */
    private static HttpApi.Raw picture(String path) throws Exception {
        boolean banner = path.equals("static/banner.png");
        BufferedImage image = new BufferedImage(banner ? 640 : 320, banner ? 320 : 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".jpg") ? "jpg" : "png", out);
        return new HttpApi.Raw(200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", out.toByteArray());
    }

    /** Saves the "file" part and returns its address, or null without one. */
    private String save(Req q) {
        byte[] data = q.files.get("file");
        return data == null ? null : store.saveFile(q.fileNames.get("file"), data);
    }
}
