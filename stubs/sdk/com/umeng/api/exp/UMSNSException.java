// Stand-in for the old Umeng SNS SDK (com.umeng.api): its error type.
package com.umeng.api.exp;

public class UMSNSException extends Exception {
}
