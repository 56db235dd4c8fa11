// Stand-in for DanmakuFlameMaster's Danmakus: the danmaku a parser
// starts with; here always none.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
}
