// Stand-in for SuspensionIndexBar (not served by a registry): only the members this app calls.
package com.mcxtzhang.indexlib.suspension;

/**
 * An item of a list with group headers.
 */
public interface ISuspensionInterface {

    /** false: the item gets no group header. */
    boolean isShowSuspension();

    /** The group (e.g. the index letter) the item belongs to. */
    String getSuspensionTag();
}
