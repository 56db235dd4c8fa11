package com.welsalio.app.utlis.often;

/**
 * The video to open next, under the name the home pages use: the same holder as
 * {@link VideoInfo2}.
 */
public class VideoInfo extends VideoInfo2 {
}
