package com.ixsavan.privateschool;

/**
 * The meeting SDK's app key and secret. These are placeholders: put the school's own SDK
 * credentials here before building against the real SDK.
 */
public class APIConstants {
    /**
     * These are compile-time constants, so other classes inline them; rebuild those classes after
     * changing a value.
     */
    public static final String ZOOM_API_KEY = "SDK_KEY_PLACEHOLDER";
    public static final String ZOOM_API_SECRET = "SDK_SECRET_PLACEHOLDER";
}
