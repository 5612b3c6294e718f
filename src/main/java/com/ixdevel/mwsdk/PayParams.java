package com.ixdevel.mwsdk;

/**
 * One item that the game sells: price times ratio is the amount charged.
 */
public class PayParams {
    private final String orderID;
    private final int price;
    private final int ratio;
    private final String serverId;

    public PayParams(String orderID, int price, int ratio, String serverId) {
        this.orderID = orderID;
        this.price = price;
        this.ratio = ratio;
        this.serverId = serverId;
    }

    public String getOrderID() {
        return orderID;
    }

    public int getPrice() {
        return price;
    }

    public int getRatio() {
        return ratio;
    }

    public String getServerId() {
        return serverId;
    }
}
