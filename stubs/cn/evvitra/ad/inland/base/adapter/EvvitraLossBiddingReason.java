// Stand-in for the Evvitra mediation SDK's bid-loss reason (passed through by adapters) (cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason).
package cn.evvitra.ad.inland.base.adapter;

public class EvvitraLossBiddingReason {
}
