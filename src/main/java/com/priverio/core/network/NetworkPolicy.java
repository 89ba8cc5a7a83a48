package com.priverio.core.network;

/** How the SDK may use the network; a big image's download is handed one and reads nothing of it yet. */
public class NetworkPolicy {
}
