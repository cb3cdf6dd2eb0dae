/*
 * Serializable id and name pair. FoodActivity keeps a list of these in its types field.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

public class Type implements Serializable {

    private static final long serialVersionUID = 19675464224542632L;

    public String id;

    public String name;

}
