/*
 * An empty event; SplashActivity finishes when one is posted on RxBus.
 */
package com.example.lefee.ireader.event;

public class AppExitMessage {
}
