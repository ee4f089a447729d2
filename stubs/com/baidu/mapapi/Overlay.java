/* Stand-in for the map SDK, which is not served: it draws no map and keeps the state that is read. */
package com.baidu.mapapi;

public class Overlay {
}
