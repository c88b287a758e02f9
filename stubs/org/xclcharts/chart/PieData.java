/*
 * Stand-in for XCL-Charts (see org.xclcharts.view.GraphicalView): one slice: label, percentage, colour.
 */
package org.xclcharts.chart;

public class PieData {

    public String label;
    public double percentage;
    public int sliceColor;

    public PieData(String label, double percentage, int sliceColor) {
        this.label = label;
        this.percentage = percentage;
        this.sliceColor = sliceColor;
    }

    public String getLabel() {
        return label;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getSliceColor() {
        return sliceColor;
    }
}
