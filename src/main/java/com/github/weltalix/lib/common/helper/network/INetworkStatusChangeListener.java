package com.github.weltalix.lib.common.helper.network;

import android.net.Network;

import androidx.annotation.Nullable;

/**
 * Plain listener; INetworkStatusChangeListener2 binds it to ConnectivityManager.NetworkCallback.
 */
public interface INetworkStatusChangeListener {
   /**
    * @param network 网络，可能为 NULL 值
    */
   void onAvailable(@Nullable Network network);

   /**
    * @param network 网络，可能为 NULL 值
    */
   void onLost(@Nullable Network network);
}
