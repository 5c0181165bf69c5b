/*
 * Holds a string label and a byte array, which is the payload handed to ResultCallback.
 */
package com.didi.payment.base.hundredseventytwonabuwbbqb;

public class BridgeMessage {

    private String label;
    private byte[] data;

    public BridgeMessage(String label, byte[] data) {
        this.label = label;
        this.data = data;
    }

    /**
     * The empty constructor leaves label and data null until setters fill them.
     */
    public BridgeMessage() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
