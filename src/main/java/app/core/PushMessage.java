/*
 * Holds one push message's fields, each filled by a setter. Only some can be read back: the action
 * comes out through getEventCode, while notifId and actionType have setters but no getters here.
 */
package app.core;

/**
 * The fields of one push message; its action is the event code that the tap hands on.
 */
public class PushMessage {
    private String tmsgId;
    private String notifId;
    private String content;
    private String action;
    private String msgId;
    private String actionType;
    private String parm;

    public String getTmsgId() {
        return tmsgId;
    }

    public void setTmsgId(String tmsgId) {
        this.tmsgId = tmsgId;
    }

    public void setNotifId(String notifId) {
        this.notifId = notifId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getParm() {
        return parm;
    }

    public void setParm(String parm) {
        this.parm = parm;
    }

    /**
     * Returns the value given to setAction; there is no getAction.
     */
    public String getEventCode() {
        return action;
    }
}
