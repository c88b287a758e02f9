/*
 * Stand-in for XCL-Charts (see org.xclcharts.view.GraphicalView): the enums the app uses.
 */
package org.xclcharts.renderer;

public final class XEnum {

    private XEnum() {
    }

    /** A whole circle, or the upper half of one standing on the plot's bottom edge. */
    public enum CircleType { FULL, HALF }
}
