package com.sytazo.app.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.sytazo.app.models.followRequest.FollowRequest;
import com.sytazo.app.models.statistics.UserStatistics;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import interests.InterestResources;
import session.SessionManager;

/**
 * A user as the server sends it and as the Room table "User" keeps it (one column for each field,
 * lists and maps stored as JSON by the converters).
 *
 * The badges are read from the server's fields: roles holds the granted roles by name, each with
 * the date it was granted ("pro" is written by the onboarding); access and contactable give the
 * profile's privacy. Nothing here answers true without a matching server value.
 */
@Entity
public class User extends Base {

    public static final String ROLE_PRO = "pro";
    public static final String ROLE_PRO_PLUS = "pro_plus";
    public static final String ROLE_PREMIUM = "premium";
    public static final String ROLE_AMBASSADOR = "ambassador";
    public static final String ROLE_SUPPORTER = "supporter";
    public static final String ROLE_VERIFIED = "verified";
    public static final String ROLE_NEWCOMER = "newcomer";

    public static final String ACCESS_PUBLIC = "public";
    public static final String ACCESS_PRIVATE = "private";
    public static final String ACCESS_FRIENDS = "friends";

    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";

    private static final String PROP_ABOUT = "about";
    private static final String PROP_NAME = "name";
    private static final String PROP_LOCATION = "location";
    private static final String PROP_PHOTO_URL = "photoUrl";
    private static final String PROP_THUMBNAIL_URL = "thumbnailUrl";
    private static final String PROP_EMAIL = "email";
    private static final String PROP_ONBOARDED = "onboarded";
    private static final String PROP_RADIUS = "radius";
    private static final String PROP_INTEREST = "interest";
    private static final String PROP_INTERESTS = "interests";
    private static final String PROP_ACCESS = "access";
    private static final String PROP_BIRTHDAY = "birthday";
    private static final String PROP_AROUND_PRECISION = "aroundPrecision";
    private static final String PROP_GENDER = "gender";
    private static final String PROP_FLAGS = "flags";
    private static final String PROP_DEVICE = "device";

    private String about;

    @NonNull
    private String name = "";

    private Location location;

    private String photoUrl;

    private String thumbnailUrl;

    @PrimaryKey
    @NonNull
    private String id = "";

    private String email;

    private Boolean emailVerified;

    private Boolean anonymous;

    private Boolean onboarded;

    private ArrayList<String> deviceToken;

    private ArrayList<String> blockedUserIds;

    private HashMap<String, Object> flags;

    private Integer radius;

    private String interest;

    private ArrayList<String> interests;

    private String access;

    /**
     * Written as dd/MM/yyyy (DateUtils.usDateFormat).
     */
    private String birthday;

    private Integer aroundPrecision;

    private Settings settings;

    /**
     * Never null: a user read without statistics gets empty ones, so counts read as zero.
     */
    @NonNull
    private UserStatistics statistics = new UserStatistics();

    private FollowRequest currentFollowRequest;

    private Boolean contactable;

    private Date created;

    private Device device;

    private Permissions permissions;

    private String contactableError;

    private String gender;

    private ArrayList<String> deviceIds;

    private HashMap<String, Date> roles = new HashMap<>();

    private HashMap<String, SocialLink> links;

    private String persona;

    private HashMap<String, Date> rewards;

    public User() {
        /* Required empty constructor (Gson, Room) */
    }

