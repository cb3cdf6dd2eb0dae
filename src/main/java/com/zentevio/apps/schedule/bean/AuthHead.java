/*
 * Auth header sent with B2C order requests: device, token and source system.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class AuthHead implements Serializable {

    private static final long serialVersionUID = 1L;

    public String device;
    public String token;
    public String fromSystem;

}
