/*
 * Pairs a BaseBody with a send time and a signature string; a plain holder whose fields stay 0 and
 * null until their setters run.
 */
package com.welsalio.chat.message;

public class BaseSocketMessage {
    /**
     * 时间
     */
    private long sendTime;
    /**
     * 签名信息
     */
    private String sign;
    /**
     * 消息主体
     */
    private BaseBody body;
    
    public BaseBody getBody() {
        return body;
    }
    
    public long getSendTime() {
        return sendTime;
    }
    
    public String getSign() {
        return sign;
    }

    public void setBody(BaseBody body) {
        this.body = body;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