    public User(String about, String name, Location location, String photoUrl, @NonNull String id,
                String email, Boolean emailVerified, Boolean anonymous, Boolean onboarded,
                ArrayList<String> deviceToken, ArrayList<String> blockedUserIds,
                HashMap<String, Object> flags, Integer radius, String interest, String access) {
        this.about = about;
        this.name = name == null ? "" : name;
        this.location = location;
        this.photoUrl = photoUrl;
        this.id = id;
        this.email = email;
        this.emailVerified = emailVerified;
        this.anonymous = anonymous;
        this.onboarded = onboarded;
        this.deviceToken = deviceToken;
        this.blockedUserIds = blockedUserIds;
        this.flags = flags;
        this.radius = radius;
        this.interest = interest;
        this.access = access;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public Boolean getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(Boolean anonymous) {
        this.anonymous = anonymous;
    }

    public Boolean getOnboarded() {
        return onboarded;
    }

    public void setOnboarded(Boolean onboarded) {
        this.onboarded = onboarded;
    }

    public ArrayList<String> getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(ArrayList<String> deviceToken) {
        this.deviceToken = deviceToken;
    }

    public ArrayList<String> getBlockedUserIds() {
        return blockedUserIds;
    }

    public void setBlockedUserIds(ArrayList<String> blockedUserIds) {
        this.blockedUserIds = blockedUserIds;
    }

    public HashMap<String, Object> getFlags() {
        return flags;
    }

    public void setFlags(HashMap<String, Object> flags) {
        this.flags = flags;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    /**
     * The main interest; a user who never chose one (onboarding gives such a user the default) has
     * the default interest, chatting.
     */
    public String getInterest() {
        return interest != null ? interest : InterestResources.DEFAULT;
    }

    public void setInterest(String interest) {
        this.interest = interest;
        // the main interest is one of the chosen ones (onboarding sets each chosen interest so)
        if (interest != null && interests != null && !interests.contains(interest)) {
            interests.add(interest);
        }
    }

    /**
     * Sets the main interest and drops the other chosen interests, so the list starts again from
     * this one.
     */
    public void setInterestForceClear(String interest) {
        this.interest = interest;
        this.interests = new ArrayList<>();
        if (interest != null) {
            this.interests.add(interest);
        }
    }

    public ArrayList<String> getInterests() {
        return interests;
    }

    public void setInterests(ArrayList<String> interests) {
        this.interests = interests;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getAroundPrecision() {
        return aroundPrecision;
    }

    public void setAroundPrecision(Integer aroundPrecision) {
        this.aroundPrecision = aroundPrecision;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    @NonNull
    public UserStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(UserStatistics statistics) {
        this.statistics = statistics == null ? new UserStatistics() : statistics;
    }

    public FollowRequest getCurrentFollowRequest() {
        return currentFollowRequest;
    }

    public void setCurrentFollowRequest(FollowRequest currentFollowRequest) {
        this.currentFollowRequest = currentFollowRequest;
    }

    public Boolean getContactable() {
        return contactable;
    }

    public void setContactable(Boolean contactable) {
        this.contactable = contactable;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    public String getContactableError() {
        return contactableError;
    }

    public void setContactableError(String contactableError) {
        this.contactableError = contactableError;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public ArrayList<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(ArrayList<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public HashMap<String, Date> getRoles() {
        if (roles == null) {
            roles = new HashMap<>();
        }
        return roles;
    }

    public void setRoles(HashMap<String, Date> roles) {
        this.roles = roles;
    }

    public HashMap<String, SocialLink> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, SocialLink> links) {
        this.links = links;
    }

    public String getPersona() {
        return persona;
    }

    public void setPersona(String persona) {
        this.persona = persona;
    }

    public HashMap<String, Date> getRewards() {
        return rewards;
    }

    public void setRewards(HashMap<String, Date> rewards) {
        this.rewards = rewards;
    }

    private boolean hasRole(String role) {
        return roles != null && roles.containsKey(role);
    }

    public boolean isPro() {
        return hasRole(ROLE_PRO);
    }

    public boolean isProPlus() {
        return hasRole(ROLE_PRO_PLUS);
    }

    public boolean isPremium() {
        return hasRole(ROLE_PREMIUM);
    }

    public boolean isPremiumOrPro() {
        return isPremium() || isPro();
    }

    public boolean isAmbassador() {
        return hasRole(ROLE_AMBASSADOR);
    }

    public boolean isSuporter() {
        return hasRole(ROLE_SUPPORTER);
    }

    public boolean isVerified() {
        return hasRole(ROLE_VERIFIED);
    }

    public boolean isNewcomer() {
        return hasRole(ROLE_NEWCOMER);
    }

    public boolean isMale() {
        return GENDER_MALE.equals(gender);
    }

    public boolean isFemale() {
        return GENDER_FEMALE.equals(gender);
    }

    /**
     * True when this is the signed-in user of the session.
     */
    public boolean isCurrentUser() {
        final String currentUserId = SessionManager.getCurrentUserId();
        return currentUserId != null && currentUserId.equals(id);
    }

    /**
     * A private profile whose owner still accepts contact: its events and friends stay hidden.
     */
    public boolean isPrivateAndContactable() {
        return ACCESS_PRIVATE.equals(access) && Boolean.TRUE.equals(contactable);
    }

    public boolean isPrivateOrFriends() {
        return ACCESS_PRIVATE.equals(access) || ACCESS_FRIENDS.equals(access);
    }

    /**
     * A profile others may see in full: public, or one whose owner the server says this viewer may
     * reach.
     */
    public boolean isPublicOrElligible() {
        return !isPrivateOrFriends() || Boolean.TRUE.equals(contactable);
    }

    /**
     * Whether the profile has ratings to show (as a participant or as a host).
     */
    public boolean hasStats() {
        return statistics != null
                && (statistics.getParticipantRatingCount() != null || statistics.getHostRatingCount() > 0);
    }

    /**
     * The first word of the name.
     */
    public String getFirstName() {
        final String trimmed = name.trim();
        final int space = trimmed.indexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(0, space);
    }

    /**
     * Age in whole years from the birthday, or null when there is none or it can't be read.
     */
    public Integer getAge() {
        if (birthday == null || birthday.isEmpty()) {
            return null;
        }
        try {
            final Date date = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).parse(birthday);
            final Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            final Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The picture to show: the thumbnail when there is one, else the full photo.
     */
    public String correctPictureUrl() {
        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            return thumbnailUrl;
        }
        return photoUrl;
    }

    @Override
    public Map<String, Object> toMap() {
        final HashMap<String, Object> data = new HashMap<>();
        data.put(PROP_ABOUT, about);
        data.put(PROP_NAME, name);
        data.put(PROP_LOCATION, location == null ? null : location.toMap());
        data.put(PROP_PHOTO_URL, photoUrl);
        data.put(PROP_THUMBNAIL_URL, thumbnailUrl);
        data.put(PROP_EMAIL, email);
        data.put(PROP_ONBOARDED, onboarded);
        data.put(PROP_RADIUS, radius);
        data.put(PROP_INTEREST, interest);
        data.put(PROP_INTERESTS, interests);
        data.put(PROP_ACCESS, access);
        data.put(PROP_BIRTHDAY, birthday);
        data.put(PROP_AROUND_PRECISION, aroundPrecision);
        data.put(PROP_GENDER, gender);
        data.put(PROP_FLAGS, flags);
        data.put(PROP_DEVICE, device);
        return data;
    }
}
