package com.android.handbook.view.suspension;

/**
 * An item that SuspensionDecoration can group under a title: items with the same tag in a row
 * share one title.
 */
public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
