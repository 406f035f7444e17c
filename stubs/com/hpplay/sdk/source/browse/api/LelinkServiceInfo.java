// Stand-in: the Lebo (hpplay) cast SDK's description of a cast receiver (no members are called)
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
}
