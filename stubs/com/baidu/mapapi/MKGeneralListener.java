/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
