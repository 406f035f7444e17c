// Stand-in: the Lebo (hpplay) cast SDK's cast request; only the address is set
package com.hpplay.sdk.source.easycast.bean;

public class EasyCastBean {
    public String url;
}
