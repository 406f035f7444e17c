/*
 * Wraps a single boolean network flag in a value object.
 */
package com.video.common.bean.event

/**
 * Equality and hashing follow isNetwork, which can still change after construction.
 */
data class NetworkEvent(var isNetwork: Boolean)
