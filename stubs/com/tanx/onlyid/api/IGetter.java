// Stand-in for the Alimama Tanx OAID SDK's result callback (com.tanx.onlyid.api.IGetter).
package com.tanx.onlyid.api;

public interface IGetter {
    void oaidSucc(String oaid);

    void oaidError(Exception e);
}
