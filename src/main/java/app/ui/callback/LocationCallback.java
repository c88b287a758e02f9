/*
 * Callback that receives a chosen point as longitude, latitude and address text.
 */
package app.ui.callback;

public interface LocationCallback {
    void onLocationPicked(double longitude, double latitude, String address);
}
