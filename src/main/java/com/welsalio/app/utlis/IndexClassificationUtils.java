package com.welsalio.app.utlis;

import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the video categories the server sent, for the screens that show one page per category.
 * Every getter hands out a new list, so callers may add to it.
 */
public final class IndexClassificationUtils {

    private static final List<IndexClassificationObj> videoTypeList = new ArrayList<>();

    private IndexClassificationUtils() {
    }

    /**
     * Stores the categories loaded from the server, replacing the earlier ones.
     */
    public static synchronized void setList(List<IndexClassificationObj> list) {
        videoTypeList.clear();
        if (list != null) {
            videoTypeList.addAll(list);
        }
    }

    public static synchronized List<IndexClassificationObj> getList() {
        return new ArrayList<>(videoTypeList);
    }

    /**
     * The categories behind a first entry of type 0 with the given name (such as "综合").
     */
    public static synchronized List<IndexClassificationObj> getList(String firstLabel) {
        List<IndexClassificationObj> list = new ArrayList<>();
        list.add(new IndexClassificationObj(0, 1, firstLabel, firstLabel, 0));
        list.addAll(videoTypeList);
        return list;
    }

    /**
     * The room-list tabs: "全部" (all rooms), then one per category.
     */
    public static List<IndexClassificationObj> getRoomList() {
        return getList("全部");
    }

    /**
     * Appends the stored categories to the given list, after the entries the caller put first.
     */
    public static synchronized void setVideoTypeList(List<IndexClassificationObj> list) {
        list.addAll(videoTypeList);
    }
}
