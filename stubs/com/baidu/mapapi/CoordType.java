// Stand-in for the Baidu Map SDK (not served), kept minimal: only the members the app calls.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
