package com.privetix.protocols.plugin;

/**
 * The add-on protocol's helper that AddonManager keeps a field for; the host makes no calls on it.
 */
public class ProtocolHelper {
}
