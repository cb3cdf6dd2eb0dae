package com.zentevio.apps;

/**
 * 自动生成的资源文件，请不要手动修改
 */

public final class R {
}
