package com.ixsavan.privateschool.models;

/**
 * A class scheduled for today, as the portal's meeting list gives it (Gson fills the fields by
 * their JSON keys).
 */
public class Meeting {

    /**
     * Field names must match the JSON keys exactly, "tokan" included. A renamed field stays null
     * because Gson leaves missing keys at null.
     */
    private String meetingId;
    private String title;
    private String subject;
    private String topic;
    private String time;
    private String note;
    private String hostEmail;
    private String hostPassword;
    private String tokan;
    /**
     * When this is null or empty, MeetingAdapter joins or hosts in the app instead of opening a
     * link.
     */
    private String joinUrl;

    public String getMeetingId() {
        return meetingId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public String getTime() {
        return time;
    }

    public String getNote() {
        return note;
    }

    public String getHostEmail() {
        return hostEmail;
    }

    public String getHostPassword() {
        return hostPassword;
    }

    public String getTokan() {
        return tokan;
    }

    public String getJoinUrl() {
        return joinUrl;
    }
}
