// Stand-in for the Umeng common SDK (com.umeng.common): its log switch.
package com.umeng.common;

public class Log {

	public static boolean LOG;
}
