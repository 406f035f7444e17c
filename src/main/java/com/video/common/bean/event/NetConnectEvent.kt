/*
 * Wraps one mutable Boolean, isConnected, as a value-compared event object.
 */
package com.video.common.bean.event

data class NetConnectEvent(var isConnected: Boolean)
