/*
 * Event for order list fetches and single order lookups: one constructor takes a single Order or a
 * List of orders plus a type and a last item id, the other only an Integer type.
 */
package com.sdk.event.user;

import com.sdk.bean.resource.Order;
import com.sdk.event.BaseEvent;

import java.util.List;

public class OrderEvent extends BaseEvent {

    private EventType event;
    private int type;
    private Order order;
    private List<Order> orders;


    public OrderEvent(String msg) {
        super(msg);
    }


    public OrderEvent(EventType event, String msg, Object object, Integer type, long lastItemId) {
        super(msg);
        this.event = event;
        // type is unboxed, so a null Integer throws NullPointerException; lastItemId goes into the
        // inherited last field.
        this.type = type;
        this.last = lastItemId;
        // An Order payload is checked before the list branch; any other payload leaves both order
        // and orders null.
        if (object instanceof Order) {
            this.order = (Order) object;
        } else if (object instanceof List) {
            this.orders = (List<Order>) object;
        }
    }

    public OrderEvent(EventType event, String msg, Object object) {
        super(msg);
        this.event = event;
        if (object instanceof Integer) {
            this.type = (int) object;
        }
    }

    public List<Order> getOrders() {
        return orders;
    }

    public int getType() {
        return type;
    }



    public Order getOrder() {
        return order;
    }

    public EventType getEvent() {
        return event;
    }

    public enum EventType {
        FETCH_DATA_SUCCESS,
        FETCH_DATA_FAILED,
        FIND_ORDER_SUCCESS,
        FIND_ORDER_FAILED
    }
}
