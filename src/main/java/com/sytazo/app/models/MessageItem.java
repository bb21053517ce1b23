/*
 * List entry that wraps a Message together with display flags for compact layout, own message and
 * read state, plus an optional creation date. getCreated prefers the message's date and falls back
 * to the local field, then to the current time. equals and hashCode both cover the same five
 * fields. compareTo orders items newest first.
 */
package com.sytazo.app.models;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class MessageItem implements Comparable<MessageItem>, Serializable {

    private Message message;

    private Boolean isCompact;

    private Date created;

    private Boolean isOwnMessage;

    private Boolean isRead;

    public MessageItem() {
    }

    public MessageItem(Message message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        MessageItem that = (MessageItem) o;
        // Returns false as soon as any of the five fields differs and true otherwise; the message
        // part relies on Message.equals.
        return !Objects.equals(message, that.message) ||
                !Objects.equals(isCompact, that.isCompact) ||
                !Objects.equals(isOwnMessage, that.isOwnMessage) ||
                !Objects.equals(created, that.created) ||
                !Objects.equals(isRead, that.isRead) ? false : true;
    }

    public Boolean getCompact() {
        return isCompact;
    }

    /**
     * When a message is set, the created field is ignored here even though equals still compares
     * it. With both null, each call returns a new current time, so the value changes between
     * calls.
     */
    public Date getCreated() {
        if (message != null) {
            return message.getCreated();
        } else {
            return created != null ? created : new Date();
        }
    }

    public Message getMessage() {
        return message;
    }

    public Boolean getOwnMessage() {
        return isOwnMessage;
    }

    public Boolean getRead() {
        return isRead;
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, isCompact, isOwnMessage, created, isRead);
    }

    public void setCompact(Boolean compact) {
        isCompact = compact;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setOwnMessage(Boolean ownMessage) {
        isOwnMessage = ownMessage;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    @Override
    public int compareTo(MessageItem o) {
        // With no message, getCreated never returns null, so the 0 branch is reached only when a
        // message's own date is null. Otherwise later dates sort first, as in EventItem.
        if (getCreated() != null && o.getCreated() != null) {
            return o.getCreated().compareTo(this.getCreated());
        } else {
            return 0;
        }
    }
}
