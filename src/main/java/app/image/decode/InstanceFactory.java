/*
 * Creates T instances reflectively by calling newInstance on the stored class, which needs an
 * accessible no-argument constructor.
 */
package app.image.decode;

public class InstanceFactory<T> implements Factory<T> {
    public Class<? extends T> type;

    public InstanceFactory(Class<? extends T> type) {
        this.type = type;
    }

    @Override
    public T create() throws IllegalAccessException, InstantiationException {
        return type.newInstance();
    }
}
