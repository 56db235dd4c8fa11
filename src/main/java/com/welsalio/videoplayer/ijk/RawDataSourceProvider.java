/*
 * Serves media bytes from the slice of a file that an AssetFileDescriptor covers. readAt turns a
 * position inside the slice into an absolute file offset and opens a FileChannel on the first
 * read. close releases that channel and then the descriptor.
 */
package com.welsalio.videoplayer.ijk;

import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Lets an ijk-style player read its media from an {@link AssetFileDescriptor} (a raw resource or
 * an asset).
 */
public class RawDataSourceProvider implements IMediaDataSource {

    private final AssetFileDescriptor mDescriptor;
    private FileChannel mChannel;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        mDescriptor = descriptor;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        long length = getSize();
        // At or past the end of the slice the read returns -1: with a length of 1000, position
        // 1000 gives -1.
        if (position >= length) {
            return -1;
        }
        if (mChannel == null) {
            mChannel = new FileInputStream(mDescriptor.getFileDescriptor()).getChannel();
        }
        // Clamps the read to the end of the slice: a size of 4096 at position 900 of 1000 reads
        // 100 bytes, so no bytes past the slice are read.
        int count = (int) Math.min(size, length - position);
        // The positional read at startOffset plus position leaves the channel's own position
        // unchanged.
        return mChannel.read(ByteBuffer.wrap(buffer, offset, count), mDescriptor.getStartOffset() + position);
    }

    @Override
    public long getSize() {
        return mDescriptor.getLength();
    }

    @Override
    public void close() throws IOException {
        if (mChannel != null) {
            mChannel.close();
            mChannel = null;
        }
        mDescriptor.close();
    }
}
