package com.sytazo.app.models.room;

import com.google.firebase.firestore.PropertyName;

import com.sytazo.app.models.Base;
import com.sytazo.app.models.Message;
import com.sytazo.app.models.User;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Room extends Base implements Comparable<Room> {

  /* keys */
  private static final String PROP_LAST_MESSAGES = "lastMessage";
  private static final String PROP_RECIPIENTS = "recipients";
  private static final String PROP_USERS = "users";
  private static final String PROP_CREATOR_ID = "creatorId";
  private static final String PROP_STATUS = "status";
  private static final String PROP_UNREAD_COUNT = "unreadCount";
  private static final String PROP_CREATED = "created";

  private String creatorId = "";
  private String id;
  private Message lastMessage;
  private HashMap<String, User> recipients;
  private Date created;
  /**
   * A room created with the empty constructor starts as pending with no unread messages.
   */
  private String status = "pending";
  private Integer unreadCount = 0;
  private String lastMessageId;
  private HashMap<String, String> statuses;
  private HashMap<String, java.util.Date> readBy;

  public Room() {
    /*Required Empty Constructor*/
  }

  @PropertyName(PROP_CREATED)
  public Date getCreated() {
    return created;
  }

  @PropertyName(PROP_CREATOR_ID)
  public String getCreatorId() {
    return creatorId;
  }

  public String getId() {
    return id;
  }

  @PropertyName(PROP_LAST_MESSAGES)
  public Message getLastMessage() {
    return lastMessage;
  }

  public String getLastMessageId() {
    return lastMessageId;
  }

  /**
   * Returns a fresh empty map when unset, so writes to that result are not kept on the room.
   */
  public HashMap<String, Date> getReadBy() {
    if (readBy == null) {
      return new HashMap<>();
    }
    return readBy;
  }

  @PropertyName(PROP_RECIPIENTS)
  public HashMap<String, User> getRecipients() {
    return recipients;
  }

  @PropertyName(PROP_STATUS)
  public String getStatus() {
    return status;
  }

  /**
   * Same as getReadBy: an unset map yields a new empty map that is not stored.
   */
  public HashMap<String, String> getStatuses() {
    if (statuses == null) {
      return new HashMap<>();
    }
    return statuses;
  }

  @PropertyName(PROP_UNREAD_COUNT)
  public Integer getUnreadCount() {
    return unreadCount;
  }

  @PropertyName(PROP_CREATED)
  public void setCreated(Date created) {
    this.created = created;
  }

  @PropertyName(PROP_CREATOR_ID)
  public void setCreatorId(String creatorId) {
    this.creatorId = creatorId;
  }

  public void setId(String id) {
    this.id = id;
  }

  @PropertyName(PROP_LAST_MESSAGES)
  public void setLastMessage(Message lastMessage) {
    this.lastMessage = lastMessage;
  }

  public void setLastMessageId(String lastMessageId) {
    this.lastMessageId = lastMessageId;
  }

  public void setReadBy(HashMap<String, Date> readBy) {
    this.readBy = readBy;
  }

  @PropertyName(PROP_RECIPIENTS)
  public void setRecipients(HashMap<String, User> recipients) {
    this.recipients = recipients;
  }

  @PropertyName(PROP_STATUS)
  public void setStatus(String status) {
    this.status = status;
  }

  public void setStatuses(HashMap<String, String> statuses) {
    this.statuses = statuses;
  }

  @PropertyName(PROP_UNREAD_COUNT)
  public void setUnreadCount(int unreadCount) {
    this.unreadCount = unreadCount;
  }

  @Override
  public Map<String, Object> toMap() {
    // Only these five keys are written; created, unreadCount, lastMessageId, statuses and readBy
    // are left out of this map.
    HashMap<String, Object> docData = new HashMap<>();
    docData.put(PROP_LAST_MESSAGES, this.lastMessage);
    docData.put(PROP_RECIPIENTS, this.recipients);
    docData.put(PROP_CREATOR_ID, this.creatorId);
    docData.put(PROP_STATUS, this.status);
    docData.put("id", this.id);

    return docData;
  }

  public Map<String, Object> toUnreadMap() {
    HashMap<String, Object> docData = new HashMap<>();
    // Always writes zero regardless of the current unreadCount.
    docData.put(PROP_UNREAD_COUNT, 0);
    return docData;
  }

  @Override
  public int compareTo(Room another) {
    // Each room is ranked by its last message's time, falling back to its own creation time when
    // it has no last message.
    Date thisDate, otherDate;

    if (another.getLastMessage() != null) {
      otherDate = another.getLastMessage().getCreated();
    } else {
      otherDate = another.getCreated();
    }

    if (getLastMessage() != null) {
      thisDate = getLastMessage().getCreated();
    } else {
      thisDate = getCreated();
    }

    if (thisDate != null && otherDate != null) {
      // Reversed order sorts newest first: the room with the later date compares as smaller.
      return otherDate.compareTo(thisDate);
    }

    // When either date is missing the rooms compare equal, so a sort keeps rooms without dates in
    // their existing relative order.
    return 0;
  }

  public Room(
      String id,
      Message lastMessage,
      String creatorId,
      HashMap<String, User> recipients,
      Date created,
      String status,
      Integer unreadCount,
      String lastMessageId,
      HashMap<String, String> statuses) {

    this.id = id;
    this.lastMessage = lastMessage;
    this.creatorId = creatorId;
    this.recipients = recipients;
    this.created = created;
    this.status = status;
    this.unreadCount = unreadCount;
    this.lastMessageId = lastMessageId;
    this.statuses = statuses;
  }
}
