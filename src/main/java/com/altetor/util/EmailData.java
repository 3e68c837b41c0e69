/*
 * Holds a body, an address and a subject as strings, set through setters only; nothing here
 * formats or checks them.
 */
package com.altetor.util;

/**
 * MATMSG 邮件
 */
public class EmailData {

	private String body;
	private String emailAdr;
	private String sub;

	public void setBody(String body) {
		this.body = body;
	}

	public void setEmailAdr(String emailAdr) {
		this.emailAdr = emailAdr;
	}

	public void setSub(String sub) {
		this.sub = sub;
	}

}
