// Stand-in for the Evvitra mediation SDK's bidder kind (passed through by adapters) (cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource).
package cn.evvitra.ad.inland.base.adapter;

public class EvvitraBidderSource {
}
