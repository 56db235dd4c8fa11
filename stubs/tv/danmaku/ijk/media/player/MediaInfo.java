// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.MediaInfo (ijkplayer-java is not served):
// media and decoder details. No member is called in this project.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
}
