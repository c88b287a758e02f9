/*
 * Produces T instances on demand; create may throw reflective access or instantiation exceptions.
 */
package app.image.decode;

public interface Factory<T> {
    T create() throws IllegalAccessException, InstantiationException;
}
