package com.amap.api.services.poisearch;

/** Stand-in for the AMap place detail (old search API); the plain search never produces one. */
public class PoiItemDetail {
}
