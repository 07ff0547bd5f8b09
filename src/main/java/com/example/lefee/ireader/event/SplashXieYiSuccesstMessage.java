package com.example.lefee.ireader.event;

/**
 * The answer to a consent prompt: 0 accepted, 2 declined the first prompt.
 */
public class SplashXieYiSuccesstMessage {
    public final int code;

    public SplashXieYiSuccesstMessage(int code) {
        this.code = code;
    }
}
