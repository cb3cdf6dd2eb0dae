package com.tencent.connect.auth;

/** Stand-in for the QQ Connect access token; the plain stand-in never holds a session. */
public class QQToken {
}
