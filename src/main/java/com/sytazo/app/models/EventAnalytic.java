/*
 * Serializable record that holds a copy of an event's details, fields and counters, with a getter
 * and setter for each field. It is filled either field by field through the no-argument
 * constructor and setters, or in one step from an Event by the copy constructor. The copy
 * constructor copies most of the event's fields but not all of them, and it always sets the
 * currency to EUR.
 */
package com.sytazo.app.models;

import com.google.firebase.firestore.Exclude;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EventAnalytic implements Serializable {

    /**
     * Carries the Firestore Exclude annotation on the field only, and the Event constructor never
     * assigns it, so it stays null until setId is called.
     */
    @Exclude
    private String id;

    private String title;

    private String interest;

    private String description;

    private String link;

    private String access;

    private User creator;

    private Date dateStart;

    private Location location;

    private Location meetingPoint;

    private String creatorId;

    private Boolean promoted;

    private String type;

    private String status;

    /**
     * The counters bookingCount, interestedCount and participantMax are primitives, so they read 0
     * when never set; commentCount and the two prices are boxed and read null instead.
     */
    private int bookingCount;

    private int interestedCount;

    private int participantMax;

    private Integer priceCreator;

    private Integer price;

    /**
     * Starts as EUR, and the Event constructor sets EUR again, so only setPriceCurrency can give
     * another currency.
     */
    private String priceCurrency = "EUR";

    private Integer commentCount;

    /**
     * The no-argument path keeps this fresh instance, while the Event constructor replaces it with
     * whatever event.getLimitations() returns.
     */
    private Limitations limitations = new Limitations();

    /**
     * The Event constructor never assigns this field, so it stays null unless setBannerProvider is
     * called.
     */
    private String bannerProvider;

    /**
     * Starts as an empty map on both constructors; the getter hands out this same map, so changes
     * a caller makes to it show up in this object.
     */
    private Map<String, String> userActionStatuses = new HashMap<>();

    /**
     * Leaves every field at its initializer: EUR currency, an empty Limitations, an empty status
     * map, and null or 0 for the rest.
     */
    public EventAnalytic() {
    }

    public String getAccess() {
        return access;
    }

    public String getBannerProvider() {
        return bannerProvider;
    }

    public int getBookingCount() {
        return bookingCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public User getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public int getInterestedCount() {
        return interestedCount;
    }

    public Limitations getLimitations() {
        return limitations;
    }

    public String getLink() {
        return link;
    }

    public Location getLocation() {
        return location;
    }

    public Location getMeetingPoint() {
        return meetingPoint;
    }

    public int getParticipantMax() {
        return participantMax;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPriceCreator() {
        return priceCreator;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public Boolean getPromoted() {
        return promoted;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getUserActionStatuses() {
        return userActionStatuses;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setBannerProvider(String bannerProvider) {
        this.bannerProvider = bannerProvider;
    }

    public void setBookingCount(int bookingCount) {
        this.bookingCount = bookingCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setInterestedCount(int interestedCount) {
        this.interestedCount = interestedCount;
    }

    public void setLimitations(Limitations limitations) {
        this.limitations = limitations;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMeetingPoint(Location meetingPoint) {
        this.meetingPoint = meetingPoint;
    }

    public void setParticipantMax(int participantMax) {
        this.participantMax = participantMax;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPriceCreator(Integer priceCreator) {
        this.priceCreator = priceCreator;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setPromoted(Boolean promoted) {
        this.promoted = promoted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserActionStatuses(Map<String, String> userActionStatuses) {
        this.userActionStatuses = userActionStatuses;
    }

    /**
     * Field initializers run before this body, so userActionStatuses stays an empty map and the
     * initial Limitations is replaced; id and bannerProvider are left null.
     */
    public EventAnalytic(Event event) {
        title = event.getTitle();
        interest = event.getInterest();
        description = event.getDescription();
        link = event.getLink();
        creator = event.getCreator();
        dateStart = event.getDateStart();
        location = event.getLocation();
        creatorId = event.getCreatorId();
        promoted = event.getPromoted();
        meetingPoint = event.getMeetingPoint();
        participantMax = event.getParticipantMax();
        type = event.getType();
        status = event.getStatus();
        commentCount = event.getCommentCount();
        limitations = event.getLimitations();
        price = event.getPrice();
        priceCreator = event.getPriceCreator();
        // Set to the fixed value EUR rather than read from the event.
        priceCurrency = "EUR";
        bookingCount = event.getBookingCount();
        interestedCount = event.getInterestedCount();
        access = event.getAccess();
    }
}
