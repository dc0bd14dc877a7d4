package com.prisatix.android.browser;

/**
 * Content item type enumeration, such as Image, Text, HTML
 */
public enum ContentType {
    /**
     * Set after a failed page load, when only an error text is shown.
     */
    NONE,
    IMAGE,
    TEXT,
    HTML
}
