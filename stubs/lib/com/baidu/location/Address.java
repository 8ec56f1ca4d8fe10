// Stand-in for the Baidu location SDK (not served by any registry): only the members this app calls.
package com.baidu.location;

public class Address {
    /** Full address text, e.g. "黑龙江省哈尔滨市南岗区西大直街92号". */
    public String address;
}
