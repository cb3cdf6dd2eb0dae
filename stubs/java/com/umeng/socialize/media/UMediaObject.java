package com.umeng.socialize.media;

/** Stand-in for the Umeng media object type (what a share carries). */
public interface UMediaObject {
}
