// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.ITrackInfo (ijkplayer-java is not
// served): one track of the media. No member is called in this project.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
}
