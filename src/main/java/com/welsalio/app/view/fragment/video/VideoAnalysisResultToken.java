/*
 * Captures the generic type Result<VideoAnalysis> through its type argument, for reading a parse
 * reply in onParseReply.
 */
package com.welsalio.app.view.fragment.video;

import com.google.common.reflect.TypeToken;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.VideoAnalysis;

class VideoAnalysisResultToken extends TypeToken<Result<VideoAnalysis>> {
    final AnalysisCallback analysisCallback;

    VideoAnalysisResultToken(AnalysisCallback analysisCallback) {
        this.analysisCallback = analysisCallback;
    }
}
