/*
 * Keyed in-process event bus. register returns a new PublishSubject listed under a key, post
 * pushes an event to every subject under that key, and unregister removes one.
 */
package app.base;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RxBus {

    public HashMap<Object, List<Subject>> subscribers = new HashMap<>();

    public static RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Keys match by equals and hashCode. A key with no registrations makes this a no-op, and
     * subscribers get only events posted while they are subscribed.
     */
    public void post(Object key, Object event) {
        List<Subject> subjects = subscribers.get(key);
        if (subjects != null && !subjects.isEmpty()) {
            for (Subject s : subjects) {
                s.onNext(event);
            }
        }
    }

    /**
     * clazz only sets the generic type; events are not checked against it.
     */
    public <T> Observable<T> register(Object key, Class<T> clazz) {
        List<Subject> subjectList = subscribers.get(key);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subscribers.put(key, subjectList);
        }

        Subject<T,T> subject = PublishSubject.create();
        subjectList.add(subject);

        return subject;
    }

    public void unregister(Object key, Observable observable) {
        List<Subject> subjects = subscribers.get(key);
        if (subjects != null) {
            // Needs the exact Observable that register returned; the key is dropped once its last
            // subject is removed.
            subjects.remove((Subject) observable);
            if (subjects.isEmpty()) {
                subscribers.remove(key);
            }
        }
    }

}
