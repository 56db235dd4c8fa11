// Stands in for the app's servers (part of the local stand-in server): file uploads and downloads.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Image uploads (UploadService), chat file uploads (FileUploadService, to AppConfig.deviceToken),
 * the download of what was uploaded, under files/, the episode files the titles name, under
 * media/, and the pictures the app shows (covers, topic and group pictures, the slider captcha's
 * banner) under static/, as plain placeholder images.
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
        r.put("media/", this::media);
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

    /**
     * media/{vod_id}/{source}/{episode}.mp4 of a title that has that source and episode: a small
     * generated file (an MP4 type box, then data made from the path), whole or the byte range asked.
     */
    private Object media(Req q) {
        String[] parts = q.path.split("/");
        JsonObject t = parts.length == 4 && parts[1].matches("\\d+") ? store.title(Integer.parseInt(parts[1])) : null;
        String episode = parts.length == 4 ? parts[3].replace(".mp4", "") : "";
        if (t == null || !t.getAsJsonArray("sources").contains(new JsonPrimitive(parts[2]))
                || !episode.matches("\\d+") || Integer.parseInt(episode) < 1
                || Integer.parseInt(episode) > t.get("episodes").getAsInt()) {
            return HttpApi.Raw.text(404, "not found");
        }
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] data = new byte[64 * 1024];
        new Random(q.path.hashCode()).nextBytes(data);
        System.arraycopy(head, 0, data, 0, head.length);
        q.exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = q.header("Range");
        if (range == null || !range.matches("bytes=\\d+-\\d*")) {
            return new HttpApi.Raw(200, "video/mp4", data);
        }
        // A part of the file, as downloaders ask for one per thread.
        String[] span = range.substring(6).split("-", -1);
        int from = Integer.parseInt(span[0]);
        int to = span[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(span[1]), data.length - 1);
        if (from > to) {
            return HttpApi.Raw.text(416, "range not satisfiable");
        }
        q.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        return new HttpApi.Raw(206, "video/mp4", Arrays.copyOfRange(data, from, to + 1));
    }

    /** Saves the "file" part and returns its address, or null without one. */
    private String save(Req q) {
        byte[] data = q.files.get("file");
        return data == null ? null : store.saveFile(q.fileNames.get("file"), data);
    }
}
