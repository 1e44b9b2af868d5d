/*
 * A service that keeps a connected flag current: it reads the network state when created and again
 * on every connectivity broadcast while it runs.
 */
package com.dravotor.property.customer.listener;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.dravotor.property.customer.tools.ToolNetwork;

/**
 * 应用运行期间监听网络连接的变化
 */
public class MyNetworkListener extends Service {

	private boolean connected;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			connected = ToolNetwork.isNetworkConnected(context);
		}
	};

	public boolean isConnected() {
		return connected;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		connected = ToolNetwork.isNetworkConnected(this);
		// The receiver is registered here and unregistered in onDestroy. The two calls must stay
		// paired, because unregistering a receiver that was never registered throws.
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
