package com.cc.common.util;

/**
 * Held by BaseHelperManager while it downloads the remote config; it carries no state of its own.
 */
public class DownloadConfig {
}
