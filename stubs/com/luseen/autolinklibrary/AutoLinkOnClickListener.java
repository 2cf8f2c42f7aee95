// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary, not served): told which link text was clicked.
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
