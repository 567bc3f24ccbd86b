package com.github.weltalix.lib.common.helper.network;

import android.net.ConnectivityManager;

/**
 * ConnectivityManager.NetworkCallback 的 onAvailable/onLost 同时实现 INetworkStatusChangeListener
 */
public abstract class INetworkStatusChangeListener2 extends ConnectivityManager.NetworkCallback implements INetworkStatusChangeListener {
}
