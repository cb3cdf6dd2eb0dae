/*
 * Prints a framed message to standard output only when ENABLED is true, which it is not here.
 */
package com.brilavia.tools.log;

/**
 * 打印信息，方便测试使用
 */
public class PrintUtil {

    // 是否打印报文，默认关闭
    private static final boolean ENABLED = false;

    public static void print(String msg) {
        if (ENABLED) {
            System.out.println("////////逗留(" + msg + ")逗留//////是否为中间版本:" + (ENABLED) + "////////////////");
        }
    }

}
