package com.dalrotia.tikulib.events.youke;

/**
 * Posted when the server reports the auth code as expired, so the home page fetches a new one.
 */
public class RefreshAuthCodeEvent {
}
