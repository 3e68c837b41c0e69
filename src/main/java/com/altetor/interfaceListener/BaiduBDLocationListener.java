/*
 * Extends the Baidu location listener and redeclares its single location callback unchanged.
 */
package com.altetor.interfaceListener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public interface BaiduBDLocationListener extends BDLocationListener {

	public void onReceiveLocation(BDLocation location);
}
