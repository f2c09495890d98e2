/*
 * Process-wide event bus built on a serialized PublishSubject: post pushes an event to current
 * subscribers, and toObservable filters the stream by class. Double-checked locking on a volatile
 * field creates the single instance.
 */
package com.ixvera.commoncore.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 时同步送达当前的订阅者，不保留旧事件
 */
public class RxBus {
    private static volatile RxBus sInstance;
    /**
     * toSerialized lets post be called from several threads without breaking the Observable
     * contract.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 只收该类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType matches by instanceof, so asking for a supertype also receives its subclasses.
        return mBus.ofType(eventType);
    }
}
