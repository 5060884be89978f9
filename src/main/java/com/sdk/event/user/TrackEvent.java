/*
 * Event returning history tracks as a list of Track, together with the last item id kept in the
 * inherited last field.
 */
package com.sdk.event.user;

import com.sdk.bean.resource.Track;
import com.sdk.event.BaseEvent;

import java.util.List;

public class TrackEvent extends BaseEvent {

    private EventType event;
    private List<Track> tracks;


    public TrackEvent(String msg) {
        super(msg);
    }

    public TrackEvent(EventType event, String msg, Object object, long lastItemId) {
        super(msg);
        this.event = event;
        this.last = lastItemId;
        // Any List is accepted through an unchecked cast; a non-List payload leaves tracks null,
        // but last is still set.
        if (object instanceof List) {
            this.tracks = (List<Track>) object;
        }
    }


    public List<Track> getTracks() {
        return tracks;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_HISTORY_SUCCESS,
        FETCH_HISTORY_FAILED
    }
}
