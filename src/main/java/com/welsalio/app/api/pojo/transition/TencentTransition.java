/*
 * Turns a TencentVideo response into a play address and a fixed quality list. transition enqueues
 * one request, and the first ui entry of the first vi entry supplies the address. Every path ends
 * in exactly one listener call.
 */
package com.welsalio.app.api.pojo.transition;

import com.welsalio.app.api.interfaces.AnalysisNetWorkService;
import com.welsalio.app.api.pojo.video.PictureQualityProperties;
import com.welsalio.app.api.pojo.video.TencentVideo;
import com.welsalio.app.enumeration.VideoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 腾讯视频数据转换
 */
public class TencentTransition extends BaseTransition{
    public TencentTransition(AnalysisNetWorkService api) {
        super(api);
    }

    @Override public void transition(String pageUrl,String url, Map<String, String> header, TransitionListener listener) {
        api.reTencentVideoRequest(url,header).enqueue(new Callback<TencentVideo>() {
            // Network or response conversion failures reach here and forward only the throwable's
            // message.
            @Override public void onFailure(Call<TencentVideo> call, Throwable t) {
                listener.error(t.getMessage());
            }

            @Override public void onResponse(Call<TencentVideo> call, Response<TencentVideo> response) {
                TencentVideo body = response.body();
                // Success means the code string is exactly "0.0"; a null body, any other code or a
                // missing first vi or ui entry reports 数据为空.
                if(body!=null && "0.0".equals(body.code) && body.vl!=null && body.vl.vi!=null && !body.vl.vi.isEmpty()
                        && body.vl.vi.get(0).ul!=null && body.vl.vi.get(0).ul.ui!=null && !body.vl.vi.get(0).ul.ui.isEmpty()){
                    String url =  body.vl.vi.get(0).ul.ui.get(0).url;
                    List<PictureQualityProperties> list = new ArrayList<>();
                    // An empty or null address gives URL为空 even though every structure check above
                    // passed.
                    if("".equals(url) || url==null){
                        listener.error("URL为空");
                    }else{
                        // These three entries are fixed, not read from the response: each carries
                        // pageUrl and they are ranked 3, 2 and 1.
                        list.add(new PictureQualityProperties("fhd",pageUrl, "超清",3,false, VideoType.TENCENT));
                        list.add(new PictureQualityProperties("hd",pageUrl,"标清",2,false, VideoType.TENCENT));
                        list.add(new PictureQualityProperties("sd",pageUrl,"流畅",1,false, VideoType.TENCENT));
                        listener.success(url,list);
                    }
                }else{
                    listener.error("数据为空");
                }
            }
        });
    }
}
