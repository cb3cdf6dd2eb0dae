/*
 * A contact entry whose name, area code, phone and email are all empty by default, plus a
 * selection flag that starts false.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class CommonContactInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id = "";
    public String areaCode = "";
    public String phone = "";
    public String email = "";
    public String name = "";
    public boolean isSelected = false;

}
