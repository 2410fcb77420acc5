/*
 * Holds the logged-in user's fields. loggedInUser asks SharedPrefManager for the saved user on
 * each call, and isStudent separates students from the other types by the type string.
 */
package com.ixsavan.privateschool.models;

import com.ixsavan.privateschool.providers.SharedPrefManager;

import java.util.List;

/**
 * The logged-in user, read by SharedPrefManager from the saved portal record.
 */
public class User {

    private int id;
    private int schoolID;
    private String name;
    private String school;
    private String type;
    private String username;
    private String logo;
    private List<Meeting> meetings;

    /**
     * Keeps no copy in this class, so callers such as MeetingAdapter get whatever
     * SharedPrefManager holds at the moment of the call.
     */
    public static User loggedInUser() {
        return SharedPrefManager.getInstance().getUser();
    }

    /**
     * The comparison ignores case, so "Student" and "STUDENT" both count. A null type gives false
     * instead of throwing, because the literal is the receiver of the call.
     */
    public boolean isStudent() {
        return "student".equalsIgnoreCase(type);
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(int schoolID) {
        this.schoolID = schoolID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<Meeting> getMeetings() {
        return meetings;
    }

    public void setMeetings(List<Meeting> meetings) {
        this.meetings = meetings;
    }
}
