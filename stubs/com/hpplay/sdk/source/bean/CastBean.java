// Stand-in for the Lebo casting SDK's cast session info (com.hpplay.sdk.source.bean.CastBean).
package com.hpplay.sdk.source.bean;

public class CastBean {
}
