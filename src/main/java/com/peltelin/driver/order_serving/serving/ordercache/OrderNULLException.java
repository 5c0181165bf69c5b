/*
 * A checked exception that carries only a message and no cause.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

public class OrderNULLException extends Exception {

    public OrderNULLException(String message) {
        super(message);
    }
}
