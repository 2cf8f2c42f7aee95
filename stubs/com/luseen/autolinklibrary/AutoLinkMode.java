// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary, not served): the kinds of text that become links.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    /** Text matching the view's custom regex. */
    MODE_CUSTOM
}
