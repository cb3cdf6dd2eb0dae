/*
 * Reply to a B2C order submission: status code, message and the resulting order details.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class AddB2cOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String code;
    public String message;
    public OrderInfo orderInfo;

}
