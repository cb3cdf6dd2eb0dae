/*
 * Serializable response base whose message, code and vmsg start as empty strings, not null.
 */
package com.zentevio.apps.bean;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String message = "";

    public String code = "";

    public String vmsg = "";


}
