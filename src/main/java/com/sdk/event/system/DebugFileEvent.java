package com.sdk.event.system;

import com.sdk.event.BaseEvent;

/**
 * Outcome of collecting the debug zip (its path) and of uploading it.
 */
public class DebugFileEvent extends BaseEvent {

    private EventType event;
    private String filePath;

    public DebugFileEvent(EventType event, String msg, String filePath) {
        super(msg);
        this.event = event;
        this.filePath = filePath;
    }

    public EventType getEvent() {
        return event;
    }

    public String getFilePath() {
        return filePath;
    }

    public enum EventType {
        COLLECT_EVENT_SUCCESS, COLLECT_EVENT_FAILED,
        UPLOAD_INFO_SUCCESS, UPLOAD_INFO_FAILED
    }
}
