/*
 * Checks that an INetworkStatusChangeListener2 works as a ConnectivityManager default-network
 * callback. The Robolectric shadow hands back the registered callbacks, and the test fires
 * onAvailable and onLost on them. A call made through the base listener interface reaches the same
 * override.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.github.weltalix.lib.common.helper.network.INetworkStatusChangeListener;
import com.github.weltalix.lib.common.helper.network.INetworkStatusChangeListener2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {
    @Test
    public void registeredListenerHearsNetworkChanges() {
        List<String> heard = new ArrayList<>();
        INetworkStatusChangeListener2 listener = new INetworkStatusChangeListener2() {
            @Override
            public void onAvailable(Network network) {
                heard.add("up " + network);
            }

            @Override
            public void onLost(Network network) {
                heard.add("lost " + network);
            }
        };
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Accepted because the listener is a ConnectivityManager.NetworkCallback; the shadow
        // records it for the loop below.
        cm.registerDefaultNetworkCallback(listener);

        // A fake network whose string form is its id, which is why the expected lines read "up 7"
        // and "lost 7".
        Network network = ShadowNetwork.newInstance(7);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onLost(network);
        }
        // This assignment compiles only because INetworkStatusChangeListener2 is an
        // INetworkStatusChangeListener. onLost(null) then dispatches to the override above and is
        // recorded as "lost null".
        INetworkStatusChangeListener plain = listener;
        plain.onLost(null);
        assertEquals(List.of("up 7", "lost 7", "lost null"), heard);
    }
}
