/*
 * Converts a YoukuVideo response into a priority-sorted list of quality entries and a chosen play
 * address. transition enqueues the request. On a usable response, getYouKuHighestPictureQuality
 * maps each known stream_type to an entry carrying its m3u8_url, sorts the entries and reports the
 * highest-ranked stream's details. transition then plays the entry at BaseTransition's shared
 * quality index, clamped to the list size, so index 0 means the highest available quality.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.YoukuVideo;
import com.welsalio.app.enumeration.VideoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 优酷数据转换类
 */
public class YouKuTransition extends BaseTransition{
    public YouKuTransition(AnalysisNetWorkService api) {
        super(api);
    }

    /**
     * 对PictureQualityProperties进行优先级排列
     * @param list
     */
    private void sortPictureList(List<PictureQualityProperties> list){
        for (int i = 0; i < list.size(); i++) { //外循环是循环的次数
            for (int j = 0; j < list.size() - 1 - i; j++) { //内循环是 外循环一次比较的次数

                PictureQualityProperties mapBean1 = list.get(j);
                PictureQualityProperties mapBean2 = list.get(j+1);
                if(mapBean1.getPriority()<mapBean2.getPriority()){
                    list.set(j, mapBean2);
                    list.set(j + 1, mapBean1);

                }
            }
        }
    }

    /**
     * Returns null only when the stream list is null. Otherwise it returns a map with url,
     * stream_type and list, plus fileid, key and secret from the first segment when segs is
     * present.
     */
    public Map<String, Object> getYouKuHighestPictureQuality(YoukuVideo result) {
        List<YoukuVideo.YouKuData1.YouKuData2.YouKuDataStream> stream = result.data.data.stream;
        List<PictureQualityProperties> list = new ArrayList<>();
        Map<String,PictureQualityProperties> map = new HashMap<>();
        List<PictureQualityProperties> data=list;
        // Known stream types with fixed labels and priorities 10 down to 4. These entries are
        // created fresh on each call, and stream types not in this map are ignored.
        map.put("mp4hd3v2",new PictureQualityProperties("mp4hd3v2","","1080 超清",10,true, VideoType.YOUKU));
        map.put("mp4hd2v2",new PictureQualityProperties("mp4hd2v2","","超清",9,true, VideoType.YOUKU));
        map.put("mp4hd2",new PictureQualityProperties("mp4hd2","","高清",8,true, VideoType.YOUKU));
        map.put("mp4hd",new PictureQualityProperties("mp4hd","","高清",7,true, VideoType.YOUKU));
        map.put("mp4sd",new PictureQualityProperties("mp4sd","","流畅",6,true, VideoType.YOUKU));
        map.put("flvhd",new PictureQualityProperties("flvhd","","流畅",5,true, VideoType.YOUKU));
        map.put("3gphd",new PictureQualityProperties("3gphd","","流畅",4,true, VideoType.YOUKU));
        // defaultType tracks the best type seen so far and limit tracks that stream's index.
        // Starting at 3gphd (priority 4) means a 3gphd stream alone never moves limit off 0.
        String defaultType = "3gphd";
        int limit = 0;
        if(stream==null){
            return null;
        }

        for (int i = 0; i < stream.size(); i++) {
            YoukuVideo.YouKuData1.YouKuData2.YouKuDataStream dataStream = stream.get(i);
            // If the same stream_type appears twice, the same entry object is added twice and
            // holds the later m3u8_url.
            if(map.containsKey(dataStream.stream_type)){
                PictureQualityProperties videoPicture = map.get(dataStream.stream_type);
                videoPicture.setUrl(dataStream.m3u8_url);
                PictureQualityProperties defaultPicture = map.get(defaultType);
                data.add(videoPicture);
                // Moving the choice needs a strictly greater priority, so the first of
                // equal-ranked streams wins. Example: mp4sd, mp4hd2 and flvhd at indexes 0, 1 and
                // 2 set limit to 0 (6 > 4), then 1 (8 > 6), and flvhd (5) leaves it at 1.
                if(defaultPicture.getPriority()<videoPicture.getPriority()){
                    limit = i;
                    defaultType = dataStream.stream_type;
                }
            }
        }
        sortPictureList(data);
        Map<String, Object> myMap = new HashMap<>();
        // Details come from the raw stream at limit, not from the sorted list. When no known type
        // is present, limit is still 0 and the first raw stream is used while list is empty.
        YoukuVideo.YouKuData1.YouKuData2.YouKuDataStream dataStream = stream.get(limit);
        myMap.put("url",dataStream.m3u8_url);
        if(dataStream.segs!=null){
            myMap.put("fileid",dataStream.segs.get(0).fileid);
            myMap.put("key",dataStream.segs.get(0).key);
            myMap.put("secret",dataStream.segs.get(0).secret);
        }
        myMap.put("stream_type",dataStream.stream_type);
        myMap.put("list",data);
        return myMap;
    }


    @Override public void transition(String pageUrl, String url, Map<String, String> header, TransitionListener listener) {
        api.reRequest(url,header).enqueue(new Callback<YoukuVideo>() {
            @Override public void onFailure(Call<YoukuVideo> call, Throwable t) {
                listener.error(t.getMessage());
            }

            @Override public void onResponse(Call<YoukuVideo> call, Response<YoukuVideo> response) {
                // Early exit for a missing body or nested data; the check below repeats these
                // tests and adds the stream check.
                if(response.body()==null || response.body().data==null || response.body().data.data==null){
                    listener.error("响应数据为空");
                    return;
                }
                YoukuVideo youkuVideo = response.body();
                if(youkuVideo!=null && youkuVideo.data!=null && youkuVideo.data.data!=null && youkuVideo.data.data.stream!=null){
                    Map<String, Object> map = getYouKuHighestPictureQuality(youkuVideo);
                    List<PictureQualityProperties> list = (List<PictureQualityProperties>) map.get("list");
                    if(list!=null){
                        // 清晰度下标不能越界，空列表时不改动
                        if(list.size()>0 && getPictureSelectIndex()>=list.size()){
                            setPictureSelectIndex(list.size()-1);
                        }
                        if(list.size()>0){
                            // The index points into the list sorted highest first, so 0 plays the
                            // best quality; the whole list goes to the listener alongside the
                            // chosen url.
                            PictureQualityProperties mapBean = list.get(getPictureSelectIndex());
                            listener.success(mapBean.getUrl(),list);
                        }else {
                            listener.error("响应数据为空");
                        }
                    }else{
                        listener.error("响应数据为空");
                    }
                }else{
                    listener.error("响应数据为空");
                }
            }
        });
    }
}
