package com.umeng.socialize.bean;

/** Stand-in for the Umeng social entity passed to share listeners. */
public class SocializeEntity {
}
