/*
 * Resolves a Mango video through two chained asynchronous requests. transition fetches the source
 * description, builds quality entries from it and hands off to requestMangoPlayUrl. That method
 * requests the play address on the first video domain and reports success with the response info
 * plus the entries. Each failure point, whether network or empty data, ends in listener.error, so
 * the listener hears back once per call.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.MangoData;
import com.welsalio.app.api.pojo.video.MangoDatas;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.enumeration.VideoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 芒果视频转换类
 */
public class MangoTransition extends BaseTransition{
    public MangoTransition(AnalysisNetWorkService api) {
        super(api);
    }


    /**
     * 请求视频流
     * @param pageUrl  请求的路径
     * @param url    视频路径
     * @param listener  监听
     * @param mangoData  数据
     */
    public void requestMangoPlayUrl(String pageUrl,String url, TransitionListener listener, List<PictureQualityProperties> mangoData){
        String m3u8 ="";

        // Picks the first entry whose getUrl() is not the empty string; a null url also passes
        // this test. With no such entry, or an empty list, m3u8 stays empty and the request goes
        // to url alone.
        for (int i = 0; i < mangoData.size(); i++) {
            if(!"".equals(mangoData.get(i).getUrl())){
                m3u8 = mangoData.get(i).getUrl();
                break;
            }
        }

        // The request address is url and m3u8 joined directly with no separator. When called from
        // transition, url is the first video domain, so domain D and source path S give DS.
        api.requestMangoPlayUrl(url+m3u8).enqueue(new Callback<MangoDatas>() {
            @Override
            public void onFailure(Call<MangoDatas> call, Throwable t) {
                listener.error(t.getMessage());
            }

            @Override
            public void onResponse(Call<MangoDatas> call, Response<MangoDatas> response) {
                // Success needs a body whose info is non-null and non-empty. info is passed on as
                // the play address together with the unchanged mangoData list.
                if(response.body()!=null && response.body().info!=null && !"".equals(response.body().info)){
                    listener.success(response.body().info,mangoData);
                }else{
                    listener.error("响应数据为空");
                }
            }
        });
    }


    @Override public void transition(String pageUrl,String url, Map<String, String> header, TransitionListener listener) {
        api.reMangoVideoRequest(url,header).enqueue(new Callback<MangoData>() {
            @Override public void onFailure(Call<MangoData> call, Throwable t) {
                listener.error(t.getMessage());
            }

            @Override public void onResponse(Call<MangoData> call, Response<MangoData> response) {
                MangoData body = response.body();
                // Needs at least one video domain and at least one video source; otherwise control
                // falls through to 数据为空.
                if(body!=null && body.data!=null &&body.data.videoDomains!=null && body.data.videoDomains.size()>0){
                    if(body.data.videoSources!=null && body.data.videoSources.size()>=1){
                        String vdomain = body.data.videoDomains.get(0);
                        List<PictureQualityProperties> mangoData = new ArrayList<>();
                         // Priorities count down from 10 in source order, so the second source
                         // gets 10, the third 9 and so on. The loop skips index 0 of videoSources,
                         // so that source never becomes an entry, and a single source yields an
                         // empty list.
                         int levelIndex= 10;
                        for (int i = 1; i < body.data.videoSources.size(); i++) {
                            MangoData.MangoData1.MangoData3 mangoData3 = body.data.videoSources.get(i);
                            mangoData.add(new PictureQualityProperties(
                                    "",
                                    mangoData3.url,
                                    mangoData3.name,
                                    levelIndex,
                                    false,
                                    VideoType.Mango));
                            levelIndex-=1;
                        }
                        // pageUrl is not forwarded here: the request url goes in as
                        // requestMangoPlayUrl's pageUrl and the first domain as its url. The
                        // return keeps the error below from also firing.
                        requestMangoPlayUrl(url,vdomain,listener,mangoData);
                        return;
                    }
                }
                listener.error("数据为空");

            }
        });
    }

}
