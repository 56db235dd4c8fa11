/*
 * Turns an IQIYIVideo response into a play address and a fixed list of quality choices. transition
 * enqueues one asynchronous request through the shared service. Every path then makes exactly one
 * listener call: error on network failure or unusable data, success otherwise.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.IQIYIVideo;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.enumeration.VideoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 转换爱奇艺视频数据类
 */
public class IQIYITransition extends BaseTransition{
    public IQIYITransition(AnalysisNetWorkService api) {
        super(api);
    }

    @Override public void transition( String pageUrl,String url, Map<String, String> header, TransitionListener listener) {
        api.reIQIYVRequest(url,header).enqueue(new Callback<IQIYIVideo>() {
            @Override public void onFailure(Call<IQIYIVideo> call, Throwable t) {
                listener.error(t.getMessage());
            }

            @Override public void onResponse(Call<IQIYIVideo> call, Response<IQIYIVideo> response) {
                IQIYIVideo body = response.body();
                // Only the code string A00000 counts as success; a null body or any other code
                // reports 响应数据为空, while a missing data, program or video level reports 找不到URL.
                if(body!=null && "A00000".equals(body.code)){
                    if(body.data!=null && body.data.program!=null && body.data.program.video!=null){
                        String m3u8 = "";
                        // Takes the first video entry whose url is neither null nor empty. For
                        // example, urls null, "" and "x" yield "x". If no entry qualifies, m3u8
                        // stays empty and the check below reports URL为空.
                        for (int i = 0; i < body.data.program.video.size(); i++) {
                            if(body.data.program.video.get(i).url!=null && !"".equals(body.data.program.video.get(i).url)){
                                m3u8 = body.data.program.video.get(i).url;
                                break;
                            }
                        }
                        if(m3u8==null || "".equals(m3u8)){
                            listener.error("URL为空");
                            return;
                        }
                        // The quality list is not read from the response: it is three fixed
                        // entries, all carrying pageUrl, ranked 3, 2 and 1 from highest to lowest.
                        List<PictureQualityProperties> list = new ArrayList<>();
                        list.add(new PictureQualityProperties("fhd",pageUrl, "超清",3,false,VideoType.IQIYI));
                        list.add(new PictureQualityProperties("hd",pageUrl,"标清",2,false, VideoType.IQIYI));
                        list.add(new PictureQualityProperties("sd",pageUrl,"流畅",1,false, VideoType.IQIYI));
                        listener.success(m3u8,list);
                    }else{
                        listener.error("找不到URL");
                    }
                }else{
                    listener.error("响应数据为空");
                }
            }
        });
    }
}
