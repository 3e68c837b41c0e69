// Stand-in for the Baidu location SDK (com.baidu.location): location options.
package com.baidu.location;

/** The stand-in has one fixed source (the manifest settings), so the options change nothing. */
public class LocationClientOption {

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setAddrType(String addrType) {
	}
}
