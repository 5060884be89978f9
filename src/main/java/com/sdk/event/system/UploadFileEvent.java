package com.sdk.event.system;

import com.sdk.bean.Attachment;
import com.sdk.event.BaseEvent;

/**
 * Progress and outcome of a file upload.
 */
public class UploadFileEvent extends BaseEvent {

    private EventType event;
    private Attachment attachment;

    public UploadFileEvent(EventType event, String msg, Attachment attachment) {
        super(msg);
        this.event = event;
        this.attachment = attachment;
    }

    public EventType getEvent() {
        return event;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public enum EventType {
        GET_UPLOAD_TOKEN_FAILED,
        UPLOAD_PROGRESS_UPDATED, UPLOAD_COMPETED, UPLOAD_FAILED
    }
}
