/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package app.order.view;


public interface TaskContract {
}
