package com.welsalio.app.api.pojo.index_data;

import java.util.List;

/**
 * Home page data of one category: the banner titles and the sub-category blocks.
 */
public class IndexData {
    public List<VideoData> banner;
    public List<IndexSubData> list;
}
