/*
 * Event for avatar uploads and file downloads, including progress steps; a String payload is kept
 * as the avatar URL, and any other payload leaves getAvatarUrl returning null.
 */
package com.sdk.event.user;

import com.sdk.event.BaseEvent;

public class FileEvent extends BaseEvent {
    private EventType event;
    private String avatarUrl;

    public FileEvent(String msg) {
        super(msg);
    }

    public FileEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof String) {
            this.avatarUrl = (String) object;
        }
    }

    public EventType getEvent() {
        return event;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * The constants keep the DOWNLAOD spelling; renaming them breaks every reference.
     */
    public enum EventType {
        UPLOAD_AVATAR_SUCCESS,
        UPLOAD_AVATAR_FAILED,
        DOWNLAOD_FILE_SUCCESS,
        DOWNLAOD_FILE_PROGRESS,
        DOWNLAOD_FILE_FAILED,
    }
}
