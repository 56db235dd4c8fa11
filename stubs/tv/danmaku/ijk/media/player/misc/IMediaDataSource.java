// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IMediaDataSource (ijkplayer-java is
// not served): a source of media bytes read at a position.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    /** Reads up to {@code size} bytes at {@code position}; -1 at the end. */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
