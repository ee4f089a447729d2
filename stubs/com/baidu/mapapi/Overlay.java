/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

public class Overlay {
}
