/*
 * Declares a URL-based parser whose listener receives a segment count, byte chunks with offset and
 * length, completion or an error message.
 */
package com.welsalio.player.m3u8;

public interface PlayerM3U8Parser {

    void parser(String url, OnM3U8ByteParserListener listener);

    interface OnM3U8ByteParserListener{
        void onPre(int tsCount);

        void onData(byte[] data,int position,int lenght);

        void onComplete();

        void onError(String message);
    }
}
