package com.umeng.update;

/** Stand-in for the Umeng update answer; the plain agent never has one (no update). */
public class UpdateResponse {
}
