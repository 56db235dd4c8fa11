/*
 * JSON envelope exchanged with the signalling server. It holds sender and receiver ids, an integer
 * type code, and a payload in body, role or state depending on the type. The service centre builds
 * outgoing messages with the constructors and reads parsed incoming ones through the getters.
 */
package com.cx.p2p.core.socket;

public class P2PWebSocketMessage {
    private String sendId;
    private String receiveId;
    private int messageType;
    private String body;
    /**
     * Integer form of the sender's role, set on outgoing reconnect queries.
     */
    private int role;
    /**
     * Reconnect answer read from incoming messages; no constructor sets it.
     */
    private int state;

    /**
     * Empty instance to be filled by setters or by parsing; unset int fields stay 0 and strings
     * stay null.
     */
    public P2PWebSocketMessage() {
    }

    public P2PWebSocketMessage(String sendId, String receiveId, int messageType) {
        this.sendId = sendId;
        this.receiveId = receiveId;
        this.messageType = messageType;
    }

    /**
     * Used for the reconnect query, where the role takes the place of a body, so body stays null.
     */
    public P2PWebSocketMessage(String sendId, String receiveId, int messageType, int role) {
        this.sendId = sendId;
        this.receiveId = receiveId;
        this.messageType = messageType;
        this.role = role;
    }

    public P2PWebSocketMessage(String sendId, String receiveId, int messageType, String body) {
        this.sendId = sendId;
        this.receiveId = receiveId;
        this.messageType = messageType;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public int getRole() {
        return role;
    }

    public String getSendId() {
        return sendId;
    }

    public int getState() {
        return state;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "P2PWebSocketMessage{" +
                "sendId='" + sendId + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", messageType=" + messageType +
                ", body='" + body + '\'' +
                ", role=" + role +
                ", state=" + state +
                '}';
    }
}
