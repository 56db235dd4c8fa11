// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDanmakus (not served): a
// collection of danmaku.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
